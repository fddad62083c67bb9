/*
 * Wraps an optional AndEngine Music so callers can play, pause, rewind and query it without null
 * checks. Playback starts only when Constant.ENABLE_MUSIC is on and AndEnviroment reports audio
 * enabled; a wrapped track is then set to loop.
 */
package org.obvorio.anddev.utils;

import com.alvonix.game.biubiuPig.assist.Constant;

import org.anddev.andengine.audio.music.Music;

public class AndMusic {

	private Music music;

	public AndMusic() {

	}

	public AndMusic(final Music pMusic) {
		this.music = pMusic;
	}

	public void setSound(final Music pMusic) {
		this.music = pMusic;
	}

	public void play() {
		if(Constant.ENABLE_MUSIC){
			AndEnviroment.getInstance().getAudioManager().getRingerMode();
		    if (music != null && AndEnviroment.getInstance().getAudio()) {
			    music.play();
			}
			// Looping is set even when the audio setting stopped playback, so a later play loops
			// too.
			if (music != null)
				music.setLooping(true);
		}
	}

	public void reset() {
		// Rewinds without stopping, so a playing track restarts from the beginning.
		if (music != null)
			music.seekTo(0);
	}

	public void pause() {
		if (music != null && music.isPlaying())
			music.pause();
	}

	public boolean isPlaying() {
		if (music != null)
			return music.isPlaying();
		return false;
	}
}
