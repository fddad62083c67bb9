// Stand-in for the Tapjoy SDK (an ad service, not rebuilt): the connect is only recorded.
package com.tapjoy;

import android.content.Context;

public class TapjoyConnect {
	private static TapjoyConnect tapjoyConnectInstance;

	private final String appId;

	private TapjoyConnect(final String appId) {
		this.appId = appId;
	}

	public static void requestTapjoyConnect(final Context context, final String appId, final String secretKey) {
		tapjoyConnectInstance = new TapjoyConnect(appId);
	}
}
