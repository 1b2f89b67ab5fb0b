/*
 * Gives Website360218 the shared download hand-off, keeping the activity as its context.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360218's downloads.
 */
class Website360218DownloadListener extends WebsiteDownloadListener {

	Website360218DownloadListener(Website360218 activity) {
		super(activity);
	}

}
