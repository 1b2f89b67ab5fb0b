package com.GalmeTix.TwiBibleAshanti;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service: the real tracker reports a screen view to it. No analytics
 * service is rebuilt here; the screen view is only logged.
 */
public final class AnalyticsTracker {

	private AnalyticsTracker() {
	}

	public static void track(Activity activity) {
		Log.i("AnalyticsTracker", "screen view: " + activity.getTitle());
	}

}
