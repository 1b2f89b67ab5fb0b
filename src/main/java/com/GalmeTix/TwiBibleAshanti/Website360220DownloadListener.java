/*
 * Gives Website360220 the shared download hand-off, keeping the activity as its context.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360220's downloads.
 */
class Website360220DownloadListener extends WebsiteDownloadListener {

	Website360220DownloadListener(Website360220 activity) {
		super(activity);
	}

}
