package com.GalmeTix.TwiBibleAshanti;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http, https and file links in the section's WebView and hands a link of any other scheme
 * (mailto:, tel:, market: ...) to the app that handles it.
 */
class WebsiteWebClient extends WebViewClient {

	private final Activity activity;

	WebsiteWebClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Case-insensitive, so "HTTPS:" stays too; the scheme must end at the colon, so "httpx:"
		// leaves.
		if (url.matches("(?i)(https?|file):.*")) return false;
		// Returning true keeps the WebView from loading the link itself.
		view(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}

	// Starts the intent; when no app can take it, the page stays as it is.
	static void view(Activity activity, Intent intent) {
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			return;
		}
	}

}
