/*
 * Gives Website360214 the shared link routing, with the activity starting outside apps.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360214's link handling.
 */
class Website360214WebClient extends WebsiteWebClient {

	Website360214WebClient(Website360214 activity) {
		super(activity);
	}

}
