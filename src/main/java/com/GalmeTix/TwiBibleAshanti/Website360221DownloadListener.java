/*
 * Gives Website360221 the shared download hand-off, keeping the activity as its context.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360221's downloads.
 */
class Website360221DownloadListener extends WebsiteDownloadListener {

	Website360221DownloadListener(Website360221 activity) {
		super(activity);
	}

}
