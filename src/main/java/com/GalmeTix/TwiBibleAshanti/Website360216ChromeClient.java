/*
 * Stores each load state on Website360216 before showing or hiding its progress, so a menu built
 * later can show progress again.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Drives Website360216's Refresh progress while its page loads.
 */
class Website360216ChromeClient extends WebsiteChromeClient {

	private final Website360216 activity;

	Website360216ChromeClient(Website360216 activity) {
		this.activity = activity;
	}

	@Override
	void setRefreshProgress(boolean loading) {
		activity.progressVisible = loading;
		if (loading) activity.showRefreshProgress();
		else activity.hideRefreshProgress();
	}

}
