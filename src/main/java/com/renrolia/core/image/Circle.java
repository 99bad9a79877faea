package com.renrolia.core.image;

import java.util.List;

/**
 * Class representing a circle.
 * 
 */
public class Circle implements Shape {

    /**
     * Center of the circle.
     */
    protected Point center;
    
    /**
     * Method used for determine that this is a circle.
     */
    protected int methodUsed;
    
    /**
     * Other circles to be considered.
     */
    List<Circle> otherCircles;	
	
    /**
     * Radius of the circle.
     */
    protected float radius;

    /**
     * Constructor of the circle setting center and radius.
     * 
     * @param x X coordinate of the center.
     * @param y Y coordinate of the center.
     * @param r Radius of the circle.
     */
    public Circle (float x, float y, float r) {
        // The radius is stored as given. No check is made for negative values.
        this.center = new Point(x, y);
        this.radius = r;
    }
    
    /**
     * Empty constructor for the circle.
     */
    public Circle () {
    }
    
    /**
     * Returns the center of the circle.
     * @return Center of the circle.
     */
    public Point getCenter() {
		return center;
	}

    /**
     * Returns the method used for determining that this is a circle.
     * @return Method used for determine that this is a circle.
     */
    public int getMethodUsed() {
		return methodUsed;
	}

    /**
     * Returns the other circles to be considered.
     * @return Other circles to be considered.
     */
    public List<Circle> getOtherCircles() {
		// Null unless setOtherCircles has been called.
		return otherCircles;
	}

    /**
     * Returns the radius of the circle.
     * @return Radius of the circle.
     */
    public float getRadius() {
		return radius;
	}

    /**
     * Sets the center of the circle.
     * 
     * @param center Center of the circle.
     */
    public void setCenter(Point center) {
		this.center = center;
	}

    /**
     * Sets the method used for determining that this is a circle. 
     * 
     * @param methodUsed method used for determining that this is a circle. 
     */
    public void setMethodUsed(int methodUsed) {
		this.methodUsed = methodUsed;
	}

    /**
     * Set other circles to be considered.
     * 
     * @param otherCircles Other circles to be considered.
     */
    public void setOtherCircles(List<Circle> otherCircles) {
		this.otherCircles = otherCircles;
	}

    /**
     * Sets the radius of the circle.
     * 
     * @param radius Radius of the circle.
     */
    public void setRadius(float radius) {
		this.radius = radius;
	}

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
    	// Throws NullPointerException for a circle built with the empty constructor until
    	// setCenter is called, because center is then null.
    	return "center: " + this.center.toString() + " , radius: " + this.radius;
    }
    
}
