/*
 * Makes a half-size pig that, once the prop time runs out, asks to turn back into the normal kind.
 * Both of its sprites are scaled by 0.5 and moved 60 down. updatePig runs the parent update first,
 * then counts calls and overwrites the next kind in the returned GameData.
 */
package com.alvonix.game.biubiuPig.model.character;

import com.alvonix.game.biubiuPig.assist.Constant;
import com.alvonix.game.biubiuPig.assist.GameData;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

/**
 * Pig of CHARACTER_KIND_SMALL. Every update reports that kind until more than PROPS_KEEPTIME_SMALL
 * updates have passed, then reports CHARACTER_KIND_NORMAL once.
 */
public class SmallPig extends NoramlPig
{
    /**
     * Counts updatePig calls since creation or since the last switch back. With a limit of 100,
     * calls 1 to 100 report small and call 101 reports normal.
     */
    private long updateCount = 0;
    
    @Override
    public int getKind()
    {
        return Constant.CHARACTER_KIND_SMALL;
    }
    
    @Override
    public BaseCharacterSprite initSprite_pig()
    {
        // These are set before the superclass builds the sprite, so any use of them inside that
        // call sees the small pig's values.
        height_normal = 310;
        maxHeight_oneJump = 190;
        
        s_pig = super.initSprite_pig();
        s_pig.setScale(0.5f);
        s_pig.setPosition(s_pig.getX(), s_pig.getY() + 60);
        
        return s_pig;
    }
    
    @Override
    public AnimatedSprite initSprite_smoke()
    {
        s_smoke = super.initSprite_smoke();
        s_smoke.setScale(0.5f);
        s_smoke.setPosition(s_smoke.getX(), s_smoke.getY() + 60);
        
        return s_smoke;
    }
    
    @Override
    public GameData updatePig(GameData gameData)
    {
        GameData gd = super.updatePig(gameData);
        
        int characterNextKind = Constant.CHARACTER_KIND_SMALL;
        
        updateCount += 1;
        
        // 道具时间结束后变回普通猪
        if (updateCount > Constant.PROPS_KEEPTIME_SMALL)
        {
            characterNextKind = Constant.CHARACTER_KIND_NORMAL;
            
            // Because the count restarts at 0, a pig that keeps updating reports normal again
            // after another full period. The sprites also move 20 up on this call.
            updateCount = 0;
            
            s_pig.setPosition(s_pig.getX(), s_pig.getY() - 20);
            s_smoke.setPosition(s_smoke.getX(), s_smoke.getY() - 20);
        }
        
        gd.setCharacter_nextKind(characterNextKind);
        
        return gd;
    }
    
}
