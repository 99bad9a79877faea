package com.renrolia.core.image;

/**
 * The basic rectangle class.
 */
public class Rectangle implements Shape, Comparable<Rectangle> {
	
	protected Point origin;
	protected int width;
	protected int height;

	/**
	 * Leaves origin null.
	 */
	public Rectangle () {}

	public Rectangle(int x, int y, int width, int height) {
		super();
		this.origin = new Point(x,y);
		this.width = width;
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

	public Point getOrigin() {
		return origin;
	}

	public int getWidth() {
		return width;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}

	public void setOrigin(Point origin) {
		this.origin = origin;
	}

	public void setWidth(int width) {
		this.width = width;
	}
	
	/**
	 * Returns the area of the rectangle. This is simply the product of width*height
	 * @return
	 * 		The area as integer
	 */
	public int area() {
		// The int product can overflow for very large sides.
		return this.width*this.height;
	}

	@Override
	public int compareTo(Rectangle r) {
		int area1 = this.area();
		int area2 = r.area();
		if (area1<area2)
			return -1;
		else if (area1>area2)
			return 1;
		return 0;
	}
}
