package com.GalmeTix.TwiBibleAshanti;

/**
 * Where ActivityLifecycleHelper places a section's ad banner. NONE places none.
 */
public enum AdPosition {
	/**
	 * The only constant, so a switch over AdPosition has just this case.
	 */
	NONE
}
