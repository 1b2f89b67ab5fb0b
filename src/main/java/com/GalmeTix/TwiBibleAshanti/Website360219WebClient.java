/*
 * Gives Website360219 the shared link routing, with the activity starting outside apps.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360219's link handling.
 */
class Website360219WebClient extends WebsiteWebClient {

	Website360219WebClient(Website360219 activity) {
		super(activity);
	}

}
