/*
 * Stores each load state on Website360215 before showing or hiding its progress, so a menu built
 * later can show progress again.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Drives Website360215's Refresh progress while its page loads.
 */
class Website360215ChromeClient extends WebsiteChromeClient {

	private final Website360215 activity;

	Website360215ChromeClient(Website360215 activity) {
		this.activity = activity;
	}

	@Override
	void setRefreshProgress(boolean loading) {
		activity.progressVisible = loading;
		if (loading) activity.showRefreshProgress();
		else activity.hideRefreshProgress();
	}

}
