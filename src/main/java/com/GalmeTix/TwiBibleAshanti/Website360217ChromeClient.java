/*
 * Stores each load state on Website360217 before showing or hiding its progress, so a menu built
 * later can show progress again.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Drives Website360217's Refresh progress while its page loads.
 */
class Website360217ChromeClient extends WebsiteChromeClient {

	private final Website360217 activity;

	Website360217ChromeClient(Website360217 activity) {
		this.activity = activity;
	}

	@Override
	void setRefreshProgress(boolean loading) {
		activity.progressVisible = loading;
		if (loading) activity.showRefreshProgress();
		else activity.hideRefreshProgress();
	}

}
