package com.GalmeTix.TwiBibleAshanti;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the section's Refresh progress while its WebView loads a page, and hides it at 100.
 */
abstract class WebsiteChromeClient extends WebChromeClient {

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Every report below 100, 0 included, shows the progress; only 100 hides it.
		setRefreshProgress(newProgress < 100);
	}

	// Sets the activity's progress flag, which its menu replays, and shows or hides the progress.
	abstract void setRefreshProgress(boolean loading);

}
