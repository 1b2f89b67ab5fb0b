/*
 * Gives Website360217 the shared link routing, with the activity starting outside apps.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360217's link handling.
 */
class Website360217WebClient extends WebsiteWebClient {

	Website360217WebClient(Website360217 activity) {
		super(activity);
	}

}
