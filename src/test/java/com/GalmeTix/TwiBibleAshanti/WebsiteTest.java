/*
 * Drives each section through a Robolectric ActivityController that start builds from a launcher
 * intent with an optional page extra, then reads the WebView's shadow to see what was loaded,
 * reloaded, gone back or kept in history. Most tests loop over GROUPS, so each check runs once per
 * group. The latest AlertDialog and the checkActivities switch belong to no single activity, so a
 * test that changes them puts them back before the next loop turn.
 */
package com.GalmeTix.TwiBibleAshanti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * Each job of the sections, started as Android starts them. Where the two groups of activities run
 * their own code, one of each is taken: Website360214 (214-217) and Website360218 (218-221).
 */
@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

	/**
	 * The intent extra naming a page path, joined onto the section's asset folder; Launch sends
	 * the same key.
	 */
	private static final String PAGE = "com.GalmeTix.TwiBibleAshanti.NAVIGATION_PAGE";
	private static final List<Class<? extends SherlockActivity>> GROUPS =
			Arrays.asList(Website360214.class, Website360218.class);

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Only builds the controller; each caller picks setup() or runs the lifecycle step by step. A
	 * null page sends no extra, while an empty page is sent as it is.
	 */
	private static ActivityController<? extends SherlockActivity> start(
			Class<? extends SherlockActivity> section, String page) {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), section);
		if (page != null) intent.putExtra(PAGE, page);
		return Robolectric.buildActivity(section, intent);
	}

	private static WebView webView(SherlockActivity activity) {
		return (WebView) activity.findViewById(R.id.webView1);
	}

	private static ShadowWebView web(SherlockActivity activity) {
		return shadowOf(webView(activity));
	}

	private static String asset(Class<?> section, String page) {
		return "file:///android_asset/" + section.getSimpleName() + page;
	}

	@Test
	public void everyLauncherEntryOpensItsSection() throws Exception {
		List<ResolveInfo> entries = context.getPackageManager().queryIntentActivities(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
						.setPackage(context.getPackageName()), 0);
		// One launcher entry for each of the sections 214 to 221; adding or removing one changes
		// this count.
		assertEquals(8, entries.size());
		for (ResolveInfo entry : entries) {
			Class<? extends SherlockActivity> section =
					Class.forName(entry.activityInfo.name).asSubclass(SherlockActivity.class);
			SherlockActivity activity = start(section, null).setup().get();
			ActionBar bar = activity.getSupportActionBar();
			// The bar's title is the manifest label of the entry that opened it.
			assertEquals(context.getString(entry.activityInfo.labelRes), bar.getTitle());
			// Sections are top-level screens, so none shows the up arrow.
			assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
			assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0);
			// The background that the theme's action bar style names.
			ColorDrawable background = ReflectionHelpers.getField(activity.findViewById(
					Resources.getSystem().getIdentifier("action_bar_container", "id", "android")),
					"mBackground");
			// The cast above only holds while the style's background is a plain color.
			assertEquals(context.getColor(R.color.action_bar), background.getColor());
			// The section's <name>_webview_content string must name its own index page, and that
			// is what gets loaded.
			assertEquals(asset(section, "/index.html"), context.getString(context.getResources()
					.getIdentifier(section.getSimpleName() + "_webview_content", "string", context.getPackageName())));
			assertEquals(asset(section, "/index.html"), web(activity).getLastLoadedUrl());
			WebView webView = webView(activity);
			assertTrue(webView.getSettings().getJavaScriptEnabled());
			assertTrue(webView.getSettings().getDomStorageEnabled());
			assertTrue(webView.getSettings().supportZoom());
			assertTrue(webView.getSettings().getBuiltInZoomControls());
		}
	}

	@Test
	public void aNamedPageOpensInItsSection() {
		for (Class<? extends SherlockActivity> section : GROUPS) {
			assertEquals(asset(section, "/index.html"),
					web(start(section, "/index.html").setup().get()).getLastLoadedUrl());
			// An empty page falls back to index.html, just like no extra at all.
			assertEquals(asset(section, "/index.html"), web(start(section, "").setup().get()).getLastLoadedUrl());
		}
		// Only 218-221 refuse a page that climbs out of their folder.
		for (String outside : new String[] { "/../x.html", "/a/%2E%2E/x.html" }) {
			// Both the plain and the percent-encoded dot segments end at index.html, so the check
			// must see the decoded path.
			assertEquals(asset(Website360218.class, "/index.html"),
					web(start(Website360218.class, outside).setup().get()).getLastLoadedUrl());
		}
		// Dots inside the query are not a path segment, so this page loads as given.
		assertEquals(asset(Website360218.class, "/b.html?x=.."),
				web(start(Website360218.class, "/b.html?x=..").setup().get()).getLastLoadedUrl());
	}

	@Test
	public void recreatedSectionGetsItsHistoryBackUnlessAPageIsNamed() {
		for (Class<? extends SherlockActivity> section : GROUPS) {
			for (String page : new String[] { null, "/c.html" }) {
				ActivityController<? extends SherlockActivity> controller = start(section, page).setup();
				// Two pushed entries leave a back history of size 2 for the save to keep.
				web(controller.get()).pushEntryToHistory("file:///android_asset/a.html");
				web(controller.get()).pushEntryToHistory("file:///android_asset/b.html");
				Bundle state = new Bundle();
				controller.saveInstanceState(state);
				// Confirms the save captured view state before recreate rebuilds the activity from
				// that bundle.
				assertTrue(state.containsKey("android:viewHierarchyState"));
				WebView webView = webView(controller.recreate().get());
				// Without a page the history comes back; a named page is loaded fresh instead,
				// with an empty history.
				if (page == null) {
					assertEquals(2, webView.copyBackForwardList().getSize());
				} else {
					assertEquals(0, webView.copyBackForwardList().getSize());
					assertEquals(asset(section, page), shadowOf(webView).getLastLoadedUrl());
				}
			}
		}
	}

	/**
	 * Both down and up are sent, so the press completes whichever event the activity acts on.
	 */
	private static void pressBack(SherlockActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backWalksTheHistoryThenLeaves() {
		for (Class<? extends SherlockActivity> section : GROUPS) {
			SherlockActivity activity = start(section, null).setup().get();
			web(activity).pushEntryToHistory("file:///android_asset/a.html");
			web(activity).pushEntryToHistory("file:///android_asset/b.html");
			pressBack(activity);
			// The first press steps back one entry and leaves the activity open.
			assertEquals(1, web(activity).getGoBackInvocations());
			assertFalse(activity.isFinishing());
			pressBack(activity);
			// With no earlier entry left, the second press closes the section.
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void refreshReloadsThePage() {
		for (Class<? extends SherlockActivity> section : GROUPS) {
			SherlockActivity activity = start(section, null).setup().get();
			// True means the activity handled the item rather than passing it on.
			assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
			assertEquals(1, web(activity).getReloadInvocations());
		}
	}

	@Test
	public void aPageLoadShowsProgressOnRefresh() {
		for (Class<? extends SherlockActivity> section : GROUPS) {
			SherlockActivity activity = start(section, null).setup().get();
			WebView webView = webView(activity);
			// Any value below 100 counts as loading, and the Refresh item is swapped for a
			// ProgressBar.
			shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 50);
			assertTrue(activity.findViewById(R.id.refresh) instanceof ProgressBar);
			// The rest of the load, played: its end takes the progress away.
			shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
			webView.loadUrl(asset(section, "/index.html"));
			// Idling runs the posted callbacks, so the end of the load has reached the menu before
			// the check.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(activity.findViewById(R.id.refresh) instanceof ProgressBar);

			// Loading began before the menu was built: building it shows the progress.
			ActivityController<? extends SherlockActivity> controller = start(section, null).create();
			webView = webView(controller.get());
			// The flag is set while there is no menu to show it in.
			shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 10);
			// Building the menu during these steps must read the stored flag.
			controller.start().postCreate(null).resume().visible();
			assertTrue(controller.get().findViewById(R.id.refresh) instanceof ProgressBar);
		}
	}

	@Test
	public void aboutShowsTheAppNameAndVersion() throws Exception {
		for (Class<? extends SherlockActivity> section : GROUPS) {
			SherlockActivity activity = start(section, null).setup().get();
			// The section's Refresh comes first, then the shared About item.
			assertEquals(Arrays.asList("Refresh", "About"), Launch.menuTitles(activity));
			// Home is not handled here, and no dialog opens.
			assertFalse(shadowOf(activity).clickMenuItem(android.R.id.home));
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			// About opens dialog 0, which DialogFactory builds.
			assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(context.getString(R.string.app_name), shadowOf(dialog).getTitle());
			String versionName = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
			// The version string resource formats as "Version " followed by the version name.
			assertEquals("Version " + versionName, shadowOf(dialog).getMessage());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Idling lets the dismissal run before the check.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			// The latest dialog is global, so without this reset the next group's null check would
			// fail.
			ShadowAlertDialog.reset();
		}
	}

	@Test
	public void otherSchemesLeaveTheAppWebLinksStay() {
		for (Class<? extends SherlockActivity> section : GROUPS) {
			SherlockActivity activity = start(section, null).setup().get();
			WebView webView = webView(activity);
			// True keeps the WebView from loading mailto:, and a VIEW intent goes out instead.
			assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mailto:a@b.org"));
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(Uri.parse("mailto:a@b.org"), started.getData());
			// False lets the WebView load https itself, so no intent is started and the page is
			// not replaced here.
			assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://a.org/b.html"));
			assertNull(shadowOf(activity).getNextStartedActivity());
			assertEquals(asset(section, "/index.html"), shadowOf(webView).getLastLoadedUrl());
			// No app takes it: the page stays.
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
			// The throw is caught: the link still counts as handled and nothing crashes.
			assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:123"));
			// Turned off again so the next group's intents start as before.
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		}
	}

	@Test
	public void aDownloadIsHandedOnWithItsType() {
		for (Class<? extends SherlockActivity> section : GROUPS) {
			SherlockActivity activity = start(section, null).setup().get();
			web(activity).getDownloadListener().onDownloadStart("https://a.org/book.pdf", "", "",
					"application/pdf", 10);
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(Uri.parse("https://a.org/book.pdf"), started.getData());
			assertEquals("application/pdf", started.getType());
		}
	}

	@Test
	public void pauseAndResumeReachTheWebView() {
		for (Class<? extends SherlockActivity> section : GROUPS) {
			// Started but not resumed, so the WebView has not been resumed yet.
			ActivityController<? extends SherlockActivity> controller = start(section, null).create().start();
			assertFalse(web(controller.get()).wasOnResumeCalled());
			controller.resume();
			assertTrue(web(controller.get()).wasOnResumeCalled());
			assertFalse(web(controller.get()).wasOnPauseCalled());
			controller.pause();
			// Pausing the activity must pause the WebView too.
			assertTrue(web(controller.get()).wasOnPauseCalled());
		}
	}

}
