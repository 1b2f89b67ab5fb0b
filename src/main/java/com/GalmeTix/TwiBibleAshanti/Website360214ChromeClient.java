/*
 * Stores each load state on Website360214 before showing or hiding its progress, so a menu built
 * later can show progress again.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Drives Website360214's Refresh progress while its page loads.
 */
class Website360214ChromeClient extends WebsiteChromeClient {

	private final Website360214 activity;

	Website360214ChromeClient(Website360214 activity) {
		this.activity = activity;
	}

	@Override
	void setRefreshProgress(boolean loading) {
		activity.progressVisible = loading;
		if (loading) activity.showRefreshProgress();
		else activity.hideRefreshProgress();
	}

}
