/*
 * A coin pattern that appends its coin points for one ground group to p_coinList.
 */
package com.alvonix.game.biubiuPig.model.coin;

import com.alvonix.game.biubiuPig.model.ground.Ground;

import java.util.List;

public interface ICoinAssembly {
	void getCoinArray(List<Point> p_coinList, List<Ground> groundList,
			int groupIndex, float coinX, float coin_w, float coin_h);
}
