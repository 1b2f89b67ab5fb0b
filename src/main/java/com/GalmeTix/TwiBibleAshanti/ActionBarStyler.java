package com.GalmeTix.TwiBibleAshanti;

import android.app.Activity;

/**
 * Finds the app's action bar styles by their resource name.
 */
public class ActionBarStyler {

	// Returns the style resource of that name in the activity's package, 0 when there is none.
	public int getStyle(Activity activity, String name) {
		// A name in the full package:type/entry form overrides the given type and package.
		return activity.getResources().getIdentifier(name, "style", activity.getPackageName());
	}

}
