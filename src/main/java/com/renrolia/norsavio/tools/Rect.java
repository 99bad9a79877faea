/*
 * A mutable integer rectangle with public fields and matching accessors; area is width times
 * height, with no check for negative sizes.
 */
package com.renrolia.norsavio.tools;

/**
 * An integer rectangle: top-left corner, width and height.
 */
public class Rect {

    public int x;
    public int y;
    public int width;
    public int height;

    public Rect() {
    }

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** The values are truncated to whole pixels. */
    public Rect(double x, double y, double width, double height) {
        // The casts drop the fraction toward zero, so (-1.7, 2.9, 10.5, 4.2) becomes {-1, 2,
        // 10x4}.
        this((int) x, (int) y, (int) width, (int) height);
    }

    public int area() {
        return width * height;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        // Prints as {x, y, widthxheight}, for example {5, 7, 20x10}.
        return "{" + x + ", " + y + ", " + width + "x" + height + "}";
    }
}
