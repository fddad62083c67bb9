/*
 * Holds the mutable state of one game run, such as scores, energy, the character, the ground, the
 * backgrounds and the obstacle sprites. Each value sits behind a plain getter and setter pair with
 * no checks, so callers own every range rule. A new instance starts with full energy, the
 * character on the ground, status GAME_STATUS_READY_START, level 1 and an empty ground list.
 */
package com.alvonix.game.biubiuPig.assist;

import com.alvonix.game.biubiuPig.model.character.ICharacter;
import com.alvonix.game.biubiuPig.model.ground.Ground;
import com.alvonix.game.biubiuPig.model.obstacle.Missile;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;

/**
 * Game 的数据保持类
 *
 */
public class GameData {

	/**
	 * Not initialized, so it is 0 until setBgNo is called.
	 */
	private int bgNo;

	/**
	 * Energy starts full.
	 */
	private float energyValue = Constant.ENERGY_INIT;

	/**
	 * A new game begins on the ground.
	 */
	private int character_state = Constant.CHARACTER_STATE_ON_GROUND;

	/** 前景图离开原点的距离 */
	private float distance = 0;

	/** 最高分 */
	private int distance_best = 0;

	/** 前景图变化标识符 */
	private boolean flag_changeBg = false;

	/**
	 * Starts empty rather than null, so it can be read before any setter runs.
	 */
	private List<Ground> groundList = new ArrayList<Ground>();

	/**
	 * Null until setBgOrders is called; callers must set it before indexing.
	 */
	private int[] bgOrders;

	private int coinsNum = 0;

	/**
	 * Null until set, like missile, trap and crasher, so readers must allow for null before the
	 * game assigns them.
	 */
	private ICharacter pigEntity;

	/** 下一个Charactor的种类 */
	private int character_nextKind = Constant.CHARACTER_KIND_NORMAL;

	/** 游戏状态 */
	private int gameStatus = Constant.GAME_STATUS_READY_START;

	/** 导弹 */
	private Missile missile;

	/** 路障 */
	private Sprite trap;

	/** 吃掉的能量瓶数量 */
	private int goodsCount_energyBottle;

	/** 难度 */
	private int level = 1;

	/** 提示动画 */
	private AnimatedSprite crasher;

	public int getBgNo() {
		return bgNo;
	}

	public void setBgNo(int bgNo) {
		this.bgNo = bgNo;
	}

	public int getCharacter_state() {
		return character_state;
	}

	public void setCharacter_state(int character_state) {
		this.character_state = character_state;
	}

	public float getEnergyValue() {
		return energyValue;
	}

	public void setEnergyValue(float energyValue) {
		this.energyValue = energyValue;
	}

	public float getDistance() {
		return distance;
	}

	public void setDistance(float distance) {
		this.distance = distance;
	}

	/**
	 * Stored as an int while distance is a float; any conversion is the caller's job.
	 */
	public int getDistance_best() {
		return distance_best;
	}

	public void setDistance_best(int distance_best) {
		this.distance_best = distance_best;
	}

	public boolean isFlag_changeBg() {
		return flag_changeBg;
	}

	public void setFlag_changeBg(boolean flag_changeBg) {
		this.flag_changeBg = flag_changeBg;
	}

	/**
	 * Returns the live list, not a copy, so changes made by callers change this object's state.
	 */
	public List<Ground> getGroundList() {
		return groundList;
	}

	/**
	 * Replaces the reference; lists obtained earlier from getGroundList() still point to the old
	 * list.
	 */
	public void setGroundList(List<Ground> groundList) {
		this.groundList = groundList;
	}

	public int[] getBgOrders() {
		return bgOrders;
	}

	public void setBgOrders(int[] bgOrders) {
		this.bgOrders = bgOrders;
	}

	public int getCoinsNum() {
		return coinsNum;
	}

	public void setCoinsNum(int coinsNum) {
		this.coinsNum = coinsNum;
	}

	public ICharacter getPigEntity() {
		return pigEntity;
	}

	public void setPigEntity(ICharacter pigEntity) {
		this.pigEntity = pigEntity;
	}

	public int getCharacter_nextKind() {
		return character_nextKind;
	}

	public void setCharacter_nextKind(int character_nextKind) {
		this.character_nextKind = character_nextKind;
	}

	/**
	 * Holds one of Constant's GAME_STATUS_* codes; nothing here checks the value.
	 */
	public int getGameStatus() {
		return gameStatus;
	}

	public void setGameStatus(int gameStatus) {
		this.gameStatus = gameStatus;
	}

	public Missile getMissile() {
		return missile;
	}

	public void setMissile(Missile missile) {
		this.missile = missile;
	}

	public Sprite getTrap() {
		return trap;
	}

	public void setTrap(Sprite trap) {
		this.trap = trap;
	}

	public int getGoodsCount_energyBottle() {
		return goodsCount_energyBottle;
	}

	public void setGoodsCount_energyBottle(int goodsCount_energyBottle) {
		this.goodsCount_energyBottle = goodsCount_energyBottle;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public AnimatedSprite getCrasher() {
		return crasher;
	}

	public void setCrasher(AnimatedSprite crasher) {
		this.crasher = crasher;
	}

}
