/*
 * A mutable coin position with value equality on both coordinates. Changing it with set changes
 * its hash, so it must not change while it sits in a hash-based collection.
 */
package com.alvonix.game.biubiuPig.model.coin;

/**
 * Where a coin lies. Two points are equal when x and y are, so a collected coin is found by its
 * sprite's position.
 */
public class Point {
	public float x;
	public float y;

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Point)) {
			return false;
		}
		Point p = (Point) o;
		return x == p.x && y == p.y;
	}

	@Override
	public int hashCode() {
		// Mixes the bit patterns of both coordinates, so equal points always hash alike; for
		// example, (1, 0) gives 31 times the bits of 1.0f plus 0.
		return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
	}
}
