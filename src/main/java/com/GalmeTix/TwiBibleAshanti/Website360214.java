/*
 * Hosts one WebView screen that shows a bundled asset page named by an Intent extra, a restored
 * history, or a default URL from a string resource. onCreate sets things up in order: layout,
 * action bar style, cookie sync, WebView clients and settings, the first page, then
 * ActivityLifecycleHelper and AnalyticsTracker. The lifecycle callbacks pause and resume the
 * WebView, CookieSyncManager and ActivityLifecycleHelper together. The Back key walks WebView
 * history before leaving, and the refresh menu item reloads the page.
 */
package com.GalmeTix.TwiBibleAshanti;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website360214 extends SherlockActivity {

	/**
	 * Assigned in onCreate; onKeyDown and onSaveInstanceState call it with no null check, so they
	 * rely on onCreate having run first.
	 */
	WebView webView;
	int actionBarStyle = -1; // -1 until resolved in onCreate
	private static ActionBarStyler actionBarStyler = new ActionBarStyler();

	boolean legacyFlag = false;
	
	private MenuItem refreshMenuItem; // Used for the indeterminate progress display

	/**
	 * Read only when the menu is built: if true then, onCreateOptionsMenu shows the spinner at
	 * once, so a state set before the menu exists still appears.
	 */
	boolean progressVisible = false;
	
	
	// Defaults
	
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	@SuppressWarnings("unused")
	private int lastIndex = -1;

	// Invokes a no-argument WebView method by name, ignoring any failure
	private void callWebViewMethod(String methodName) {
		// With no WebView this is a no-op. A platform that lacks the named method takes the
		// NoSuchMethodException path and returns. An exception thrown inside the method arrives
		// wrapped in InvocationTargetException and is dropped too.
		if (webView!=null) { 
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException e) {
				return;
			} catch (IllegalAccessException e) {
				return;
			} catch (InvocationTargetException e) {
				return;
			}
		}		
	}

	protected final void showRefreshProgress() {
		if (refreshMenuItem != null) {
			refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	protected final void hideRefreshProgress() {
		if (refreshMenuItem != null) {
			refreshMenuItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website360214);

        // Looked up only while still -1, so a value already set on this instance is kept; onStart
        // reapplies it.
        if (actionBarStyle == -1) actionBarStyle = ActionBarHelper.getActionBarStyle(this);
		ActionBar actionBar = getSupportActionBar();

		if (actionBar != null) {
			ActionBarHelper.configureActionBar(actionBar, false, actionBarStyler.getStyle(this, "classic"));
			ActionBarHelper.applyActionBarStyle(this, actionBar, actionBarStyle);
		}

		// Creating the singleton here is what lets onPause and onResume call
		// CookieSyncManager.getInstance().
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website360214ChromeClient(this));
		if (geolocationEnabled) webView.getSettings().setGeolocationEnabled(true);

		webView.setWebViewClient(new Website360214WebClient(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);		
		webView.getSettings().setDatabaseEnabled(true);
		// Built from the package name, so for a package name p the path is
		// /data/data/p/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		
		webView.getSettings().setDomStorageEnabled(true);	

		// ECLAIR_MR1 is API level 7, so plugins are switched on only from API 8 upward.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);		
		webView.getSettings().setUseWideViewPort(zoomEnabled);		

		webView.setDownloadListener(new Website360214DownloadListener(this));

		String page = "";

		Intent intent = getIntent();
		if (intent != null) {
			page = intent.getStringExtra("com.GalmeTix.TwiBibleAshanti.NAVIGATION_PAGE");
		}

		if (page != null && !page.equals("")) {
			webView.loadUrl("file:///android_asset/Website360214" + page);
		} else {
			// getStringExtra yields null when the extra is absent, and null is treated like empty.
			// A saved bundle then restores the history written by onSaveInstanceState, and only a
			// fresh start loads the resource URL.
			if (savedInstanceState != null) 
				webView.restoreState(savedInstanceState);
			else webView.loadUrl(getString(R.string.Website360214_webview_content));        						
		}

		ActivityLifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);
		AnalyticsTracker.track(this);
		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);	
			break;		
		default:    		
			dialog = super.onCreateDialog(id);
		break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.addCommonMenuItems(inflater, menu);
		refreshMenuItem = menu.findItem(R.id.refresh);
		if (progressVisible) showRefreshProgress();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history and consumes the key; only with no history left does
		// it reach the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack())) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean toReturn = true;

		switch (item.getItemId()) {

		case R.id.refresh:
			if (webView!=null) webView.reload();
			break;

		// Other items go to ActionBarHelper.handleMenuItem first; only when it returns false does
		// the framework's answer become the result.
		default:

			// Let ActionBarHelper handle the item first.

			if (!ActionBarHelper.handleMenuItem(this, item)) {
				toReturn = super.onOptionsItemSelected(item);
			}
			break;
		}

		return toReturn;
	}

	@Override
	protected void onPause() {
		// The helper is told before super here, while onResume calls it last, after the WebView
		// and cookie sync have resumed.
		ActivityLifecycleHelper.onPause(this);
		super.onPause();

		callWebViewMethod("onPause");

		CookieSyncManager.getInstance().stopSync();    
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		callWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();   
		ActivityLifecycleHelper.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		// The WebView history goes into the bundle too. onCreate reads it back when no page extra
		// is present.
		webView.saveState(bundle);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		// The style resolved in onCreate is applied again on every start, including a return from
		// the background.
		ActionBarHelper.refreshActionBarStyle(getSupportActionBar(), actionBarStyle);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}

}
