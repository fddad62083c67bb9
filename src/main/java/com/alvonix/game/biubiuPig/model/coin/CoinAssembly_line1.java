/*
 * Places 32 coins along one segment of eight grounds, four coins per ground, and shapes each group
 * of four by that ground's type. The segment is the grounds at positions index*8 to index*8+7 in
 * groundList. Coins are one column step apart with no extra gap between grounds, so coin n sits at
 * x_start plus n steps.
 */
package com.alvonix.game.biubiuPig.model.coin;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.model.ground.Ground;

import java.util.List;

/**
 * 横线 型金币阵列
 * 
 */
public class CoinAssembly_line1 implements ICoinAssembly
{
    
    /**
     * 按第 index 段中每块地面的类型，在其上方排布四枚金币
     * 
     */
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
        // This is the number of grounds per segment. groundList must hold at least index*8+8
        // entries, or get throws IndexOutOfBoundsException. For index 2, the grounds read are 16
        // to 23.
        int coinCount = 8;
        float distance_w = coin_w + 8.0f;
        float distance_h = coin_h;
        
        for (int j = 0; j < coinCount; j++)
        {
            int groundType = groundList.get(index * coinCount + j).getType();
            
            // The previous pass left x on that ground's fourth coin, so one more step puts this
            // ground's first coin right after it.
            if (j > 0)
            {
                x = x + distance_w;
            }
            
            float y1 = y_init;// 金币 Y 坐标
            float y2 = y_init;
            float y3 = y_init;
            float y4 = y_init;
            
            // Unlisted types keep all four coins on y_init. A small hole gives an arch of 1.5, 3,
            // 3 and 1.5 rows, BIG_L climbs from 1 to 4, BIG_M stays at 4, and BIG_R descends from
            // 4 to 1.
            switch (groundType)
            {
                case Constant.GROUND_TYPE_HOLE_SMALL:
                {
                    // The float cast is needed because 1.5 is a double literal.
                    y1 = (float) (y_init - 1.5 * distance_h);// 0
                    y2 = y_init - 3 * distance_h;// 1
                    y3 = y_init - 3 * distance_h;// 2
                    y4 = (float) (y_init - 1.5 * distance_h);// 3
                    break;
                }
                case Constant.GROUND_TYPE_HOLE_BIG_L:
                {
                    y1 = y_init - 1 * distance_h;// 0
                    y2 = y_init - 2 * distance_h;// 1
                    y3 = y_init - 3 * distance_h;// 2
                    y4 = y_init - 4 * distance_h;// 3
                    break;
                }
                case Constant.GROUND_TYPE_HOLE_BIG_M:
                {
                    y1 = y_init - 4 * distance_h;// 0
                    y2 = y_init - 4 * distance_h;// 1
                    y3 = y_init - 4 * distance_h;// 2
                    y4 = y_init - 4 * distance_h;// 3
                    break;
                }
                case Constant.GROUND_TYPE_HOLE_BIG_R:
                {
                    y1 = y_init - 4 * distance_h;// 0
                    y2 = y_init - 3 * distance_h;// 1
                    y3 = y_init - 2 * distance_h;// 2
                    y4 = y_init - 1 * distance_h;// 3
                    break;
                }
            }
            
            Point c1 = new Point(x, y1);
            coinList.add(c1);
            
            x = x + distance_w;
            Point c2 = new Point(x, y2);
            coinList.add(c2);
            
            x = x + distance_w;
            Point c3 = new Point(x, y3);
            coinList.add(c3);
            
            x = x + distance_w;
            Point c4 = new Point(x, y4);
            coinList.add(c4);
        }
    }
    
}
