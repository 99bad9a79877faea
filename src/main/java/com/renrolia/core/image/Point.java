/*
 * Immutable pair of pixel coordinates; toString prints, for example, "(1.5, 2.0)".
 */
package com.renrolia.core.image;

/**
 * A point of an image, in pixels.
 */
public class Point {

    private final double x;
    private final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
