/*
 * Lays out two identical arrows of coin positions that point toward larger x, appending 68 points
 * to coinList column by column. Every column sits at x_start plus a whole number of column steps.
 * Rows are counted upward from a base line at two thirds of the screen height, so the layout
 * depends only on x_start, the coin size and the screen height. Each arrow is a shaft of six
 * columns, three coins tall, followed by a head of 7, 5, 3 and 1 coins centred on the shaft's
 * middle row.
 */
package com.alvonix.game.biubiuPig.model.coin;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.model.ground.Ground;

import java.util.List;

/**
 * 构成“箭头”的 金币阵列
 * 
 */
public class CoinAssembly_arrow implements ICoinAssembly
{
    
    /**
     * Appends to the caller's list without clearing it and returns nothing. With coin_w 32 the
     * column step is 40, so the first arrow covers x_start+200 to x_start+560 and the second
     * covers x_start+760 to x_start+1120.
     */
    @Override
    public void getCoinArray(List<Point> coinList,
            List<Ground> groundList,
            int index,
            float x_start,
            float coin_w,
            float coin_h)
    {
        // If SCREEN_HEIGHT is an int, the product is divided in integer arithmetic and truncated
        // before it becomes a float. Row k sits at y_init minus k times distance_h.
        float y_init = Constant.SCREEN_HEIGHT * 2 / 3; // 金币的基准 Y 坐标
        // Columns get an extra 8 beyond the coin width, while rows are packed at exactly one coin
        // height.
        float distance_w = coin_w + 8.0f;
        float distance_h = coin_h;
        
        // The first shaft column starts five column steps after x_start, so columns 0 to 4 stay
        // empty.
        float x = x_start + 5 * distance_w;
        // Shaft coins occupy rows 2 to 4, so the shaft's middle row, row 3, lines up with the
        // single tip coin.
        float y = y_init - 2 * distance_h;
        
        // Within a column, points are added from row 2 upward, and columns are added in increasing
        // x, so list order follows this sweep.
        Point c1 = new Point(x, y);
        coinList.add(c1);
        
        y = y - distance_h;
        Point c2 = new Point(x, y);
        coinList.add(c2);
        
        y = y - distance_h;
        Point c3 = new Point(x, y);
        coinList.add(c3);
        
        // ----------------------------------------------------
        x = x + distance_w;
        // Each shaft column resets y to row 2 and climbs one row per coin, and all six columns (c1
        // to c18) repeat this.
        y = y_init - 2 * distance_h;
        
        Point c4 = new Point(x, y);
        coinList.add(c4);
        
        y = y - distance_h;
        Point c5 = new Point(x, y);
        coinList.add(c5);
        
        y = y - distance_h;
        Point c6 = new Point(x, y);
        coinList.add(c6);
        
        // ----------------------------------------------------
        x = x + distance_w;
        y = y_init - 2 * distance_h;
        
        Point c7 = new Point(x, y);
        coinList.add(c7);
        
        y = y - distance_h;
        Point c8 = new Point(x, y);
        coinList.add(c8);
        
        y = y - distance_h;
        Point c9 = new Point(x, y);
        coinList.add(c9);
        
        // ----------------------------------------------------
        x = x + distance_w;
        y = y_init - 2 * distance_h;
        
        Point c10 = new Point(x, y);
        coinList.add(c10);
        
        y = y - distance_h;
        Point c11 = new Point(x, y);
        coinList.add(c11);
        
        y = y - distance_h;
        Point c12 = new Point(x, y);
        coinList.add(c12);
        
        // ----------------------------------------------------
        x = x + distance_w;
        y = y_init - 2 * distance_h;
        
        Point c13 = new Point(x, y);
        coinList.add(c13);
        
        y = y - distance_h;
        Point c14 = new Point(x, y);
        coinList.add(c14);
        
        y = y - distance_h;
        Point c15 = new Point(x, y);
        coinList.add(c15);
        
        // ----------------------------------------------------
        x = x + distance_w;
        y = y_init - 2 * distance_h;
        
        Point c16 = new Point(x, y);
        coinList.add(c16);
        
        y = y - distance_h;
        Point c17 = new Point(x, y);
        coinList.add(c17);
        
        y = y - distance_h;
        Point c18 = new Point(x, y);
        coinList.add(c18);
        
        // ----------------------------------------------------
        x = x + distance_w;
        // This is the first head column at column 11: rows 0 to 6, seven coins, the tallest column
        // of the arrow.
        y = y_init;
        
        Point c19 = new Point(x, y);
        coinList.add(c19);
        
        y = y - distance_h;
        Point c20 = new Point(x, y);
        coinList.add(c20);
        
        y = y - distance_h;
        Point c21 = new Point(x, y);
        coinList.add(c21);
        
        y = y - distance_h;
        Point c22 = new Point(x, y);
        coinList.add(c22);
        
        y = y - distance_h;
        Point c23 = new Point(x, y);
        coinList.add(c23);
        
        y = y - distance_h;
        Point c24 = new Point(x, y);
        coinList.add(c24);
        
        y = y - distance_h;
        Point c25 = new Point(x, y);
        coinList.add(c25);
        
        // ----------------------------------------------------
        x = x + distance_w;
        // Rows 1 to 5. Each further head column drops one row at each end and keeps row 3 as its
        // centre.
        y = y_init - distance_h;
        
        Point c26 = new Point(x, y);
        coinList.add(c26);
        
        y = y - distance_h;
        Point c27 = new Point(x, y);
        coinList.add(c27);
        
        y = y - distance_h;
        Point c28 = new Point(x, y);
        coinList.add(c28);
        
        y = y - distance_h;
        Point c29 = new Point(x, y);
        coinList.add(c29);
        
        y = y - distance_h;
        Point c30 = new Point(x, y);
        coinList.add(c30);
        
        // ----------------------------------------------------
        x = x + distance_w;
        // Rows 2 to 4, the same span as the shaft, but here it is the head's third column at
        // column 13.
        y = y_init - 2 * distance_h;
        
        Point c31 = new Point(x, y);
        coinList.add(c31);
        
        y = y - distance_h;
        Point c32 = new Point(x, y);
        coinList.add(c32);
        
        y = y - distance_h;
        Point c33 = new Point(x, y);
        coinList.add(c33);
        
        // ----------------------------------------------------
        x = x + distance_w;
        // The tip is a single coin on row 3 at column 14, which ends the first arrow.
        y = y_init - 3 * distance_h;
        
        Point c34 = new Point(x, y);
        coinList.add(c34);
        
        // ----------------------------------------------------------------------
        x = x + 5 * distance_w;
        // Skipping five steps leaves columns 15 to 18 empty. The second arrow starts at column 19,
        // exactly 14 steps after the first, and repeats its shape coin for coin.
        y = y_init - 2 * distance_h;
        
        Point c35 = new Point(x, y);
        coinList.add(c35);
        
        y = y - distance_h;
        Point c36 = new Point(x, y);
        coinList.add(c36);
        
        y = y - distance_h;
        Point c37 = new Point(x, y);
        coinList.add(c37);
        
        // ----------------------------------------------------
        x = x + distance_w;
        y = y_init - 2 * distance_h;
        
        Point c38 = new Point(x, y);
        coinList.add(c38);
        
        y = y - distance_h;
        Point c39 = new Point(x, y);
        coinList.add(c39);
        
        y = y - distance_h;
        Point c40 = new Point(x, y);
        coinList.add(c40);
        
        // ----------------------------------------------------
        x = x + distance_w;
        y = y_init - 2 * distance_h;
        
        Point c41 = new Point(x, y);
        coinList.add(c41);
        
        y = y - distance_h;
        Point c42 = new Point(x, y);
        coinList.add(c42);
        
        y = y - distance_h;
        Point c43 = new Point(x, y);
        coinList.add(c43);
        
        // ----------------------------------------------------
        x = x + distance_w;
        y = y_init - 2 * distance_h;
        
        Point c44 = new Point(x, y);
        coinList.add(c44);
        
        y = y - distance_h;
        Point c45 = new Point(x, y);
        coinList.add(c45);
        
        y = y - distance_h;
        Point c46 = new Point(x, y);
        coinList.add(c46);
        
        // ----------------------------------------------------
        x = x + distance_w;
        y = y_init - 2 * distance_h;
        
        Point c47 = new Point(x, y);
        coinList.add(c47);
        
        y = y - distance_h;
        Point c48 = new Point(x, y);
        coinList.add(c48);
        
        y = y - distance_h;
        Point c49 = new Point(x, y);
        coinList.add(c49);
        
        // ----------------------------------------------------
        x = x + distance_w;
        y = y_init - 2 * distance_h;
        
        Point c50 = new Point(x, y);
        coinList.add(c50);
        
        y = y - distance_h;
        Point c51 = new Point(x, y);
        coinList.add(c51);
        
        y = y - distance_h;
        Point c52 = new Point(x, y);
        coinList.add(c52);
        
        // ----------------------------------------------------
        x = x + distance_w;
        // This seven-coin column at column 25 is the second arrow's tallest head column; the 0
        // times factor just gives the base row.
        y = y_init - 0 * distance_h;
        
        Point c53 = new Point(x, y);
        coinList.add(c53);
        
        y = y - distance_h;
        Point c54 = new Point(x, y);
        coinList.add(c54);
        
        y = y - distance_h;
        Point c55 = new Point(x, y);
        coinList.add(c55);
        
        y = y - distance_h;
        Point c56 = new Point(x, y);
        coinList.add(c56);
        
        y = y - distance_h;
        Point c57 = new Point(x, y);
        coinList.add(c57);
        
        y = y - distance_h;
        Point c58 = new Point(x, y);
        coinList.add(c58);
        
        y = y - distance_h;
        Point c59 = new Point(x, y);
        coinList.add(c59);
        
        // ----------------------------------------------------
        x = x + distance_w;
        // Five coins, rows 1 to 5, at column 26.
        y = y_init - 1 * distance_h;
        
        Point c60 = new Point(x, y);
        coinList.add(c60);
        
        y = y - distance_h;
        Point c61 = new Point(x, y);
        coinList.add(c61);
        
        y = y - distance_h;
        Point c62 = new Point(x, y);
        coinList.add(c62);
        
        y = y - distance_h;
        Point c63 = new Point(x, y);
        coinList.add(c63);
        
        y = y - distance_h;
        Point c64 = new Point(x, y);
        coinList.add(c64);
        
        // ----------------------------------------------------
        x = x + distance_w;
        // Three coins, rows 2 to 4, at column 27.
        y = y_init - 2 * distance_h;
        
        Point c65 = new Point(x, y);
        coinList.add(c65);
        
        y = y - distance_h;
        Point c66 = new Point(x, y);
        coinList.add(c66);
        
        y = y - distance_h;
        Point c67 = new Point(x, y);
        coinList.add(c67);
        
        // ----------------------------------------------------
        x = x + distance_w;
        // The final tip coin is at row 3 in column 28, so x ends at x_start plus 28 column steps.
        y = y_init - 3 * distance_h;
        
        Point c68 = new Point(x, y);
        coinList.add(c68);
    }
    
}
