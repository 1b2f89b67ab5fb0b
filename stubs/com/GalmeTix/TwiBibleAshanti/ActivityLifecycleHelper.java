package com.GalmeTix.TwiBibleAshanti;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service: the real helper places an ad banner in the content layout at the
 * given AdPosition and drives it through the activity's lifecycle. No ad service is rebuilt here;
 * with AdPosition.NONE, the only position the app uses, no ad is placed, so every hook does nothing.
 */
public final class ActivityLifecycleHelper {

	private ActivityLifecycleHelper() {
	}

	public static void onCreate(Activity activity, LinearLayout contentLayout, AdPosition position) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	public static void onBackPressed(Activity activity) {
	}

}
