// Stand-in for the GLES1 AndEngine (no registry serves it): runs the game's logic, draws nothing.
package org.anddev.andengine.audio.sound;

/** Counts its plays; no sound device is used. */
public class Sound {
	private int mPlayCount;

	public void play() {
		this.mPlayCount++;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}
}
