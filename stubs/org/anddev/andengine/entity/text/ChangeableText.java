// Stand-in for the GLES1 AndEngine (no registry serves it): runs the game's logic, draws nothing.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

/** A text of at most its maximum length; longer texts are cut. */
public class ChangeableText extends Shape {
	private final int mMaximumLength;
	private String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText,
			final int pCharactersMaximum) {
		// Width and height stay 0 here, while AndEngine sizes the text from its font.
		super(pX, pY, 0, 0);
		this.mMaximumLength = pCharactersMaximum;
		setText(pText);
	}

	public void setText(final String pText) {
		this.mText = pText.length() > this.mMaximumLength ? pText.substring(0, this.mMaximumLength) : pText;
	}

	public String getText() {
		return this.mText;
	}
}
