/*
 * Keeps coin positions as scene points in p_coinList and shows them through a fixed pool of
 * sprites that is repositioned every frame. create measures the coin size, fills the points from
 * the ground list and builds the pool. update scrolls the points left and pulls them toward the
 * pig while the magnet kind is active. It then redraws, turns pig–sprite collisions into counted
 * coins with a short explosion, and scrolls and retires those explosions. New patterns are
 * appended whenever the background change flag is set.
 */
package com.alvonix.game.biubiuPig.model.coin;

import android.util.Log;

import com.alvonix.game.biubiuPig.assist.CommonTools;
import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;
import com.alvonix.game.biubiuPig.assist.ResData;
import com.alvonix.game.biubiuPig.model.ground.Ground;
import com.alvonix.game.biubiuPig.scene.GameScene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.obvorio.anddev.utils.AndScene;

public class CoinManage {
	private static String logTag = "CoinManage";
	/**
	 * Sprite pool; any sprite not given a point is parked at x = SCREEN_WIDTH, y = 0.
	 */
	private List<AnimatedSprite> s_coinList = new ArrayList<AnimatedSprite>();
	/**
	 * Coin positions that drawCoin maps onto the pool each frame; collected coins are removed
	 * here, not from the pool.
	 */
	private List<Point> p_coinList = new ArrayList<Point>();
	/**
	 * Explosion sprites still animating; they scroll with the ground until their animation ends.
	 */
	private List<AnimatedSprite> s_explodeList = new ArrayList<AnimatedSprite>();
	private float coin_w, coin_h;

	public GameData create(GameScene gameScene, GameData gameData) {
		AnimatedSprite s_tmp = new AnimatedSprite(0, 0,
				ResData.getInstance().tr_coin);
		// The size must be known before createCoinList runs, since every pattern receives coin_w
		// and coin_h.
		coin_w = s_tmp.getWidth();
		coin_h = s_tmp.getHeight();

		List<Ground> groundList = gameData.getGroundList();
		
		/* 创建屏幕中新的金币阵列 */
		createCoinList(groundList, true);
		// The pool holds COIN_MAX_COUNT sprites, so at most that many on-screen coins can be shown
		// at once.
		initS_coinList(gameScene, Constant.COIN_MAX_COUNT);
		drawCoin(gameScene);

		return gameData;
	}

	public GameData update(GameScene gameScene, GameData gameData) {

		if (gameData.isFlag_changeBg()) {
			List<Ground> groundList = gameData.getGroundList();
			/* 创建屏幕中新的金币阵列 */
			createCoinList(groundList, false);
			Log.d(logTag, "生成新的金币数组");
		}

		float x;
		
		AnimatedSprite s_pig = gameData.getPigEntity().getS_pig();

		// 金币横向卷动
		for (int i = 0; i < p_coinList.size(); i++) {
			Point p = p_coinList.get(i);
			x = p.x - Constant.GROUND_SPEED;
			p_coinList.get(i).set(x, p.y);
		}

		// 磁铁效果开启时吸金币
		if (gameData.getPigEntity().getKind() == Constant.CHARACTER_KIND_MAGNET) {
			move4magnet(s_pig);
		}

		// 重画
		drawCoin(gameScene);

		// 小猪和金币碰撞了?
		for (int i = 0; i < s_coinList.size(); i++) {
			AnimatedSprite coin = s_coinList.get(i);
			// The check uses sprite positions just set by drawCoin, so it reflects this frame's
			// scroll and magnet moves.
			if (s_pig.collidesWith(coin)) {
				// 爆炸!
				AnimatedSprite s = new AnimatedSprite(0, 0,
						ResData.getInstance().tr_coinExplode.deepCopy());
				s.setPosition(coin.getX() - 20, coin.getY() - 20);
				// Plays frames 0 to 2 once at 100 ms each, so isAnimationRunning turns false after
				// about 300 ms; the sprite sits 20 up and left of the coin.
				s.animate(new long[] { 100, 100, 100 }, 0, 2, false);
				gameScene.getChild(AndScene.GAME_COIN).attachChild(s);
				s_explodeList.add(s);

				// 增加金币计数
				removeInPCoinList(coin);
				gameData.setCoinsNum(gameData.getCoinsNum() + 1);
				ResData.getInstance().sound_coin.play();
			}
		}

		// 爆炸也是自带移动和动画的
		for (int i = 0; i < s_explodeList.size(); i++) {
			// Finished explosions are detached and removed; i-- keeps the element shifted into
			// slot i from being skipped.
			if (!s_explodeList.get(i).isAnimationRunning()) {
				s_explodeList.get(i).detachSelf();
				s_explodeList.remove(i);
				i--;
			} else {
				AnimatedSprite s = s_explodeList.get(i);
				s_explodeList.get(i)
						.setPosition(s.getX() - Constant.GROUND_SPEED, s.getY());
			}
		}

		return gameData;
	}

