/*
 * Gives Website360215 the shared download hand-off, keeping the activity as its context.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360215's downloads.
 */
class Website360215DownloadListener extends WebsiteDownloadListener {

	Website360215DownloadListener(Website360215 activity) {
		super(activity);
	}

}
