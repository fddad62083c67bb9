/*
 * Builds and refreshes the in-game heads-up display: an energy bar with a face, a five-digit
 * distance counter, a five-digit coin counter, a tappable energy-bottle refill with its remaining
 * count, a pause button, and high-score markers. create must run once first, because it builds the
 * sprites, attaches them to the scene's GAME_INFO layer and reads the stored bottle count and high
 * score. update is then called repeatedly with the same GameData. Each call advances the distance,
 * redraws the counters, applies a pending bottle tap and drives the high-score mark and the
 * new-record banner. The two touch handlers only flag or open scenes; all changes to GameData
 * happen in update.
 */
package com.alvonix.game.biubiuPig.model.gameInfo;

import android.view.MotionEvent;

import com.alvonix.game.biubiuPig.BiuBiuPigActivity;
import com.alvonix.game.biubiuPig.assist.CommonTools;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;
import com.alvonix.game.biubiuPig.scene.GameScene;
import com.alvonix.game.biubiuPig.scene.MyMenuScene;
import com.alvonix.game.biubiuPig.scene.PauseScene;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.obvorio.anddev.utils.AndEnviroment;
import org.obvorio.anddev.utils.AndFadeLayer;
import org.obvorio.anddev.utils.AndScene;

/**
 * @ClassName: GameInfo
 * @Description: 维护游戏界面的所有显示信息，监听与更新部分信息。包括：能量条，距离，金币，油瓶 ,暂停按钮,主要通过更新动画完成
 * 
 */
public class GameInfo {
	private static String logTag = GameInfo.class
	.getSimpleName();
	// 能量条，距离，金币，油瓶 ,暂停按钮
	// 能量条界面
	private Sprite s_energy_bar1; // 新建
	private Sprite s_energy_bar2; // 新建
	/**
	 * Its frame is chosen in update from the remaining energy ratio, from 4 at more than 80% down
	 * to 0 at 20% or less.
	 */
	private AnimatedSprite s_energy_face; // 新建，运行
	// 距离界面
	private AnimatedSprite s_distance1; // 新建
	/**
	 * Distance digits, left to right, each showing the digit CommonTools reports for position 1 to
	 * 5.
	 */
	private AnimatedSprite s_distance2; // 新建
	private AnimatedSprite s_distance3; // 新建
	private AnimatedSprite s_distance4; // 新建
	private AnimatedSprite s_distance5; // 新建
	// 金币界面
	private AnimatedSprite s_coinNum1; // 新建
	private AnimatedSprite s_coinNum2; // 新建
	private AnimatedSprite s_coinNum3; // 新建
	private AnimatedSprite s_coinNum4; // 新建
	private AnimatedSprite s_coinNum5; // 新建
	private AnimatedSprite s_coin; // 新建 //金币
	// 油瓶界面
	private Sprite s_energyBottle; // 添加
	private Sprite s_energyBottleBg; // 添加 //容器
	// 暂停按钮
	private Sprite s_pauseButton; // 添加
	//历史记录标记
	private Sprite s_scoreMark;	//添加
	//历史记录达成标记
	private Sprite s_newRecord;	//添加
	/**
	 * Child of s_energyBottleBg built by getNumSprite; it is detached and rebuilt whenever
	 * energyBottle_count changes.
	 */
	private Sprite s_energyBottleNum; // 添加 //数字
	private Sprite s_energyBottleEffect1; // 添加 //光效
	private Sprite s_energyBottleEffect2; // 添加 //光效
	
	/**
	 * Loaded from preferences in create, decremented once per refill in update, and written back
	 * to GameData on every update.
	 */
	private int energyBottle_count = 0;
	/**
	 * Set by a touch on the bottle and cleared only when update actually performs a refill, so a
	 * tap made at full energy or with no bottles left stays pending.
	 */
	private boolean isClick_energyBottle = false;
	/**
	 * Stored high score read once in create; values of 30 or less switch off both the approach
	 * mark and the new-record effect.
	 */
	private int hignScore;

	/**
	 * 构造函数
	 * 
	 */
	public GameInfo() {
	}

