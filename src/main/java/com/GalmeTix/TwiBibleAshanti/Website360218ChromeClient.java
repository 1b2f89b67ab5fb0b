/*
 * Stores each load state in Website360218's showRefreshProgress flag, then shows or hides its
 * progress, so a later menu can replay it.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Drives Website360218's Refresh progress while its page loads.
 */
class Website360218ChromeClient extends WebsiteChromeClient {

	private final Website360218 activity;

	Website360218ChromeClient(Website360218 activity) {
		this.activity = activity;
	}

	@Override
	void setRefreshProgress(boolean loading) {
		activity.showRefreshProgress = loading;
		if (loading) activity.showProgress();
		else activity.hideProgress();
	}

}
