package com.alvonix.game.biubiuPig.model.ground;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.model.character.ICharacter;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Ground {
	public float x;
	public float y;
	private int width = 160;
	private int type;
	
	public Ground(float x, float y, int type){
		this.x = x;
		this.y = y;
		this.type = type;
	}
	
	/**
	 * The pig drops when its sprite's horizontal centre is strictly inside this piece's hole. Normal
	 * ground never drops, the middle of a big hole always does, and unknown types never do.
	 */
	public boolean isDrop(ICharacter pig){
		AnimatedSprite s_pig = pig.getS_pig();
		float pig_x_center = s_pig.getX() + s_pig.getWidth() * 0.5f;
		boolean flag = false;
		float hole_left;
		float hole_right;
		switch (type) {
		case Constant.GROUND_TYPE_NORMAL:
			flag = false;
			break;
		case Constant.GROUND_TYPE_HOLE_SMALL:
			// Hole bounds are fractions of the width. At the default width of 160, the small hole
			// runs from x+40 to x+104.
			hole_left = getX() + getWidth() * 0.25f;
			hole_right = getX() + getWidth() * 0.65f;
			if(pig_x_center > hole_left && pig_x_center < hole_right){
				flag = true;
			}else{
				flag = false;
			}
			break;
		case Constant.GROUND_TYPE_HOLE_BIG_L:
			hole_left = getX() + getWidth() * 0.35f;
			hole_right = getX() + getWidth();
			if(pig_x_center > hole_left && pig_x_center < hole_right){
				flag = true;
			}else{
				flag = false;
			}
			break;
		case Constant.GROUND_TYPE_HOLE_BIG_M:
			flag = true;
			break;
		case Constant.GROUND_TYPE_HOLE_BIG_R:
			hole_left = getX();
			hole_right = getX() + getWidth() * 0.62f;
			if(pig_x_center > hole_left && pig_x_center < hole_right){
				flag = true;
			}else{
				flag = false;
			}
			break;
		default:
			break;
		}
		return flag;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
