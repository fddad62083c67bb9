/*
 * Animated sprite used by every pig form; its four constructors pass straight to AnimatedSprite,
 * and its one change is collision. Two shapes collide only when their centres are under 50 units
 * apart, so overlapping bounding rectangles alone do not count.
 */
package com.alvonix.game.biubiuPig.model.character;

import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

/*
 * 界面精灵基础类，重写部分与角色特征相关信息
 * 
 */
public class BaseCharacterSprite extends AnimatedSprite
{

	public BaseCharacterSprite(float pX, float pY, float pTileWidth,
			float pTileHeight, TiledTextureRegion pTiledTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion, pRectangleVertexBuffer);
	}

	public BaseCharacterSprite(float pX, float pY, float pTileWidth,
			float pTileHeight, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTileWidth, pTileHeight, pTiledTextureRegion);
	}

	public BaseCharacterSprite(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTiledTextureRegion, pRectangleVertexBuffer);
	}

	public BaseCharacterSprite(float pX, float pY,
			TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	@Override
	public boolean collidesWith(IShape pOtherShape) 
	{
		//使用空間中兩点之間的距離公式
		float self_x = this.getX()+this.getWidth()/2;
		float self_y = this.getY()+this.getHeight()/2;
		
		// Each centre is position plus half the size. For example, a 60x60 pig at (0,290) has
		// centre (30,320), and a 20x20 shape at (30,270) has centre (40,280); they are about 41.2
		// apart, which is a hit.
		float other_x =pOtherShape.getX()+pOtherShape.getWidth()/2;
		float other_y =pOtherShape.getY()+pOtherShape.getHeight()/2;
		//得到两个物体中心间的距离
		double distance = Math.pow(Math.pow((self_x-other_x),2)+Math.pow((self_y-other_y), 2), 0.5);
		//如果两个物体中心间的距离小于50则判断为相撞
		if(distance<50)
		{
			return true;
		}else
		{
			// The test is strict, so centres exactly 50 apart do not collide.
			return false;
		}
	}

}
