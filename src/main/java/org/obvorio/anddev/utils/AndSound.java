/*
 * Wraps an optional AndEngine Sound so it plays only when Constant.ENABLE_SOUND is on,
 * AndEnviroment reports audio enabled and a sound is set.
 */
package org.obvorio.anddev.utils;

import com.alvonix.game.biubiuPig.assist.Constant;

import org.anddev.andengine.audio.sound.Sound;

public class AndSound {

	private Sound mSound;
	
	public AndSound() {

	}

	public AndSound(final Sound pSound) {
		this.mSound = pSound;
	}

	public void setSound(final Sound pSound) {
		this.mSound = pSound;
	}

	public void play() {
		if(Constant.ENABLE_SOUND){
			AndEnviroment.getInstance().getAudioManager().getRingerMode();
		    if (mSound != null && AndEnviroment.getInstance().getAudio()) {
			    mSound.play();
			}
		}
	}
}
