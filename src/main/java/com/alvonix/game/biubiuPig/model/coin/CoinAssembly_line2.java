/*
 * Lays out four repeats of a hump of coins two coins thick: 64 coins in 32 columns, starting at
 * x_start. Each loop pass places eight columns, each holding a coin at its height plus one a coin
 * height higher. The heights rise from the base line to two rows and fall back. Positions depend
 * only on x_start, the coin size and the screen height.
 */
package com.alvonix.game.biubiuPig.model.coin;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.model.ground.Ground;

import java.util.List;

/**
 * 横线 型金币阵列
 * 
 */
public class CoinAssembly_line2 implements ICoinAssembly
{
    
    @Override
    public void getCoinArray(List<Point> coinList,
            List<Ground> groundList,
            int index,
            float x_start,
            float coin_w,
            float coin_h)
    {
        float x = x_start;
        float y_init = Constant.SCREEN_HEIGHT * 2 / 3;
        // This is the number of humps. Each hump spans eight columns, so four humps cover columns
        // 0 to 31 after x_start.
        int coinCount = 4;
        float distance_w = coin_w + 8.0f;
        float distance_h = coin_h;
        
        for (int j = 0; j < coinCount; j++)
        {
            // The previous hump's eighth column is still at x, so this one step keeps the humps
            // contiguous with no gap.
            if (j > 0)
            {
                x = x + distance_w;
            }
            
            // The lower-coin heights of the eight columns are 0, 1, 1.5, 2, 1.5, 1, 0 and 0 rows.
            // They are the same on every pass.
            float y1 = y_init;// 金币 Y 坐标
            float y2 = y_init - 1 * distance_h;
            float y3 = y_init - 1.5f * distance_h;
            float y4 = y_init - 2 * distance_h;
            float y5 = y_init - 1.5f * distance_h;
            float y6 = y_init - 1 * distance_h;
            float y7 = y_init;
            float y8 = y_init;
            
            Point c1 = new Point(x, y1);
            coinList.add(c1);
            
            // Each column's second coin sits one row above its first, which makes the band two
            // coins thick.
            Point c2_8 = new Point(x, y1 - distance_h);
            coinList.add(c2_8);
            
            x = x + distance_w;
            Point c3 = new Point(x, y2);
            coinList.add(c3);
            
            Point c4_7 = new Point(x, y2 - distance_h);
            coinList.add(c4_7);
            
            x = x + distance_w;
            Point c5 = new Point(x, y3);
            coinList.add(c5);
            
            Point c6_6 = new Point(x, y3 - distance_h);
            coinList.add(c6_6);
            
            x = x + distance_w;
            Point c7 = new Point(x, y4);
            coinList.add(c7);
            
            Point c8_5 = new Point(x, y4 - distance_h);
            coinList.add(c8_5);
            
            x = x + distance_w;
            Point c9 = new Point(x, y5);
            coinList.add(c9);
            
            Point c10_4 = new Point(x, y5 - distance_h);
            coinList.add(c10_4);
            
            x = x + distance_w;
            Point c11 = new Point(x, y6);
            coinList.add(c11);
            
            Point c12_3 = new Point(x, y6 - distance_h);
            coinList.add(c12_3);
            
            x = x + distance_w;
            Point c13 = new Point(x, y7);
            coinList.add(c13);
            
            Point c14_2 = new Point(x, y7 - distance_h);
            coinList.add(c14_2);
            
            // This is the hump's last column; x is now seven steps past the start of the pass.
            x = x + distance_w;
            Point c15 = new Point(x, y8);
            coinList.add(c15);
            
            Point c16_1 = new Point(x, y8 - distance_h);
            coinList.add(c16_1);
        }
    }
}
