/*
 * Shows one web page in a WebView screen with an action bar refresh item, and passes lifecycle
 * events to shared helpers. onCreate sets up the WebView and chooses what to load: first an asset
 * page named in the launching intent, then state saved by onSaveInstanceState, then the URL in the
 * Website360219_webview_content string. The refresh item reloads the page, and showProgress and
 * hideProgress can swap it for a spinner. showRefreshProgress keeps a spinner request made before
 * the menu exists. The back key walks the WebView history before leaving the screen, and pause and
 * resume also pause the WebView and the cookie sync created in onCreate.
 */
package com.GalmeTix.TwiBibleAshanti;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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

public class Website360219 extends SherlockActivity {

    WebView webView;
    /**
     * -1 means the action bar theme is not resolved yet; onCreate fills it once and onStart
     * reapplies it each time the screen starts.
     */
    int themeResId = -1;
    private int showProgressIndicator = -1;
    boolean pageLoaded = false;
    /**
     * Read by onCreateOptionsMenu, so a spinner requested before the menu existed still appears
     * once the refresh item is found.
     */
    boolean showRefreshProgress = false;
    boolean geolocationEnabled = false;
    /**
     * Drives all four zoom and viewport settings in onCreate at once; true turns on zoom controls,
     * overview mode and the wide viewport.
     */
    private boolean zoomSupported = true;
    /**
     * Null until onCreateOptionsMenu runs, so showProgress and hideProgress do nothing before the
     * menu is built.
     */
    private MenuItem refreshItem;

    /**
     * Static, so every instance of this screen shares one styler.
     */
    private static ActionBarStyler actionBarStyler = new ActionBarStyler();

    /**
     * Calls a public no-argument WebView method by name through reflection. If the running
     * platform's WebView lacks that method, or the call throws, the exception is swallowed and the
     * lifecycle callback continues.
     */
    private void callWebViewMethod(String name) {
        if (webView != null) {
            try {
                WebView.class.getMethod(name).invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException
                    | InvocationTargetException ex) {
            }

        }
    }

    /**
     * Removes tabs and line breaks, drops everything from the first ? or #, URL-decodes the rest,
     * and rejects the path if any segment between / or \ is exactly "..". For example,
     * "/ch/1.html?v=2#top" checks "/ch/1.html" and passes, while "/%2E%2E/x.html" decodes to
     * "/../x.html" and fails.
     */
    private static boolean isInsideAssetFolder(String filePath) {
        String pagePath = filePath.replaceAll("[\\t\\n\\r]", "").split("[?#]", 2)[0];
        for (String segment : Uri.decode(pagePath).split("[/\\\\]")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces the refresh icon with the indeterminate progress layout.
     */
    protected final void showProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    /**
     * A null action view brings back the refresh item's normal icon.
     */
    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The helper is told before super.onBackPressed, which finishes the activity.
        ActivityLifecycleHelper.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findViewById can find webView1 and contentLayout.
        setContentView(R.layout.website360219);

        if (themeResId == -1) {
            themeResId = ActionBarHelper.getActionBarStyle(this);
        }

        final ActionBar actionBar = getSupportActionBar();
        // Styling is skipped when the theme gives no action bar.
        if (actionBar != null) {
            ActionBarHelper.configureActionBar(actionBar, false,
                    actionBarStyler.getStyle(this, "classic"));
            ActionBarHelper.applyActionBarStyle(this, actionBar, themeResId);
        }

        // Must run before onPause and onResume call CookieSyncManager.getInstance, which throws
        // IllegalStateException if no instance exists.
        CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Website360219ChromeClient(this));

        // Geolocation stays off unless geolocationEnabled is true when onCreate runs.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new Website360219WebClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // ECLAIR_MR1 is API 7, so plugins are turned on only from API 8, where setPluginState
        // exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomSupported);
        webView.getSettings().setSupportZoom(zoomSupported);
        webView.getSettings().setLoadWithOverviewMode(zoomSupported);
        webView.getSettings().setUseWideViewPort(zoomSupported);

        // Allow file downloading
        webView.setDownloadListener(new Website360219DownloadListener(this));

        // the intent may name a page inside the assets to show
        String filePath = "";
        Intent startingIntent = getIntent();
        // getStringExtra returns null when the extra is absent, and the check below treats null
        // like an empty path.
        if (startingIntent != null) {
            filePath = startingIntent
                    .getStringExtra("com.GalmeTix.TwiBibleAshanti.NAVIGATION_PAGE");
        }
        if (filePath != null && !filePath.equals("") && isInsideAssetFolder(filePath)) {
            webView.loadUrl("file:///android_asset/Website360219" + filePath);
        } else if (savedInstanceState != null) {
            // Brings back the history and page saved by onSaveInstanceState when the activity is
            // recreated and the intent names no page.
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website360219_webview_content));
        }

        ActivityLifecycleHelper.onCreate(this,
                (LinearLayout) findViewById(R.id.contentLayout),
                AdPosition.NONE);

        AnalyticsTracker.track(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Id 0 is the only dialog built here; other ids fall back to the platform default.
        switch (id) {
        case 0:
            dialog = DialogFactory.createDialog(this);
            break;
        default:
            dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        ActionBarHelper.addCommonMenuItems(inflater, menu);

        // Keeps the refresh item so later progress calls can swap its action view.
        refreshItem = menu.findItem(R.id.refresh);
        if (showRefreshProgress) {
            // This might very well be set before the menu has been created
            // in that case force the progress update to happen
            showProgress();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityLifecycleHelper.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back first steps through the WebView history. Only when no history is left does it fall
        // through to default handling, which ends in onBackPressed and closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
        // Reports the refresh as handled even when webView is null.
        case R.id.refresh:
            if (webView != null) {
                webView.reload();
            }
            result = true;
            break;
        default:
            // Other items go to the shared helper first and reach the superclass only if the
            // helper does not handle them.
            if (!(ActionBarHelper.handleMenuItem(this, item))) {
                result = super.onOptionsItemSelected(item);
            } else {
                result = true;
            }
            break;
        }
        return result;
    }

    /**
     * The helper runs before super.onPause; then the WebView is paused and cookie syncing stops.
     */
    @Override
    protected void onPause() {
        ActivityLifecycleHelper.onPause(this);
        super.onPause();
        callWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    /**
     * Undoes onPause in reverse: the WebView and cookie sync resume first and the helper is told
     * last.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onResume(this);
    }

    /**
     * super stores the view hierarchy first; onCreate hands the same bundle to restoreState only
     * when the intent gives no page.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The web view state is written into outState too.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityLifecycleHelper.onStart(this);
        // Reapplies the theme resolved in onCreate every time the screen starts again.
        ActionBarHelper.refreshActionBarStyle(getSupportActionBar(), themeResId);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityLifecycleHelper.onStop(this);
    }

}
