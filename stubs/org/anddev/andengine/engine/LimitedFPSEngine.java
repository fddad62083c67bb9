// Stand-in for the GLES1 AndEngine (no registry serves it): runs the game's logic, draws nothing.
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;

/** Ticks at most the given number of frames a second. */
public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		// A fixed post delay, not AndEngine's sleep-based frame limit.
		this.mFrameMillis = 1000 / pFramesPerSecond;
	}
}
