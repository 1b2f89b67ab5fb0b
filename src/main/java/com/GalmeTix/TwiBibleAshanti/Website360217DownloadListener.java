/*
 * Gives Website360217 the shared download hand-off, keeping the activity as its context.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360217's downloads.
 */
class Website360217DownloadListener extends WebsiteDownloadListener {

	Website360217DownloadListener(Website360217 activity) {
		super(activity);
	}

}
