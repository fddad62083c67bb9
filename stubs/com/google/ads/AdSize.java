// Stand-in for the legacy AdMob SDK (an ad service, not rebuilt): no ad is fetched or drawn.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	private final int width;
	private final int height;

	private AdSize(final int width, final int height) {
		this.width = width;
		this.height = height;
	}
}
