/*
 * Gives Website360215 the shared link routing, with the activity starting outside apps.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360215's link handling.
 */
class Website360215WebClient extends WebsiteWebClient {

	Website360215WebClient(Website360215 activity) {
		super(activity);
	}

}
