package com.GalmeTix.TwiBibleAshanti;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar look and the options menu items that every section shares.
 */
public final class ActionBarHelper {

	/**
	 * Holds only static helpers, so it is never instantiated.
	 */
	private ActionBarHelper() {
	}

	// The theme that the activity's manifest entry gives it, else the application's.
	public static int getActionBarStyle(Activity activity) {
		try {
			return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0)
					.getThemeResource();
		} catch (PackageManager.NameNotFoundException e) {
			// Reached only when the activity's own component is not found; the application's theme
			// then stands in.
			return activity.getApplicationInfo().theme;
		}
	}

	// Gives the bar the display options that the style names, then home-as-up from the flag.
	public static void configureActionBar(ActionBar actionBar, boolean homeAsUp, int style) {
		TypedArray a = actionBar.getThemedContext().obtainStyledAttributes(style,
				R.styleable.SherlockActionBar);
		// A style that sets no displayOptions leaves the bar's current options as they are.
		actionBar.setDisplayOptions(a.getInt(R.styleable.SherlockActionBar_displayOptions,
				actionBar.getDisplayOptions()));
		a.recycle();
		// Set after the style's options, so the flag decides home-as-up whatever the style says.
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
	}

	public static void applyActionBarStyle(Activity activity, ActionBar actionBar, int theme) {
		applyTheme(activity, actionBar, theme);
	}

	public static void refreshActionBarStyle(ActionBar actionBar, int theme) {
		// With no bar, nothing is restyled.
		if (actionBar != null) applyTheme(actionBar.getThemedContext(), actionBar, theme);
	}

	// The bar takes the background of the action bar style that the theme names.
	private static void applyTheme(Context context, ActionBar actionBar, int theme) {
		TypedArray a = context.obtainStyledAttributes(theme, new int[] { R.attr.actionBarStyle });
		// 0 when the theme names no action bar style.
		int style = a.getResourceId(0, 0);
		a.recycle();
		a = context.obtainStyledAttributes(style, R.styleable.SherlockActionBar);
		Drawable background = a.getDrawable(R.styleable.SherlockActionBar_background);
		a.recycle();
		// A style with no background keeps the bar's current one.
		if (background != null) actionBar.setBackgroundDrawable(background);
	}

	public static void addCommonMenuItems(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_options_menu, menu);
	}

	// About opens dialog 0; any other item is left to the activity.
	public static boolean handleMenuItem(Activity activity, MenuItem item) {
		// Every other id, home included, returns false so the activity can handle it.
		if (item.getItemId() != R.id.about) return false;
		// showDialog(0) asks the activity's onCreateDialog for id 0, so that method must answer
		// it.
		activity.showDialog(0);
		return true;
	}

}
