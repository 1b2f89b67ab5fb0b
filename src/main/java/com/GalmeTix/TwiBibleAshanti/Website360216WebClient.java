/*
 * Gives Website360216 the shared link routing, with the activity starting outside apps.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360216's link handling.
 */
class Website360216WebClient extends WebsiteWebClient {

	Website360216WebClient(Website360216 activity) {
		super(activity);
	}

}
