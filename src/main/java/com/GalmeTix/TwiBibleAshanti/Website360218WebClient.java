/*
 * Gives Website360218 the shared link routing, with the activity starting outside apps.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360218's link handling.
 */
class Website360218WebClient extends WebsiteWebClient {

	Website360218WebClient(Website360218 activity) {
		super(activity);
	}

}
