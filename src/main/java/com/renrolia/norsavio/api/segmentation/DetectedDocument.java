/*
 * Holds one detection result: a name, four corner points stored as eight floats, and a score.
 * Corners are read back as floats in stored order, x then y for corners 0 to 3, or rounded to ints
 * with Math.round. Rounding goes half up, so 12.5 becomes 13 and -12.5 becomes -12.
 */
package com.renrolia.norsavio.api.segmentation;

import java.util.ArrayList;
import java.util.List;

public class DetectedDocument {

    private final String name;
    private float corner0X;
    private float corner0Y;
    private float corner1X;
    private float corner1Y;
    private float corner2X;
    private float corner2Y;
    private float corner3X;
    private float corner3Y;
    private final float score;

    /**
     * Package-private, so instances can only be made inside this package, as
     * TfliteDocumentSegmenter.buildResult does.
     */
    DetectedDocument(String name, float corner0X, float corner0Y, float corner1X, float corner1Y, float corner2X,
                     float corner2Y, float corner3X, float corner3Y, float score) {

        this.name = name;
        this.corner0X = corner0X;
        this.corner0Y = corner0Y;
        this.corner1X = corner1X;
        this.corner1Y = corner1Y;
        this.corner2X = corner2X;
        this.corner2Y = corner2Y;
        this.corner3X = corner3X;
        this.corner3Y = corner3Y;
        this.score = score;
    }

    /**
     * Builds a new list on each call, so callers may change it without touching this object; the
     * order is x0, y0, x1, y1, x2, y2, x3, y3.
     */
    public List<Integer> getCornersAsInts() {
        List<Integer> tempPoints = new ArrayList<>();
        tempPoints.add(Math.round(corner0X));
        tempPoints.add(Math.round(corner0Y));
        tempPoints.add(Math.round(corner1X));
        tempPoints.add(Math.round(corner1Y));
        tempPoints.add(Math.round(corner2X));
        tempPoints.add(Math.round(corner2Y));
        tempPoints.add(Math.round(corner3X));
        tempPoints.add(Math.round(corner3Y));
        return tempPoints;
    }

    /**
     * Same order as getCornersAsInts, but with the stored values unrounded.
     */
    public List<Float> getCornersAsFloats() {
        List<Float> tempPoints = new ArrayList<>();
        tempPoints.add(corner0X);
        tempPoints.add(corner0Y);
        tempPoints.add(corner1X);
        tempPoints.add(corner1Y);
        tempPoints.add(corner2X);
        tempPoints.add(corner2Y);
        tempPoints.add(corner3X);
        tempPoints.add(corner3Y);
        return tempPoints;
    }

    public float getScore() {
        return this.score;
    }

    @Override
    public String toString() {
        return name;
    }

}
