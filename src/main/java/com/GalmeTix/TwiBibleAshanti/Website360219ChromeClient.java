/*
 * Stores each load state in Website360219's showRefreshProgress flag, then shows or hides its
 * progress, so a later menu can replay it.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Drives Website360219's Refresh progress while its page loads.
 */
class Website360219ChromeClient extends WebsiteChromeClient {

	private final Website360219 activity;

	Website360219ChromeClient(Website360219 activity) {
		this.activity = activity;
	}

	@Override
	void setRefreshProgress(boolean loading) {
		activity.showRefreshProgress = loading;
		if (loading) activity.showProgress();
		else activity.hideProgress();
	}

}
