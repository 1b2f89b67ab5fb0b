/*
 * Gives Website360220 the shared link routing, with the activity starting outside apps.
 */
package com.GalmeTix.TwiBibleAshanti;

/**
 * Website360220's link handling.
 */
class Website360220WebClient extends WebsiteWebClient {

	Website360220WebClient(Website360220 activity) {
		super(activity);
	}

}
