package com.renrolia.core.image;

import java.util.List;

/**
 * Class representing "connected regions" found in binary images.
 * 
 */
public class ConnectedRegions {

	/**
	 * Image containing the connected regions found (BinaryImage).
	 */
	public BinaryImage connected;

	/**
	 * Rectangle that is closer to some predefined center (could be of any size).
	 */
	public Rectangle closestCenterRect;
	
	/**
	 * Biggest (Max.) rectangle in the connected regions found in the binary image.
	 */
	public Rectangle maxRect;

	/**
	 * list of biggest (Max.) rectangle in the connected regions found in the binary image.
	 */
	public List<Rectangle> maxRects;
	
	/**
	 * Smallest (Min.) rectangle in the connected regions found in the binary image.
	 */
	public Rectangle minRect;

}
