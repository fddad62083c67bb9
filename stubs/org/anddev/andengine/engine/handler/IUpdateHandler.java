// Stand-in for the GLES1 AndEngine (no registry serves it): runs the game's logic, draws nothing.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
