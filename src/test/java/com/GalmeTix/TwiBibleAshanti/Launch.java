package com.GalmeTix.TwiBibleAshanti;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.Menu;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric, its host here: does the launcher's part and prints what the
 * screen holds. Asserts nothing; a plain test run leaves it out.
 * mvn -q test -Dtest=Launch [-Dsection=Website360218] [-Dpage=/index.html]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		String section = System.getProperty("section");
		// Without -Dsection the package manager picks the launch entry; with it, Website360218
		// gives com.GalmeTix.TwiBibleAshanti.Website360218.
		Intent intent = section == null
				? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
				: new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
						.setClassName(context, context.getPackageName() + "." + section);
		String page = System.getProperty("page");
		// Same extra that WebsiteTest sends; the page is relative to the section's asset folder.
		if (page != null) intent.putExtra("com.GalmeTix.TwiBibleAshanti.NAVIGATION_PAGE", page);
		// setup() runs create through visible, so the menu exists before it is read.
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		System.out.println("section: " + intent.getComponent().getShortClassName());
		System.out.println("title: " + ((SherlockActivity) activity).getSupportActionBar().getTitle());
		System.out.println("url: " + shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
		System.out.println("menu: " + menuTitles(activity));
	}

	// The titles of the options menu that the activity's action bar holds.
	static List<String> menuTitles(Activity activity) {
		// mOptionsMenu is a private field of the platform action bar view, read by reflection.
		Menu menu = ReflectionHelpers.getField(activity.getWindow().getDecorView().findViewById(
				Resources.getSystem().getIdentifier("action_bar", "id", "android")), "mOptionsMenu");
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
		return titles;
	}

}
