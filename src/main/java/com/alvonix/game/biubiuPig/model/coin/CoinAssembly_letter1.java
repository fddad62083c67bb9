/*
 * Lays out a row of seven coin glyphs, each three columns wide and five rows tall, appending 74
 * points to coinList column by column. One empty column separates neighbouring glyphs, except for
 * a three-column gap before the last two, so the pattern runs from column 5 to column 33 after
 * x_start. Rows are counted upward from a base line at two thirds of the screen height. The layout
 * reads only x_start, the coin size and the screen height.
 */
package com.alvonix.game.biubiuPig.model.coin;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.model.ground.Ground;

import java.util.List;

/**
 * 字母形状的 金币阵列
 * 
 */
public class CoinAssembly_letter1 implements ICoinAssembly
{
    
    /**
     * Appends to the caller's list without clearing it. With coin_w 30 the column step is 33, so
     * the first column is at x_start+165 and the last at x_start+1089.
     */
    @Override
    public void getCoinArray(List<Point> coinList,
            List<Ground> groundList,
            int index,
            float x_start,
            float coin_w,
            float coin_h)
    {
        // This is row 0, the base of every glyph. Row k is y_init minus k coin heights, and 4 is
        // the highest row index used.
        float y_init = Constant.SCREEN_HEIGHT * 2 / 3; // 第一个金币的 Y 坐标
        // Columns are only 3 apart beyond the coin width, tighter than the 8 used by the arrow and
        // line assemblies.
        float distance_w = coin_w + 3.0f;
        float distance_h = coin_h;
        
        // The first glyph begins five column steps after x_start, the same leading space as the
        // arrow layout.
        float x = x_start + 5 * distance_w;
        float y = y_init;
        
        // A full column fills rows 0 to 4 from the bottom up: it adds a coin, then steps y up one
        // row.
        Point c1 = new Point(x, y);
        coinList.add(c1);
        y = y - distance_h;
        
        Point c2 = new Point(x, y);
        coinList.add(c2);
        y = y - distance_h;
        
        Point c3 = new Point(x, y);
        coinList.add(c3);
        y = y - distance_h;
        
        Point c4 = new Point(x, y);
        coinList.add(c4);
        y = y - distance_h;
        
        Point c5 = new Point(x, y);
        coinList.add(c5);
        
        // ----------------------------------------------------
        x = x + distance_w;
        // Only the middle row, row 2, lies between the two full columns of the first glyph.
        y = y_init - 2 * distance_h;
        
        Point c6 = new Point(x, y);
        coinList.add(c6);
        
        // ----------------------------------------------------
        x = x + distance_w;
        // Multiplying by 0 resets y to the base row; it equals y_init.
        y = y_init - 0 * distance_h;
        
        Point c7 = new Point(x, y);
        coinList.add(c7);
        y = y - distance_h;
        
        Point c8 = new Point(x, y);
        coinList.add(c8);
        y = y - distance_h;
        
        Point c9 = new Point(x, y);
        coinList.add(c9);
        y = y - distance_h;
        
        Point c10 = new Point(x, y);
        coinList.add(c10);
        y = y - distance_h;
        
        Point c11 = new Point(x, y);
        coinList.add(c11);
        
        // ----------------------------------------------------
        x = x + 2 * distance_w;
        // The second glyph starts two steps on, leaving column 8 empty. It is a full column, then
        // a base-row coin, then a full column.
        y = y_init - 0 * distance_h;
        
        Point c12 = new Point(x, y);
        coinList.add(c12);
        y = y - distance_h;
        
        Point c13 = new Point(x, y);
        coinList.add(c13);
        y = y - distance_h;
        
        Point c14 = new Point(x, y);
        coinList.add(c14);
        y = y - distance_h;
        
        Point c15 = new Point(x, y);
        coinList.add(c15);
        y = y - distance_h;
        
        Point c16 = new Point(x, y);
        coinList.add(c16);
        
        // ----------------------------------------------------
        x = x + 1 * distance_w;
        y = y_init - 0 * distance_h;
        
        Point c17 = new Point(x, y);
        coinList.add(c17);
        
        // x advances again inside the same glyph, so this full column is column 11, the glyph's
        // third.
        x = x + 1 * distance_w;
        y = y_init - 0 * distance_h;
        
        Point c18 = new Point(x, y);
        coinList.add(c18);
        y = y - distance_h;
        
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
        
        // ----------------------------------------------------
        x = x + 2 * distance_w;
        // The third glyph starts at column 13 with a full column; columns 14 and 15 follow with
        // partial rows.
        y = y_init - 0 * distance_h;
        
        Point c23 = new Point(x, y);
        coinList.add(c23);
        y = y - distance_h;
        
        Point c24 = new Point(x, y);
        coinList.add(c24);
        y = y - distance_h;
        
        Point c25 = new Point(x, y);
        coinList.add(c25);
        y = y - distance_h;
        
        Point c26 = new Point(x, y);
        coinList.add(c26);
        y = y - distance_h;
        
        Point c27 = new Point(x, y);
        coinList.add(c27);
        
        // ----------------------------------------------------
        x = x + 1 * distance_w;
        // Column 14 takes rows 1 and 2, then y is set straight to row 4 instead of stepping, which
        // leaves row 3 empty.
        y = y_init - 1 * distance_h;
        
        Point c28 = new Point(x, y);
        coinList.add(c28);
        y = y - distance_h;
        
        Point c29 = new Point(x, y);
        coinList.add(c29);
        y = y_init - 4 * distance_h;
        
        Point c30 = new Point(x, y);
        coinList.add(c30);
        
        // ----------------------------------------------------
        x = x + 1 * distance_w;
        // Column 15 has row 0, then restarts at row 2 and fills up to row 4, which leaves row 1
        // empty.
        y = y_init - 0 * distance_h;
        
        Point c31 = new Point(x, y);
        coinList.add(c31);
        y = y_init - 2 * distance_h;
        
        Point c32 = new Point(x, y);
        coinList.add(c32);
        y = y - distance_h;
        
        Point c33 = new Point(x, y);
        coinList.add(c33);
        y = y - distance_h;
        
        Point c34 = new Point(x, y);
        coinList.add(c34);
        
        // ----------------------------------------------------
        x = x + 2 * distance_w;
        // The fourth glyph, columns 17 to 19, repeats the third glyph's pattern coin for coin.
        y = y_init - 0 * distance_h;
        
        Point c35 = new Point(x, y);
        coinList.add(c35);
        y = y - distance_h;
        
        Point c36 = new Point(x, y);
        coinList.add(c36);
        y = y - distance_h;
        
        Point c37 = new Point(x, y);
        coinList.add(c37);
        y = y - distance_h;
        
        Point c38 = new Point(x, y);
        coinList.add(c38);
        y = y - distance_h;
        
        Point c39 = new Point(x, y);
        coinList.add(c39);
        
        // ----------------------------------------------------
        x = x + 1 * distance_w;
        y = y_init - 1 * distance_h;
        
        Point c40 = new Point(x, y);
        coinList.add(c40);
        y = y - distance_h;
        
        Point c41 = new Point(x, y);
        coinList.add(c41);
        y = y_init - 4 * distance_h;
        
        Point c42 = new Point(x, y);
        coinList.add(c42);
        
        // ----------------------------------------------------
        x = x + 1 * distance_w;
        y = y_init - 0 * distance_h;
        
        Point c43 = new Point(x, y);
        coinList.add(c43);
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
        x = x + 2 * distance_w;
        // The fifth glyph starts at column 21 with only rows 3 and 4. Column 23 mirrors this, and
        // the centre column 22 holds rows 0 to 2.
        y = y_init - 3 * distance_h;
        
        Point c47 = new Point(x, y);
        coinList.add(c47);
        y = y - distance_h;
        
        Point c48 = new Point(x, y);
        coinList.add(c48);
        
        // ----------------------------------------------------
        x = x + 1 * distance_w;
        // Column 22 fills rows 0 to 2, the rows the side columns leave empty.
        y = y_init - 0 * distance_h;
        
        Point c49 = new Point(x, y);
        coinList.add(c49);
        y = y - distance_h;
        
        Point c50 = new Point(x, y);
        coinList.add(c50);
        y = y - distance_h;
        
        Point c51 = new Point(x, y);
        coinList.add(c51);
        
        // ----------------------------------------------------
        x = x + 1 * distance_w;
        // Column 23 repeats column 21: rows 3 and 4.
        y = y_init - 3 * distance_h;
        
        Point c52 = new Point(x, y);
        coinList.add(c52);
        y = y - distance_h;
        
        Point c53 = new Point(x, y);
        coinList.add(c53);
        
        // ----------------------------------------------------
        x = x + 4 * distance_w;
        // Skipping four steps leaves columns 24 to 26 empty, a wider gap than between other
        // glyphs. The sixth glyph, columns 27 to 29, has the same shape as the second.
        y = y_init - 0 * distance_h;
        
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
        
        // ----------------------------------------------------
        x = x + 1 * distance_w;
        y = y_init - 0 * distance_h;
        
        Point c59 = new Point(x, y);
        coinList.add(c59);
        
        // This second x step inside the glyph makes column 29 its other full column.
        x = x + 1 * distance_w;
        y = y_init - 0 * distance_h;
        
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
        x = x + 2 * distance_w;
        // The seventh and last glyph starts at column 31 with a full column.
        y = y_init - 0 * distance_h;
        
        Point c65 = new Point(x, y);
        coinList.add(c65);
        y = y - distance_h;
        
        Point c66 = new Point(x, y);
        coinList.add(c66);
        y = y - distance_h;
        
        Point c67 = new Point(x, y);
        coinList.add(c67);
        y = y - distance_h;
        
        Point c68 = new Point(x, y);
        coinList.add(c68);
        y = y - distance_h;
        
        Point c69 = new Point(x, y);
        coinList.add(c69);
        
        // ----------------------------------------------------
        x = x + 1 * distance_w;
        // Column 32 has only rows 2 and 4; y is set directly to row 4 rather than stepped.
        y = y_init - 2 * distance_h;
        
        Point c70 = new Point(x, y);
        coinList.add(c70);
        y = y_init - 4 * distance_h;
        
        Point c71 = new Point(x, y);
        coinList.add(c71);
        
        // ----------------------------------------------------
        x = x + 1 * distance_w;
        // Column 33 fills rows 2 to 4 and closes the last glyph, after which 74 points have been
        // added.
        y = y_init - 2 * distance_h;
        
        Point c72 = new Point(x, y);
        coinList.add(c72);
        y = y - distance_h;
        
        Point c73 = new Point(x, y);
        coinList.add(c73);
        y = y - distance_h;
        
        Point c74 = new Point(x, y);
        coinList.add(c74);
    }
    
}
