/*
 * Gives Website360216 the shared download hand-off, keeping the activity as its context.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360216's downloads.
 */
class Website360216DownloadListener extends WebsiteDownloadListener {

	Website360216DownloadListener(Website360216 activity) {
		super(activity);
	}

}
