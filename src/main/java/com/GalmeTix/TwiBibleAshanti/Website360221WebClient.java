/*
 * Gives Website360221 the shared link routing, with the activity starting outside apps.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360221's link handling.
 */
class Website360221WebClient extends WebsiteWebClient {

	Website360221WebClient(Website360221 activity) {
		super(activity);
	}

}
