/*
 * Stores each load state in Website360221's showRefreshProgress flag, then shows or hides its
 * progress, so a later menu can replay it.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Drives Website360221's Refresh progress while its page loads.
 */
class Website360221ChromeClient extends WebsiteChromeClient {

	private final Website360221 activity;

	Website360221ChromeClient(Website360221 activity) {
		this.activity = activity;
	}

	@Override
	void setRefreshProgress(boolean loading) {
		activity.showRefreshProgress = loading;
		if (loading) activity.showProgress();
		else activity.hideProgress();
	}

}
