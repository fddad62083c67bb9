// Stand-in for the legacy AdMob SDK (an ad service, not rebuilt): no ad is fetched or drawn.
package com.google.ads;

public interface Ad {
	boolean isReady();
}
