/*
 * Builds and runs the main menu: createScene lays out a parallax background, an animated pig and
 * cow, stars, meteors and the menu buttons, then registers the buttons that start out visible as
 * touch areas. A tap goes through manageAreaTouch, which tints the sprite and plays a short scale
 * bounce, and only when that bounce ends calls executeTouch to pick the action. The sound and
 * music flags live in fields, in Constant and in DataKeeper preferences, and each toggle updates
 * all three. The settings and more-content panels start hidden, and their items become touchable
 * only while their panel is open.
 */
package com.alvonix.game.biubiuPig.scene;

import android.os.Bundle;
import android.os.Message;

import com.alvonix.game.biubiuPig.BiuBiuPigActivity;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.dataKeeper.DataKeeper;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.modifier.IModifier;
import org.obvorio.anddev.utils.AndEnviroment;
import org.obvorio.anddev.utils.AndFadeLayer;
import org.obvorio.anddev.utils.AndScene;

/**
 * 主选单
 */
public class MainMenuScene extends AndScene {
	private static String logTag = "MainMenuScene";

	//背景
	private Sprite s_bg1;
	private Sprite s_bg2;
	private Sprite s_bg3;
	private Sprite s_bg4;

	//标题
	private Sprite s_title;

	//呆呆猪
	private AnimatedSprite s_pig;
	//牛
	private AnimatedSprite s_cow;

	//流星
	private Sprite s_meteor1;
	private Sprite s_meteor2;

	//星星
	private AnimatedSprite s_star1;
	private AnimatedSprite s_star2;
	private AnimatedSprite s_star3;

	//开始
	private AnimatedSprite s_start;

	//设置
	private AnimatedSprite s_setting;
	//设置框
	private Sprite s_setting_vbar;
	//音效
	private AnimatedSprite s_switchSound;
	/**
	 * Copied from Constant.ENABLE_SOUND in createScene; frame 0 of s_switchSound shows it on and
	 * frame 1 shows it off.
	 */
	private boolean enableSound;
	//音乐
	private AnimatedSprite s_switchMusic;
	private boolean enableMusic;

	//商店
	private AnimatedSprite s_store;
	
	//更多内容
	private AnimatedSprite s_moreContent;
	private Sprite s_moreContent_vbar;
	
	//帮助
	private AnimatedSprite s_help;
	
	//关于
	private AnimatedSprite s_about;

	//分数
	private AnimatedSprite s_score;
	/**
	 * Read once from the "high_score" preference in createScene, defaulting to 0, and sent by
	 * loadRanking; it is not read again while the scene lives.
	 */
	private int highScore;
	private ChangeableText highScoreText;

	//礼物(仅在无投票时使用)
	private AnimatedSprite s_gift;

