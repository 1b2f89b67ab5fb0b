/*
 * Gives Website360219 the shared download hand-off, keeping the activity as its context.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360219's downloads.
 */
class Website360219DownloadListener extends WebsiteDownloadListener {

	Website360219DownloadListener(Website360219 activity) {
		super(activity);
	}

}