	/**
	 * @Title: create
	 * @Description:创建信息,包括：能量条，距离，金币，油瓶 ,暂停按钮
	 * @param @param gameScene
	 * @param @param data
	 * @param @return
	 * @return GameData
	 */
	public GameData create(final GameScene gameScene, GameData data) {
		/*
		 * 能量部分：包括：能量条，image
		 */
		s_energy_bar1 = new Sprite(0, 0, ResData.getInstance().tr_energy_bar1);
		s_energy_bar2 = new Sprite(0, 0, ResData.getInstance().tr_energy_bar2);
		// The face sits 83 pixels left of the fill bar (bar2), which starts 23 pixels lower at 30%
		// of the screen width.
		float tempX = Constant.SCREEN_WIDTH * 0.3f;
		float tempY = 0;
		s_energy_bar1.setPosition(tempX - 83, tempY);
		s_energy_bar2.setPosition(tempX, tempY + 23);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_energy_bar1);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_energy_bar2);
		s_energy_face = new AnimatedSprite(0, 0,
				ResData.getInstance().tr_energy_face);
		s_energy_face.setPosition(tempX - 83, tempY);
		// Frame 4 is the same frame update picks when more than 80% of the energy remains.
		s_energy_face.stopAnimation(4);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_energy_face);
		/*
		 * 距离部分：包括:5个图组合5个img
		 */
		s_distance1 = new AnimatedSprite(0, 0,
				ResData.getInstance().tr_number1.deepCopy());
		// Each digit gets its own deepCopy of the tiled region, because the current tile is held
		// by the region, and sharing one would make every digit show the same frame.
		s_distance2 = new AnimatedSprite(s_distance1.getX()
				+ s_distance1.getWidth(), 0, ResData.getInstance().tr_number1
				.deepCopy());
		s_distance3 = new AnimatedSprite(s_distance2.getX()
				+ s_distance2.getWidth(), 0, ResData.getInstance().tr_number1
				.deepCopy());
		s_distance4 = new AnimatedSprite(s_distance3.getX()
				+ s_distance3.getWidth(), 0, ResData.getInstance().tr_number1
				.deepCopy());
		s_distance5 = new AnimatedSprite(s_distance4.getX()
				+ s_distance4.getWidth(), 0, ResData.getInstance().tr_number1
				.deepCopy());
		// Frame 0 is also the frame update shows when a position has no digit.
		s_distance1.stopAnimation(0);
		s_distance2.stopAnimation(0);
		s_distance3.stopAnimation(0);
		s_distance4.stopAnimation(0);
		s_distance5.stopAnimation(0);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_distance1);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_distance2);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_distance3);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_distance4);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_distance5);
		/*
		 * 金币部分：包括:1个金币图标+5个数字图
		 */
		s_coinNum1 = new AnimatedSprite(0, 0,
				ResData.getInstance().tr_number1.deepCopy());
		// The coin digits are right-aligned: the first starts five digit widths from the right
		// screen edge and the last ends at the edge.
		s_coinNum1.setPosition(Constant.SCREEN_WIDTH - s_coinNum1.getWidth()
				* 5, 0);
		s_coinNum2 = new AnimatedSprite(Constant.SCREEN_WIDTH
				- s_coinNum1.getWidth() * 4, 0, ResData.getInstance().tr_number1
				.deepCopy());
		s_coinNum3 = new AnimatedSprite(Constant.SCREEN_WIDTH
				- s_coinNum1.getWidth() * 3, 0, ResData.getInstance().tr_number1
				.deepCopy());
		s_coinNum4 = new AnimatedSprite(Constant.SCREEN_WIDTH
				- s_coinNum1.getWidth() * 2, 0, ResData.getInstance().tr_number1
				.deepCopy());
		s_coinNum5 = new AnimatedSprite(Constant.SCREEN_WIDTH
				- s_coinNum1.getWidth() * 1, 0, ResData.getInstance().tr_number1
				.deepCopy());
		s_coin = new AnimatedSprite(0, 0, ResData.getInstance().tr_coin);
		// The coin icon is placed directly left of the first coin digit.
		s_coin.setPosition(s_coinNum1.getX() - s_coin.getWidth(), 0);
		// Coin digits use frames 10 to 19, so frame 10 is shown both for a 0 digit and for a
		// missing one.
		s_coinNum1.stopAnimation(10);
		s_coinNum2.stopAnimation(10);
		s_coinNum3.stopAnimation(10);
		s_coinNum4.stopAnimation(10);
		s_coinNum5.stopAnimation(10);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_coinNum1);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_coinNum2);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_coinNum3);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_coinNum4);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_coinNum5);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_coin);
		/*
		 * 油瓶部分
		 */
		LoopEntityModifier modifier = new LoopEntityModifier(null, -1, null,
				new SequenceEntityModifier(new ScaleModifier(1.2f, 1f, 1.3f),
						new ScaleModifier(1.2f, 1.3f, 1f)));
		// Loop count -1 repeats forever. The background pulses from scale 1 to 1.3 and back over
		// 2.4 seconds, and each glow grows from 0.4 to 1 every 1.5 seconds.
		LoopEntityModifier modifierEffect = new LoopEntityModifier(null, -1,
				null, new ScaleModifier(1.5f, 0.4f, 1f));
		s_energyBottle = new Sprite(0, 0,
				ResData.getInstance().tr_energyBottle) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Only records the tap; the refill itself waits for update, which checks the
				// bottle count and the energy level.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					isClick_energyBottle = true;
				}
				return true;
			}
		};
		// Container for the bottle, its glows and its count, so all of them move and pulse
		// together with it.
		s_energyBottleBg = new Sprite(10, 50,
				ResData.getInstance().tr_energyBottleBg);
		s_energyBottleBg.registerEntityModifier(modifier);
		s_energyBottleEffect1 = new Sprite(0, 0,
				ResData.getInstance().tr_energyBottleEffect1);
		s_energyBottleEffect1.registerEntityModifier(modifierEffect);
		s_energyBottleEffect2 = new Sprite(0, 0,
				ResData.getInstance().tr_energyBottleEffect2);
		// A fresh modifier instance, because a modifier tracks its own elapsed time and should
		// drive only one entity.
		s_energyBottleEffect2.registerEntityModifier(new LoopEntityModifier(null, -1,
				null, new ScaleModifier(1.5f, 0.4f, 1f)));
		energyBottle_count = DataKeeper.getInstance().pre.getInt("goodsCount_energyBottle", 5);
		s_energyBottleNum = getNumSprite(40, 45, energyBottle_count,
				ResData.getInstance().tr_font1);
		// Attach order sets draw order: the glows go behind the bottle, and the count is drawn on
		// top.
		s_energyBottleBg.attachChild(s_energyBottleEffect1);
		s_energyBottleBg.attachChild(s_energyBottleEffect2);
		s_energyBottleBg.attachChild(s_energyBottle);
		s_energyBottleBg.attachChild(s_energyBottleNum);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_energyBottleBg);
		// Without registration the scene never delivers touches to onAreaTouched.
		gameScene.registerTouchArea(s_energyBottle);
		/*
		 * 暂停部分
		 */
		//获取历史最高分
		hignScore = DataKeeper.getInstance().pre.getInt("high_score", 0);
		s_pauseButton = new Sprite(0, 0,
				ResData.getInstance().tr_pause_button) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// Acts only when the current scene is a GameScene. It dims the fade layer to
					// the pause menu's transparency and shows the menu as a child scene.
					Scene scene = AndEnviroment.getInstance().getScene();
					MyMenuScene menu = new PauseScene();
					if (menu != null && (scene instanceof GameScene)) {
						((AndFadeLayer) scene.getChild(AndScene.FADE_LAYER))
								.setTransparency(menu.getTransparency());
						scene.setChildScene(menu, false, true, true);
						// 暂停游戏背景音乐
						ResData.getInstance().sound_gameBG.pause();
						ResData.getInstance().sound_missileAlarm.pause();
						BiuBiuPigActivity.getInstance().gameHandler
								.sendEmptyMessage(Constant.MSG_AD);
					}
				}
				// Returning true consumes every touch on the button, including moves and releases.
				return true;
			}
		};
		s_pauseButton.setPosition(720, 40);
		s_pauseButton.setAlpha(0.7f);
		gameScene.getChild(AndScene.GAME_INFO).attachChild(s_pauseButton);
		gameScene.registerTouchArea(s_pauseButton);
		// GameData is returned unchanged; create only builds the display.
		return data;
	}

	/**
	 * @Title: update
	 * @Description: 刷新信息,包括：能量条，距离，金币，油瓶 ,暂停按钮
	 * @param @param gameScene
	 * @param @param data
	 * @param @return
	 * @return GameData
	 */
	public GameData update(final GameScene gameScene, GameData data) {
		float energyValue_now = data.getEnergyValue();
		float energyValue_init = Constant.ENERGY_INIT;
		// Ratio of current to initial energy; for example, a ratio of 0.5 gives a fill width of
		// 111 of the full 222 pixels and face frame 2. The thresholds are strict, so exactly 0.8
		// gives frame 3.
		float m = energyValue_now / energyValue_init;  //剩余能量比例
		// 刷新能量条长度
		s_energy_bar2.setWidth(222 * m);
		// 刷新能量条上的表情
		if (m > 0.8f) {
			s_energy_face.stopAnimation(4);
		} else if (m > 0.6f) {
			s_energy_face.stopAnimation(3);
		} else if (m > 0.4f) {
			s_energy_face.stopAnimation(2);
		} else if (m > 0.2f) {
			s_energy_face.stopAnimation(1);
		} else {
			s_energy_face.stopAnimation(0);
		}
		// 刷新距离
		float distance = data.getDistance();
		// Every update call advances the game distance by DISTANCE_ADD and stores it, so the call
		// rate sets the pace of the distance.
		distance = distance + Constant.DISTANCE_ADD;
		data.setDistance(distance);
		// Truncated to whole units for the digits and for the high-score comparisons below.
		int tempDis = (int) distance;
		int number;
		// A result of -1 means there is no digit for that position, and it is drawn as frame 0.
		number = CommonTools.getDigitFromScore(tempDis, 1);
		if (number != -1) {
			s_distance1.stopAnimation(number);
		} else {
			s_distance1.stopAnimation(0);
		}
		number = CommonTools.getDigitFromScore(tempDis, 2);
		if (number != -1) {
			s_distance2.stopAnimation(number);
		} else {
			s_distance2.stopAnimation(0);
		}
		number = CommonTools.getDigitFromScore(tempDis, 3);
		if (number != -1) {
			s_distance3.stopAnimation(number);
		} else {
			s_distance3.stopAnimation(0);
		}
		number = CommonTools.getDigitFromScore(tempDis, 4);
		if (number != -1) {
			s_distance4.stopAnimation(number);
		} else {
			s_distance4.stopAnimation(0);
		}
		number = CommonTools.getDigitFromScore(tempDis, 5);
		if (number != -1) {
			s_distance5.stopAnimation(number);
		} else {
			s_distance5.stopAnimation(0);
		}
		// 刷新金币
		int tempCoins = data.getCoinsNum();
		// Coin digits are offset by 10 into the shared tile set, and a missing digit shows frame
		// 10.
		number = CommonTools.getDigitFromScore(tempCoins, 1);
		if (number != -1) {
			s_coinNum1.stopAnimation(10 + number);
		} else {
			s_coinNum1.stopAnimation(10);
		}
		number = CommonTools.getDigitFromScore(tempCoins, 2);
		if (number != -1) {
			s_coinNum2.stopAnimation(10 + number);
		} else {
			s_coinNum2.stopAnimation(10);
		}
		number = CommonTools.getDigitFromScore(tempCoins, 3);
		if (number != -1) {
			s_coinNum3.stopAnimation(10 + number);
		} else {
			s_coinNum3.stopAnimation(10);
		}
		number = CommonTools.getDigitFromScore(tempCoins, 4);
		if (number != -1) {
			s_coinNum4.stopAnimation(10 + number);
		} else {
			s_coinNum4.stopAnimation(10);
		}
		number = CommonTools.getDigitFromScore(tempCoins, 5);
		if (number != -1) {
			s_coinNum5.stopAnimation(10 + number);
		} else {
			s_coinNum5.stopAnimation(10);
		}
		// 刷新油瓶
		if (isClick_energyBottle && energyBottle_count > 0
				&& energyValue_now < energyValue_init) {
			energyBottle_count--;
			// Adds 50 capped at the initial value; for example, energy 30 below the maximum
			// becomes exactly the maximum.
			if (energyValue_now + 50.0f > energyValue_init) {
				energyValue_now = energyValue_init;
			} else {
				energyValue_now = (energyValue_now + 50.0f);
			}
			// The count sprite is rebuilt rather than having its frames changed, since
			// getNumSprite bakes the digits in at creation.
			s_energyBottleNum.detachSelf();
			s_energyBottleNum = null;
			s_energyBottleNum = getNumSprite(40, 45, energyBottle_count,
					ResData.getInstance().tr_font1);
			s_energyBottleBg.attachChild(s_energyBottleNum);
			isClick_energyBottle = false;
			// 播放补充油量音乐
			ResData.getInstance().sound_energyBottle.play();
		}
		// Written back even without a refill; the bar above still reflects the energy from before
		// the refill until the next update.
		data.setEnergyValue(energyValue_now);
		data.setGoodsCount_energyBottle(energyBottle_count);

		/*
		 * 历史最好分数（30以上才有意义）
		 * 当距离历史最好分数还差22时，出现标志
		 * 
		 */
		if(s_scoreMark == null && hignScore > 30){
			// The mark is created once, when the truncated gap to the high score equals exactly
			// 22, and only while no mark exists.
			if((int)(hignScore - distance) == 22){
				s_scoreMark = new Sprite(800, 305, ResData.getInstance().tr_gameoverDistance);
				gameScene.getChild(AndScene.GAME_INFO).attachChild(s_scoreMark);
			}
		}
		
		//标志在出现之后，逐渐向左方移动
		if(s_scoreMark != null && s_scoreMark.getX()+s_scoreMark.getWidth()>0){
			// Scrolls left by the ground speed each update, so it travels with the scenery.
			s_scoreMark.setPosition(s_scoreMark.getX()-Constant.GROUND_SPEED, s_scoreMark.getY());
		}
		// Once fully off the left edge, the mark is detached and nulled, which lets the creation
		// check above run again.
		if(s_scoreMark != null && s_scoreMark.getX()+s_scoreMark.getWidth() <=0){
			//最后，移出屏幕外，且不在出现（被自动回收资源）
			s_scoreMark.detachSelf();
			s_scoreMark = null;
		}
		//新纪录提示动画
		SequenceEntityModifier modifier = new SequenceEntityModifier(
				new ScaleModifier(1.0F, 1, 2),
				new ScaleModifier(1.0F, 2, 1));
		// The banner effect scales from 0.7 to 2 while fading from opaque to transparent over one
		// second, and its listener removes the banner at the end.
		ParallelEntityModifier parallelEntityModifier = new ParallelEntityModifier(
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Nulling the field lets a later record match create the banner again.
						if (s_newRecord != null) {
							s_newRecord.detachSelf();
							s_newRecord = null;
						}
					}
				}, new ScaleModifier(1, 0.7f, 2),
				new AlphaModifier(1, 1, 0));
		
		//如果当前的距离正好达到历史记录的时候，发出特殊提示
		if(hignScore>30 && hignScore==(int)distance){
			// Triggers when the truncated distance equals the high score exactly; each digit gets
			// its own 1-to-2-to-1 scale pulse instance.
			s_distance1.registerEntityModifier(modifier);
			s_distance2.registerEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(1.0F, 1, 2), new ScaleModifier(1.0F, 2, 1)));
			s_distance3.registerEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(1.0F, 1, 2), new ScaleModifier(1.0F, 2, 1)));
			s_distance4.registerEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(1.0F, 1, 2), new ScaleModifier(1.0F, 2, 1)));
			s_distance5.registerEntityModifier(new SequenceEntityModifier(
					new ScaleModifier(1.0F, 1, 2), new ScaleModifier(1.0F, 2, 1)));
			ResData.getInstance().sound_newRecord.play();
			
			// Only one banner is shown at a time; while one is fading, further matches add pulses
			// and sound but no second banner.
			if(s_newRecord==null){
				s_newRecord = new Sprite(0, 0, ResData.getInstance().tr_newRecord);
				// Centered horizontally by its scaled width at y = 200.
				s_newRecord.setPosition((Constant.SCREEN_WIDTH-s_newRecord.getWidthScaled())/2, 200);
				gameScene.getChild(AndScene.GAME_INFO).attachChild(s_newRecord);
				s_newRecord.registerEntityModifier(parallelEntityModifier);
			}
		}

		return data;
	}

	/**
	 * Builds a number as a container sprite holding a leading frame-10 tile followed by the digits
	 * for positions 4 and 5; the caller attaches it.
	 */
	public Sprite getNumSprite(float x, float y, int num,
			TiledTextureRegion tiledTextureRegion) {
		Sprite s_num = new Sprite(x, y, ResData.getInstance().tr_font_empty);

		AnimatedSprite s_start = new AnimatedSprite(0, 0,
				tiledTextureRegion.deepCopy());
		s_start.stopAnimation(10);
		s_num.attachChild(s_start);

		// Each tile is placed right after the previous one, using its own deepCopy so that each
		// can hold its own frame.
		AnimatedSprite s1 = new AnimatedSprite(
				s_start.getX() + s_start.getWidth(), 0,
				tiledTextureRegion.deepCopy());
		AnimatedSprite s2 = new AnimatedSprite(s1.getX() + s1.getWidth(), 0,
				tiledTextureRegion.deepCopy());
		int number1 = CommonTools.getDigitFromScore(num, 4);
		s1.stopAnimation(number1);
		int number2 = CommonTools.getDigitFromScore(num, 5);
		s2.stopAnimation(number2);

		// A digit tile is attached only when its position yields a digit, so a missing position
		// leaves no tile.
		if (number1 != -1) {
			s_num.attachChild(s1);
		}
		if (number2 != -1) {
			s_num.attachChild(s2);
		}

		return s_num;
	}
}