	@Override
	public void createScene() {

		//背景
		this.s_bg1 = new Sprite(0, 0, ResData.getInstance().tr_menuBg1);		
		this.s_bg2 = new Sprite(0, 0, ResData.getInstance().tr_menuBg2);
		// Pins this layer to the bottom edge, at y = SCREEN_HEIGHT minus its height; it is
		// attached as a plain child rather than a parallax entity, so it does not scroll.
		this.s_bg2.setPosition(0, Constant.SCREEN_HEIGHT - s_bg2.getHeight());
		this.getChild(BACKGROUND).attachChild(s_bg2);
		this.s_bg3 = new Sprite(0, 0, ResData.getInstance().tr_menuBg3);
		this.s_bg4 = new Sprite(0, 0, ResData.getInstance().tr_menuBg4);
		// Black clear colour with an automatic parallax change of 5 per second; each layer's
		// factor scales that, so s_bg3 (-3) and s_bg4 (3) drift at the same speed in opposite
		// directions and s_bg1 (0) stays still.
		AutoParallaxBackground pBackground = new AutoParallaxBackground(0, 0, 0, 5);
		pBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, this.s_bg1));//0, 半透明,屏幕遮罩		
		pBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-3.0f, this.s_bg3));//-3, 地形
		pBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3.0f, this.s_bg4));//3,星光
		this.setBackground(pBackground);

		//标题
		this.s_title = new Sprite(0, 0, ResData.getInstance().tr_menuTitle);		
		// Centres the title horizontally: x = (SCREEN_WIDTH - scaled width) / 2, so a 400-wide
		// title on an 800-wide screen sits at x = 200.
		this.s_title.setPosition((Constant.SCREEN_WIDTH - this.s_title.getWidthScaled())/2, 75);
		this.getChild(BACKGROUND).attachChild(s_title);

		//START按钮
		this.s_start = new AnimatedSprite(0, 0, ResData.getInstance().tr_menuStart);
		this.s_start.setPosition((Constant.SCREEN_WIDTH - this.s_start.getWidthScaled())/2, 270);
		// LoopEntityModifier永远修改， SequenceEntityModifier序列修改， ScaleModifier尺寸修改
		LoopEntityModifier sma_start = new LoopEntityModifier(null, -1, null, 
				new SequenceEntityModifier(
						new ScaleModifier(0.6f, 1.0f, 1.2f),
						new ScaleModifier(0.6f, 1.2f, 1.0f)
				)
		);
		// The loop count of -1 makes the 0.6 s grow to 1.2x and the 0.6 s shrink back to 1.0x
		// repeat without end, a 1.2 s pulse.
		this.s_start.registerEntityModifier(sma_start);

		//设置项目
		//商店
		this.s_store = new AnimatedSprite(20, 120, ResData.getInstance().tr_menuStore);
		//设置 
		this.enableSound = Constant.ENABLE_SOUND;
		this.enableMusic = Constant.ENABLE_MUSIC;
		this.s_setting = new AnimatedSprite(20, 380, ResData.getInstance().tr_menuSetting);
		this.s_setting_vbar = new Sprite(20, 230, ResData.getInstance().tr_menuSettingVBar);
		// Panel pieces start hidden and without touch areas; showSettingMenu shows them and
		// registers the two switches.
		this.s_setting_vbar.setVisible(false);
		this.s_switchSound = new AnimatedSprite(25, 230, ResData.getInstance().tr_switchSound);
		// The starting frame follows the saved flag, so the switch shows the current state before
		// any toggle.
		if (enableSound) {
			this.s_switchSound.stopAnimation(0);
		} else {
			this.s_switchSound.stopAnimation(1);
		}
		this.s_switchSound.setVisible(false);
		this.s_switchMusic = new AnimatedSprite(25, 305, ResData.getInstance().tr_switchMusic);
		if (enableMusic) {
			this.s_switchMusic.stopAnimation(0);
		} else {
			this.s_switchMusic.stopAnimation(1);
		}
		this.s_switchMusic.setVisible(false);
		//更多内容
		s_moreContent = new AnimatedSprite(710, 380, ResData.getInstance().tr_menuMoreContent);
		s_moreContent_vbar = new Sprite(710, 230, ResData.getInstance().tr_menuMoreContentVBar);
		// The more-content panel follows the same pattern, and showMoreContentMenu opens and
		// closes it.
		s_moreContent_vbar.setVisible(false);
		//帮助
		s_help = new AnimatedSprite(715, 230, ResData.getInstance().tr_menuHelp);
		s_help.setVisible(false);
		//关于
		s_about = new AnimatedSprite(715, 305, ResData.getInstance().tr_menuAbout);
		s_about.setVisible(false);

		// s_pig and s_cow are only assigned inside these two calls, so the calls must come before
		// the attaches below.
		initPig();
		initCow();

		//星星
		this.addStars();

		//流星
		this.addMeteor();
		// Children of a layer draw in attach order, so each vbar panel is attached before its
		// buttons to sit beneath them; the stars and meteors, attached earlier in their helpers,
		// draw behind the pig and cow.
		this.getChild(BACKGROUND).attachChild(this.s_pig);
		this.getChild(BACKGROUND).attachChild(this.s_cow);
		this.getChild(BACKGROUND).attachChild(this.s_start);
		this.getChild(BACKGROUND).attachChild(this.s_setting_vbar);
		this.getChild(BACKGROUND).attachChild(this.s_setting);
		this.getChild(BACKGROUND).attachChild(this.s_switchSound);
		this.getChild(BACKGROUND).attachChild(this.s_switchMusic);
		this.getChild(BACKGROUND).attachChild(this.s_moreContent_vbar);
		this.getChild(BACKGROUND).attachChild(this.s_moreContent);
		this.getChild(BACKGROUND).attachChild(this.s_about);
		this.getChild(BACKGROUND).attachChild(this.s_help);
		this.getChild(BACKGROUND).attachChild(this.s_store);

		//分数
		this.s_score = new AnimatedSprite(680, 5, ResData.getInstance().tr_menuScore);
		LoopEntityModifier sma_score = new LoopEntityModifier(null, -1, null, 
				new SequenceEntityModifier(
						new ScaleModifier(0.8f, 1.0f, 1.1f),
						new ScaleModifier(0.8f, 1.1f, 1.0f)
				)
		);
		this.s_score.registerEntityModifier(sma_score);
		//获取最高纪录
		highScore = DataKeeper.getInstance().pre.getInt("high_score", 0);
		// For example, a highScore of 123 gives "123 M".
		String score_str = new StringBuilder(String.valueOf(highScore)).append(" M").toString();
		// The maximum length is "xxxxx m".length(), which is 7 characters: up to five digits plus
		// " M".
		this.highScoreText = new ChangeableText(708, 35, ResData.getInstance().font2, score_str, "xxxxx m".length());
		this.getChild(BACKGROUND).attachChild(this.s_score);
		this.getChild(BACKGROUND).attachChild(this.highScoreText);

		// Only these buttons (and the gift, below) accept taps at first; the switches, help and
		// about are registered when their panel opens.
		this.registerTouchArea(s_start);
		this.registerTouchArea(s_setting);
		this.registerTouchArea(s_moreContent);
		this.registerTouchArea(s_store);
		this.registerTouchArea(s_score);

		// When FLAG_VOTE is false, adds a pulsing gift button and registers it; otherwise s_gift
		// is left unset.
		if (!Constant.FLAG_VOTE) {
			//礼物
			this.s_gift = new AnimatedSprite(715, 135, ResData.getInstance().tr_menuGift);
			LoopEntityModifier sma_gift = new LoopEntityModifier(null, -1, null, 
					new SequenceEntityModifier(
							new ScaleModifier(0.8f, 1.0f, 1.2f),
							new ScaleModifier(0.8f, 1.2f, 1.0f)
					)
			);
			this.s_gift.registerEntityModifier(sma_gift);
			this.getChild(BACKGROUND).attachChild(this.s_gift);
			this.registerTouchArea(this.s_gift);
		}
	}

	@Override
	public void startScene() {
		// The menu track is reset and then played each time this scene starts.
		ResData.getInstance().sound_menuBG.reset();
		ResData.getInstance().sound_menuBG.play();
		
		// Posts MSG_AD to the activity's handler, so it is handled on that handler's thread, not
		// inside this call.
		BiuBiuPigActivity.getInstance().gameHandler.sendEmptyMessage(Constant.MSG_AD);
	}

	@Override
	public void endScene() {
		
	}

	@Override
	public MenuScene createMenu() {
		// This scene builds no MenuScene.
		return null;
	}
	
	@Override
	public void manageAreaTouch(Scene.ITouchArea pTouchArea) {
		final Scene.ITouchArea item = pTouchArea;
		// Every registered area is cast to AnimatedSprite, and every area this scene registers is
		// one; lowering green and blue to 0.7 gives the pressed sprite a red tint.
		AnimatedSprite scaleSprite = (AnimatedSprite)pTouchArea;  
		scaleSprite.setColor(1.0f, 0.7f, 0.7f);  

		// The action waits for the bounce: 0.1 s up to 1.3x and 0.1 s back, so executeTouch runs
		// about 0.2 s after the press, just after the tint is cleared.
		SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() { 
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { 
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {                         
						AnimatedSprite sprite = (AnimatedSprite)item;
						sprite.setColor(1.0f, 1.0f, 1.0f);
						executeTouch(pTouchArea);
					}  
				}, new ScaleModifier(0.1f, 1.0f, 1.3f),
				new ScaleModifier(0.1f, 1.3f, 1.0f)
		);  

		scaleSprite.registerEntityModifier(sequenceEntityModifier);
	}

	/**
	 * Finds the pressed button by testing collidesWith against each field in this order, and the
	 * first match wins.
	 */
	private void executeTouch(Scene.ITouchArea pTouchArea) {
		AnimatedSprite collideSprite = (AnimatedSprite)pTouchArea;
		if (collideSprite.collidesWith(this.s_start)) { 
			ResData.getInstance().sound_menuBG.pause();//停止当前音乐
			// The run count is raised and committed before the scene changes, so it persists
			// across launches: a stored 0 becomes 1 and opens TrainScene, while a stored 1 becomes
			// 2 and opens GameScene.
			int runCount = DataKeeper.getInstance().pre.getInt("run_count", 0);
			runCount++;
			DataKeeper.getInstance().editor.putInt("run_count", runCount);
			DataKeeper.getInstance().editor.commit();//立即保存文件
			if (runCount == 1) {//这里设定多少次启动后不再显示引导页面
				AndEnviroment.getInstance().setScene(new TrainScene());//进入操作教程场景
			} else {
				AndEnviroment.getInstance().setScene(new GameScene());//进入游戏场景
			}
		} else if (collideSprite.collidesWith(this.s_setting)) {//设置
			// The settings button spins from 0 to 180 degrees over 0.5 s and toggles the panel
			// when the spin ends; every press starts the spin again from 0.
			AnimatedSprite scaleSprite = (AnimatedSprite)pTouchArea;  
			SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(
					new IEntityModifier.IEntityModifierListener() {  
						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {  
						} 

						@Override 
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {                         
							showSettingMenu();
						}  
					}, new RotationModifier(0.5f, 0.0f, 180.0f)
			);  
			scaleSprite.registerEntityModifier(sequenceEntityModifier);
		} else if (collideSprite.collidesWith(this.s_store)) {//商店
			ResData.getInstance().sound_menuBG.pause();//停止当前音乐
			// With modalDraw false and modalUpdate and modalTouch true, the menu still draws
			// behind the store but stops updating and taking touches while the store is shown.
			this.setChildScene(new StoreScene(), false, true, true);

		} else if (collideSprite.collidesWith(this.s_switchSound)) {//音效
			// The flag is saved at once, so Constant, the field and the "enable_sound" preference
			// stay in step.
			enableSound = !enableSound;
			if (enableSound) {
				this.s_switchSound.stopAnimation(0);
			} else {
				this.s_switchSound.stopAnimation(1);
			}
			Constant.ENABLE_SOUND = enableSound;//设置游戏常量
			DataKeeper.getInstance().editor.putBoolean("enable_sound", enableSound);
			DataKeeper.getInstance().editor.commit();
		} else if (collideSprite.collidesWith(this.s_switchMusic)) {//音乐
			// Music takes effect at once: the menu track resumes or pauses here, and
			// Constant.ENABLE_MUSIC is set before play is called.
			enableMusic = !enableMusic;
			if (enableMusic) {
				this.s_switchMusic.stopAnimation(0);
				Constant.ENABLE_MUSIC = enableMusic;
				ResData.getInstance().sound_menuBG.play();
			} else {
				this.s_switchMusic.stopAnimation(1);
				Constant.ENABLE_MUSIC = enableMusic;
				ResData.getInstance().sound_menuBG.pause();
			}
			DataKeeper.getInstance().editor.putBoolean("enable_music", enableMusic);
			DataKeeper.getInstance().editor.commit();
		} else if (collideSprite.collidesWith(this.s_moreContent)) {//更多内容
			this.showMoreContentMenu();
		} else if (collideSprite.collidesWith(this.s_help)) {//帮助
			ResData.getInstance().sound_menuBG.pause();//停止当前音乐
			AndEnviroment.getInstance().setScene(new TrainScene());//操作教程
		} else if (collideSprite.collidesWith(this.s_about)) {//关于
			ResData.getInstance().sound_menuBG.pause();//停止当前音乐
			//半透明
			AboutScene menu = new AboutScene();
			((AndFadeLayer)this.getChild(FADE_LAYER)).setTransparency(menu.getTransparency());//父场景设置背景半透明
			this.setChildScene(menu, false, true, true);
		} else if (collideSprite.collidesWith(this.s_score)) {//排行榜
			loadRanking();
		} else if (collideSprite.collidesWith(this.s_gift)) {//礼物
			//半透明
			VoteScene menu = new VoteScene();
			((AndFadeLayer)this.getChild(FADE_LAYER)).setTransparency(menu.getTransparency());//父场景设置背景半透明
			this.setChildScene(menu, false, true, true);
		}
		// The click sound plays after every tap that reaches here, whether or not a button
		// matched, including after the start button pauses the music.
		ResData.getInstance().sound_buttonClick.play();//按钮音效
	}
	
	@Override
	public void manageSceneTouch(TouchEvent pSceneTouchEvent) {
	}
	
	@Override
	public void downSceneTouch(TouchEvent pSceneTouchEvent) {
		
	}

	@Override
	public void moveSceneTouch(TouchEvent pSceneTouchEvent) {
	
	}

	@Override
	public void upSceneTouch(TouchEvent pSceneTouchEvent) {
		
	}

	private void initPig() {
		this.s_pig = new AnimatedSprite(0, 0, ResData.getInstance().tr_pig);

		// path1 walks the pig from x 0 to x 250 along y 333 over 7 s; path2 takes it through four
		// more points back to (0, 333) in 2.5 s.
		final PathModifier.Path path1 = new PathModifier.Path(2).to(0, 333).to(250, 333);
		final PathModifier.Path path2 = new PathModifier.Path(5).to(300, 333).to(700, 150)
		.to(300, 0).to(0, 133).to(0, 333);

		// LoopEntityModifier永远修改， SequenceEntityModifier序列修改
		LoopEntityModifier leftAndRightAndFront = new LoopEntityModifier(
				new SequenceEntityModifier(
						//PathModifier至少2点路径修改
						new PathModifier(7, path1, null, new PathModifier.IPathModifierListener() {
							@Override
							public void onPathWaypointStarted(PathModifier pPathModifier,                                        IEntity pEntity, int pWaypointIndex) {
								// At each waypoint the walk cycle restarts: frames 0 to 3 at 100
								// ms each, looping.
								s_pig.animate(new long[]{100, 100, 100, 100}, 0, 3, true);
							}

							public void onPathWaypointFinished(PathModifier pPathModifier,                                        IEntity pEntity, int pWaypointIndex) {
							}

							@Override
							public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
							}

							@Override
							public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
							}
						}),
						new ParallelEntityModifier(
								new PathModifier(2.5f, path2, null, new PathModifier.IPathModifierListener() {
									@Override                    
									public void onPathWaypointStarted(PathModifier pPathModifier,                                    IEntity pEntity, int pWaypointIndex) {
										s_pig.animate(new long[]{100, 100, 100, 100}, 0, 3, true);
									}
									public void onPathWaypointFinished(PathModifier pPathModifier,                                    IEntity pEntity, int pWaypointIndex) {
									}

									@Override
									public void onPathFinished(PathModifier pPathModifier, IEntity pEntity) {
									}

									@Override
									public void onPathStarted(PathModifier pPathModifier, IEntity pEntity) {
									}
								}),
								new RotationModifier(2.5f, 0, 360 * 4)
						)
				)
		);
		s_pig.registerEntityModifier(leftAndRightAndFront);
	} 

	private void initCow() {
		// The copy is flipped rather than the shared region in ResData, so the flip applies only
		// to this cow.
		TiledTextureRegion tr = ResData.getInstance().tr_crasher.deepCopy();
		tr.setFlippedHorizontal(true);
		s_cow = new AnimatedSprite(0, 0, tr);
		s_cow.animate(new long[]{100, 100, 100}, 0, 2, true);

		// The cow crosses 2000 px in 9.5 s, about 210 px per second; starting at x -1300 puts a
		// long stretch off the left edge between passes.
		PathModifier.Path path = new PathModifier.Path(2).to(-1300, 335).to(700, 335);
		LoopEntityModifier leftAndRightAndFront = new LoopEntityModifier(
				//无限循环
				null, -1, null,
				new PathModifier(9.5f, path)
		);
		s_cow.registerEntityModifier(leftAndRightAndFront);
	}

	//显示设置菜单
	private void showSettingMenu() {
		// The bar's visibility is the open state, and the switches' touch areas exist only while
		// it is open, so hidden switches cannot be pressed.
		if (s_setting_vbar.isVisible()) {
			s_setting_vbar.setVisible(false);
			s_switchSound.setVisible(false);
			s_switchMusic.setVisible(false);
			this.unregisterTouchArea(s_switchSound);
			this.unregisterTouchArea(s_switchMusic);
		} else {
			s_setting_vbar.setVisible(true);
			s_switchSound.setVisible(true);
			s_switchMusic.setVisible(true);
			this.registerTouchArea(s_switchSound);
			this.registerTouchArea(s_switchMusic);
		}
	}
	
	//显示更多内容
	private void showMoreContentMenu() {
		if (s_moreContent_vbar.isVisible()) {
			// Frame 1 marks the more-content button as open and frame 0 as closed.
			s_moreContent.stopAnimation(0);
			s_moreContent_vbar.setVisible(false);
			s_help.setVisible(false);
			s_about.setVisible(false);
			this.unregisterTouchArea(s_help);
			this.unregisterTouchArea(s_about);
		} else {
			s_moreContent.stopAnimation(1);
			s_moreContent_vbar.setVisible(true);
			s_help.setVisible(true);
			s_about.setVisible(true);
			this.registerTouchArea(s_help);
			this.registerTouchArea(s_about);
		}
	}

	private void addStars() {
		AnimatedSprite animatedSprite;
		// Each star gets its own copy of the region and cycles frames 0 to 8 at 120 ms each; its
		// scale grows from 1.0 to 1.8 over 1.1 s, then jumps back to 1.0 as the loop restarts.
		animatedSprite = new AnimatedSprite(600, 20, ResData.getInstance().tr_menuStar.deepCopy());
		animatedSprite.animate(new long[] { 120, 120, 120, 120, 120, 120, 120, 120, 120 }, 0, 8, true);
		animatedSprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, 
				new ScaleModifier(1.1f, 1.0f, 1.8f)));
		this.getChild(BACKGROUND).attachChild(animatedSprite);

		this.s_star1 = animatedSprite;

		animatedSprite = new AnimatedSprite(350, 50, ResData.getInstance().tr_menuStar.deepCopy());
		animatedSprite.animate(new long[] { 150, 150, 150, 150, 150, 150, 150, 150, 150 }, 0, 8, true);
		animatedSprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, 
				new ScaleModifier(1.5f, 1.0f, 2.5f)));
		this.getChild(BACKGROUND).attachChild(animatedSprite);
		this.s_star2 = animatedSprite;

		animatedSprite = new AnimatedSprite(750, 100, ResData.getInstance().tr_menuStar.deepCopy());
		animatedSprite.animate(new long[] { 150, 150, 150, 150, 150, 150, 150, 150, 150 }, 0, 8, true);
		animatedSprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, 
				new ScaleModifier(1.5f, 1.0f, 1.8f)));
		this.getChild(BACKGROUND).attachChild(animatedSprite);
		this.s_star3 = animatedSprite;
	}

	private void addMeteor() {
		Sprite sprite;
		sprite = new Sprite(0, 0, ResData.getInstance().tr_menuMeteor);
		sprite.setRotation(-25.0f);
		// Both meteors are tilted -25 degrees and loop along straight lines: this one from (800,
		// 0) to (0, 300) in 7 s, the second from (1200, -400) to (-400, 600) in 6 s.
		final PathModifier.Path path1 = new PathModifier.Path(2).to(800, 0).to(0, 300);
		sprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, 
				new ParallelEntityModifier(new PathModifier(7, path1))));
		this.getChild(BACKGROUND).attachChild(sprite);
		this.s_meteor1 = sprite;

		sprite = new Sprite(0, 0, ResData.getInstance().tr_menuMeteor);
		sprite.setRotation(-25.0f);
		final PathModifier.Path path2 = new PathModifier.Path(2).to(1200, -400).to(-400, 600);
		sprite.registerEntityModifier(new LoopEntityModifier(null, -1, null, 
				new ParallelEntityModifier(new PathModifier(6, path2))));
		this.getChild(BACKGROUND).attachChild(sprite);
		this.s_meteor2 = sprite;
	}

	//加载排行榜
	private void loadRanking() {
		// MSG_SCORELOOP_SUBMIT carries the high score under "distance" as a double; the int widens
		// without loss.
		Message msg = new Message();
		msg.what = Constant.MSG_SCORELOOP_SUBMIT;
		Bundle bd = new Bundle();
		bd.putDouble("distance", this.highScore);
		msg.setData(bd);
		// The submit itself is left to the activity's handler.
		BiuBiuPigActivity.getInstance().gameHandler.sendMessage(msg);
	}

	//隐藏礼物
	public void removeGift() {
		// There is only a sprite to remove when createScene built the gift, that is when
		// Constant.FLAG_VOTE was false.
		this.s_gift.detachSelf();
		this.unregisterTouchArea(this.s_gift);
	}
}
