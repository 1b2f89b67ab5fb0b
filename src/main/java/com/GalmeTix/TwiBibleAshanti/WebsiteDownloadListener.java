package com.GalmeTix.TwiBibleAshanti;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file that a page links for download on to the system or an app, which fetches and
 * opens it.
 */
class WebsiteDownloadListener implements DownloadListener {

	private final Activity activity;

	WebsiteDownloadListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Data and type are set in one call, because setData and setType each clear the other.
		intent.setDataAndType(Uri.parse(url), mimetype);
		// With no app for the type, nothing starts and the page stays.
		WebsiteWebClient.view(activity, intent);
	}

}
