/*
 * Stores each load state in Website360220's showRefreshProgress flag, then shows or hides its
 * progress, so a later menu can replay it.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Drives Website360220's Refresh progress while its page loads.
 */
class Website360220ChromeClient extends WebsiteChromeClient {

	private final Website360220 activity;

	Website360220ChromeClient(Website360220 activity) {
		this.activity = activity;
	}

	@Override
	void setRefreshProgress(boolean loading) {
		activity.showRefreshProgress = loading;
		if (loading) activity.showProgress();
		else activity.hideProgress();
	}

}
