/*
 * Gives Website360214 the shared download hand-off, keeping the activity as its context.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360214's downloads.
 */
class Website360214DownloadListener extends WebsiteDownloadListener {

	Website360214DownloadListener(Website360214 activity) {
		super(activity);
	}

}
