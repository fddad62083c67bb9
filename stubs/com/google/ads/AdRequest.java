// Stand-in for the legacy AdMob SDK (an ad service, not rebuilt): no ad is fetched or drawn.
package com.google.ads;

public class AdRequest {
	private boolean testing;

	public void setTesting(final boolean testing) {
		this.testing = testing;
	}

	public enum ErrorCode {
		NO_FILL, NETWORK_ERROR
	}
}
