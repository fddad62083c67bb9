/*
 * A camera-sized shape whose alpha sets how dark the scene beneath it is drawn.
 */
package org.obvorio.anddev.utils;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.Shape;

/**
 * Full-screen black layer on top of a scene; overlays dim the scene below through it.
 */
public class AndFadeLayer extends Shape {

	public AndFadeLayer() {
		// Sized from the engine's camera, so the engine must exist before any layer is built; the
		// layer starts fully transparent.
		super(0, 0, camera().getWidth(), camera().getHeight());
		setColor(0, 0, 0, 0);
	}

	private static Camera camera() {
		return AndEnviroment.getInstance().getEngine().getCamera();
	}

	/**
	 * 0 clears the layer, 1 blacks the scene out.
	 */
	public void setTransparency(final float pAlpha) {
		setAlpha(pAlpha);
	}
}