	public void initS_coinList(GameScene gameScene, int nums) {
		AnimatedSprite sprite;
		for (int i = 0; i < nums; i++) {
			sprite = new AnimatedSprite(Constant.SCREEN_WIDTH, 0,
					ResData.getInstance().tr_coin.deepCopy());
			sprite.stopAnimation(0);
			s_coinList.add(sprite);
			gameScene.getChild(AndScene.GAME_COIN).attachChild(sprite);
		}
	}

	public void drawCoin(GameScene gameScene) {
		// 先设置到屏幕外
		for (int i = 0; i < s_coinList.size(); i++) {
			s_coinList.get(i).setPosition(Constant.SCREEN_WIDTH, 0);
			s_coinList.get(i).stopAnimation(0);
		}

		// 根据p_coinList开始设置精灵在哪儿
		int n = 0;
		for (int i = 0; i < p_coinList.size(); i++) {
			Point p = p_coinList.get(i);
			// Only points strictly between 0 and SCREEN_WIDTH get a sprite, in list order; with a
			// pool of 3 and 5 visible points, the last 2 stay hidden until earlier ones scroll
			// off.
			if (p.x > 0 && p.x < Constant.SCREEN_WIDTH) {
				// 精灵用完了就不再画
				if (n >= s_coinList.size()) {
					return;
				}
				s_coinList.get(n).setPosition(p.x, p.y);
				n++;
			}
		}
	}

	public void createCoinList(List<Ground> groundList, boolean isInit) {
		/* 拼接每块地面类型 */
		String str = "";
		for (int i = 0; i < groundList.size(); i++) {
			str += "-" + groundList.get(i).getType();
		}

		// 一个金币图案占8块地面
		int coinGroupCount = groundList.size() / Constant.GROUND_NUMBER_IN_COINS;

		// Integer division drops leftover grounds: 20 grounds at 8 per group give 2 groups. On
		// calls after the first, group 0 gets no new pattern.
		int i_start = 0;
		if (!isInit)
			i_start = 1;

		for (int i = i_start; i < coinGroupCount; i++) {
			// 计算阵列的横向起点,注意我们用了i*8来跳过整整一组
			float x_start = groundList.get(i * Constant.GROUND_NUMBER_IN_COINS).getX();

			// 随机选择阵列
			ICoinAssembly ica;
			int n = CommonTools.getRadomNum(100);
			// For example, n = 25 falls through to line2, and n = 5 picks letter1.
			if (n > 60) {
				ica = new CoinAssembly_null();
			} else if (n > 30) {
				ica = new CoinAssembly_line1();
			} else if (n > 20) {
				ica = new CoinAssembly_line2();
			} else if (n > 10) {
				ica = new CoinAssembly_arrow();
			} else {
				ica = new CoinAssembly_letter1();
			}

			ica.getCoinArray(p_coinList, groundList, i, x_start, coin_w,
					coin_h);
		}
	}

	// 移除掉点
	public void removeInPCoinList(AnimatedSprite s) {
		// List.remove(Object) deletes the first point equal to the sprite's current position,
		// which drawCoin copied from that point.
		Point p = new Point(s.getX(), s.getY());
		p_coinList.remove(p);
	}

	private void move4magnet(AnimatedSprite s_pig) {
		float coin_h = ResData.getInstance().tr_coin.getHeight();
		float pig_x_center = s_pig.getX() + s_pig.getWidth() / 2;
		float pig_y_center = s_pig.getY() + s_pig.getHeight() / 2;
		float x, y;
		for (int i = 0; i < p_coinList.size(); i++) {
			Point p = p_coinList.get(i);

			// 金币和小猪处于同一个x区域内时吸附
			if ((Math.abs(p.x - pig_x_center) < Constant.SCREEN_WIDTH / 3)) {
				x = p.x;
				y = p.y;

				// 金币额外向左移动
				x = p.x - 8;

				// 上下的y移动,将金币半个身位移到和小猪中线重合为止!
				if ((p.y - pig_y_center) > (coin_h / 2)) {
					y = p.y - coin_h / 2;
					if (y < pig_y_center) {
						y = p.y;
					}
				} else if ((p.y - pig_y_center) < (coin_h / 2)) {
					y = p.y + coin_h / 2;
					if (y > pig_y_center) {
						y = p.y;
					}
				}

				p_coinList.get(i).set(x, y);
			}
		}

	}
}
