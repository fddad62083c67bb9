/*
 * Lazily builds one shared holder of the host Activity's private preferences (mode 0) and one
 * editor on them; the context must be an Activity, and getInstance is synchronized so concurrent
 * first calls build only one.
 */
package com.alvonix.game.biubiuPig.dataKeeper;

import android.app.Activity;
import android.content.SharedPreferences;

import org.obvorio.anddev.utils.AndEnviroment;

public class DataKeeper {
	public SharedPreferences pre = null;
	public SharedPreferences.Editor editor;
	
	private static DataKeeper instance = null; 
	private DataKeeper(){
		pre = ((Activity)AndEnviroment.getInstance().getContext()).getPreferences(0);
	    editor = pre.edit();
	}
	public synchronized static DataKeeper getInstance(){
		if(instance == null){
			instance = new DataKeeper();
		}
		return instance;
	}
}
