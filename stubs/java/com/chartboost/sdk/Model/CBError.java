// Stand-in for Chartboost's CBError: the error kinds its delegate callbacks carry.
package com.chartboost.sdk.Model;

public final class CBError {

	private CBError() {
	}

	/** Why a click could not be followed. */
	public enum CBClickError {
		URI_INVALID,
		URI_UNRECOGNIZED,
		NO_HOST_ACTIVITY,
		INTERNAL
	}

	/** Why an ad could not be loaded or shown. */
	public enum CBImpressionError {
		INTERNAL,
		NETWORK_FAILURE,
		NO_AD_FOUND,
		NO_HOST_ACTIVITY
	}
}
