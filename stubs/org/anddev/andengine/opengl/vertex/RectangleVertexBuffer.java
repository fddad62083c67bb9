// Stand-in for the GLES1 AndEngine (no registry serves it): runs the game's logic, draws nothing.
package org.anddev.andengine.opengl.vertex;

/** A type only: nothing is drawn. */
public class RectangleVertexBuffer {
}
