/*
 * Turns asset names into engine textures, fonts, music and sounds. Files are resolved through the
 * context held by AndEnviroment, so initContext must run first. The image helpers read only the
 * image bounds to size the region, and the audio helpers confirm the file exists before wrapping a
 * player object. A failure surfaces as an IllegalStateException that carries the name or path.
 */
package org.obvorio.anddev.utils;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Loads the game's assets: images from gfx/NAME.dat, fonts from font/NAME.ttf, music and sounds
 * from mfx/NAME.EXT. A missing asset fails at once.
 */
public class AndResourceLoader {

	/**
	 * A region of the image's own size on a texture of pWidth by pHeight.
	 */
	public static TextureRegion getTexture_dat(final int pWidth, final int pHeight, final String pName) {
		// The caller chooses the texture size, and the region takes the decoded width and height:
		// a 100x40 image on a 128x64 texture gives a 100x40 region.
		final BitmapFactory.Options size = readSize(pName);
		return new TextureRegion(new Texture(pWidth, pHeight), size.outWidth, size.outHeight);
	}

	/**
	 * The image cut into pColumns by pRows tiles.
	 */
	public static TiledTextureRegion getTexture_dat(final int pWidth, final int pHeight, final String pName,
			final int pColumns, final int pRows) {
		final BitmapFactory.Options size = readSize(pName);
		// The region splits the decoded size evenly into tiles: a 300x100 image in 3 columns and 1
		// row gives 100x100 tiles.
		return new TiledTextureRegion(new Texture(pWidth, pHeight), size.outWidth, size.outHeight, pColumns, pRows);
	}

	public static Font getFont(final String pName, final int pSize, final int pColor) {
		final Typeface typeface = Typeface.createFromAsset(assets(), "font/" + pName + ".ttf");
		// Each font gets its own 256x256 texture. A missing ttf file is not caught here, unlike
		// the other assets, which go through readSize or checkAsset.
		return new Font(new Texture(256, 256), typeface, pSize, true, pColor);
	}

	public static AndMusic getMusic(final String pName, final String pExtension) {
		// Opening and closing the stream only proves the file exists before the wrapper is built.
		checkAsset("mfx/" + pName + "." + pExtension);
		return new AndMusic(new Music());
	}

	public static AndSound getSound(final String pName, final String pExtension) {
		checkAsset("mfx/" + pName + "." + pExtension);
		return new AndSound(new Sound());
	}

	private static AssetManager assets() {
		return AndEnviroment.getInstance().getContext().getAssets();
	}

	private static BitmapFactory.Options readSize(final String pName) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Bounds-only decoding fills outWidth and outHeight without allocating pixels, so sizing a
		// large sheet stays cheap.
		options.inJustDecodeBounds = true;
		// try-with-resources closes the stream even when decoding throws.
		try (InputStream in = assets().open("gfx/" + pName + ".dat")) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			// Rethrown unchecked so callers need no throws clause; the cause keeps the IO detail.
			throw new IllegalStateException("Missing image asset " + pName, e);
		}
		return options;
	}

	private static void checkAsset(final String pPath) {
		try {
			assets().open(pPath).close();
		} catch (IOException e) {
			throw new IllegalStateException("Missing asset " + pPath, e);
		}
	}
}
