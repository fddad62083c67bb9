/*
 * Adds no coins: getCoinArray leaves coinList untouched whatever grounds, index, start position or
 * coin size it is given.
 */
package com.alvonix.game.biubiuPig.model.coin;

import com.alvonix.game.biubiuPig.model.ground.Ground;

import java.util.List;

/**
 * 无金币
 * 
 */
public class CoinAssembly_null implements ICoinAssembly
{
    @Override
    public void getCoinArray(List<Point> coinList,
            List<Ground> groundList,
            int index,
            float x_start,
            float coin_w,
            float coin_h)
    {
        
    }
}
