// Stand-in for the GLES1 AndEngine (no registry serves it): runs the game's logic, draws nothing.
package org.anddev.andengine.input.touch.controller;

/**
 * Declares none of AndEngine's touch-handling methods.
 */
public interface ITouchController {
}
