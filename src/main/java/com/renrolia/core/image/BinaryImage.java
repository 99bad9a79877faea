package com.renrolia.core.image;

import com.renrolia.core.Logger;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Stack;

/**
 * Class representing a binary image (an image where each pixel is binary).
 * Implementation of: {@link Image}
 * 
 * 
 */
public class BinaryImage implements Image {
	static{
		// Runs when the class is first initialised. If the library cannot be loaded, class
		// initialisation fails, even if only the Java morphology path would be used.
		System.loadLibrary("core-jni");
	}
	
	/**
	 * Returns a new pixel array, which replaces pixels. Both arrays use the same row-major layout
	 * of imageWidth * imageHeight values.
	 */
	private native boolean[] calculateBinaryOperation(int type, int size,	
			int seWidth, int seHeight, boolean[] seData, int imageWidth,
			int imageHeight, boolean[] imagePixels);
    
	/**
	 * If a pixel is TRUE this is the greyscale color that would be assigned.
	 */
	public static final short COLOR_TRUE = 0;
	
	/**
	 * If a pixel is FALSE this is the greyscale color that would be assigned.
	 */
	public static final short COLOR_FALSE = 255;
	
	/**
	 * Binary operations.
	 */
	protected static final int EROSION = 0,	DILATION = 1;
	
	/**
	 * Width of the image.
	 */
	protected int width = 0;
	
	/**
	 * Height of the image
	 */
	protected int height = 0;
	
	/**
	 * Array of boolean to store the pixels.
	 */
	protected boolean[] pixels;
	
	/**
	 * Width of the structured element when performing mathematical morphology.
	 */
	protected int seWidth;

	/**
	 * Heigth of the structured element when performing mathematical morphology.
	 */
	protected int seHeight;

	/**
	 * Array with the data of the Structured Element when performing mathematical morphology.
	 */
	protected boolean[] seData;
	
	/**
	 *  Private flag to use native routines for performing mathematical morphology.
	 */
	private static boolean USE_NATIVE_CODE = true;

	/**
	 * Maximum number of biggest rectangles kept in the connected regions.
	 */
	protected final static int NUM_RECTANGLES = 3;
	
    /**
     * Empty constructor. Width and height will be 0.
     */
    public BinaryImage() {
    }

    /**
     * Constructor setting the given width, the given height, and the corresponding array of pixels.
     * 
     * @param w	Width of the image.
     * 
     * @param h Height of the image.
     */
    public BinaryImage(int w, int h) {
        setWidth(w);
        setHeight(h);
    	// Pixels are stored row-major: pixel (x, y) is at x + y * width. Every accessor in this
    	// class relies on that layout.
    	this.pixels = new boolean[getNumPixels()];
    }
   
    /**
     * Constructor receiving a binary representation of the image (where true values of
     * the bitset represent true values of the binary image).
     * 
     * @param pixels	Bitset with the binary image. 
     * 
     * @param w		Width of the image.
     * 
     * @param h		Height of the image.
     */
    public BinaryImage(BitSet pixels, int w, int h) {
        setWidth(w);
        setHeight(h);
    	// Only the first w * h bits are read. BitSet.get returns false past the last set bit, so a
    	// shorter bitset pads with false.
    	boolean[] imgPixels = new boolean[w*h];
    	for (int i = 0; i < imgPixels.length; i++) {
			imgPixels[i] = pixels.get(i);
		}
    	this.pixels = imgPixels;
    }
    
    /**
     * Constructor for binaryzing a {@link GreyImage}.
     * Pixels with a value between minCut and maxCut (inclusive), or of at least
     * COLOR_FALSE - 17, are set to true.
     * 
     * @param image Grey image to binaryze.
     * 
     * @param minCut Minimum pixel color of the threshold range.
     * 
     * @param maxCut Maximum pixel color of the threshold range.
     */
    public BinaryImage(GreyImage image, short minCut, short maxCut) {
    	Logger.getLog().d("Renrolia", "Binaryzing image with high threshold: " + maxCut);
    	
    	long ini = System.currentTimeMillis();
    	
    	setWidth(image.getWidth());
    	setHeight(image.getHeight());
    	
    	int size = getNumPixels();
    	short[] grayPixels = image.getPixels();
    	boolean[] binImgPixels = new boolean[size];

    	for (int i = 0; i < binImgPixels.length; i++) {

    		// Values of 238 (COLOR_FALSE - 17) or more are always true. For example, minCut 0 and
    		// maxCut 60 mark 0..60 and 238..255 as true.
    		if( (grayPixels[i] >= minCut && grayPixels[i] <= maxCut) ||
    				grayPixels[i] >= COLOR_FALSE - 17) {
    			binImgPixels[i] = true;
    		} else {
    			binImgPixels[i] = false;
    		}
    	}
    	
    	pixels = binImgPixels;
    	
    	long end = System.currentTimeMillis();
    	Logger.getLog().d("Renrolia", "Binaryzing image took: " + (end - ini) + " ms.");
    }
    
    /**
     * Creates a square structured element of the given size.
     * 
     * @param width Width = height (the square).
     * 
     * @return Bidimensional array of booleans to be used as a structured element
     * when performing mathematical morphology.
     */
    public static boolean[][] createSquareStructuredElement(int width) {
    	// A width of 0 gives an empty array. setStructuredElement then fails when it reads the
    	// first row.
    	boolean[][] aux = new boolean[width][width];
    	for (int i = 0; i < aux.length; i++) {
			for (int j = 0; j < aux[i].length; j++) {
				aux[i][j] = true;
			}
		}
    	return aux;
    }

    /**
     * Flood-fills the region containing the pixel (i, j), clearing every pixel reached,
     * and records its bounding rectangle in the connected regions if it lies inside the
     * central half of the image.
     * 
     * @param visited Array of pixels still to be visited; reached pixels are set to false.
     * 
     * @param cr Connected regions object containing the relevant results to be updated.
     * 
     * @param i X coordinate of the starting pixel.
     * 
     * @param j Y coordinate of the starting pixel.
     * 
     * @param imgWidth Width of the image.
     * 
     * @param imgHeight Height of the image.
     */
    private void grow(boolean[] visited, ConnectedRegions cr,int i,int j,int imgWidth, int imgHeight) {
    	// Eight-connected flood fill using an explicit stack, so large regions cannot overflow the
    	// call stack. The bounding box starts at the seed pixel.
    	int minX = i;
    	int maxX = i;
    	int minY = j;
    	int maxY = j;
    	Stack<Point> stack = new Stack<Point>();
    	stack.push(new Point(i,j));
    	while(stack.size() > 0) {
    		Point point = stack.peek(); 
            stack.pop();
            int y0 = (int) point.getY();
            int x0 = (int) point.getX();
            // The 3x3 neighbourhood includes the point itself, which is how the seed pixel gets
            // cleared on the first pass.
            for(int x = x0 - 1; x <= x0 + 1; x++ ) {
            	for(int y = y0 - 1; y <= y0 + 1; y++ ) {
            		if(x >= 0 && x < imgWidth && y >= 0 && y < imgHeight) {
            			// A pixel is cleared when it is pushed, so it is pushed at most once and
            			// the fill terminates.
            			if(visited[x + y * imgWidth]) {
            				stack.push(new Point(x, y));
            				visited[x + y * imgWidth] = false;
            				if(x > maxX) { maxX = x; }
            				if(x < minX) { minX = x; }
            				if(y > maxY) { maxY = y; }
            				if(y < minY) { minY = y; }
            			}
            		}
            	}
            }
    	}
    	
    	// Only regions lying strictly inside the central half of the image are considered
    	if(minX > imgWidth/4 && maxX < (imgWidth * 3)/4 &&
    			minY > imgHeight/4 && maxY < (imgHeight * 3)/4) {
		    // Width and height are max minus min, so a one-pixel region gets a 0 by 0 rectangle.
		    // For a 100-pixel-wide image, the test above needs 25 < minX and maxX < 75.
		    Rectangle r = new Rectangle(minX, minY, maxX - minX, maxY - minY);
		    if(cr.maxRect == null || r.area() > cr.maxRect.area()) {
		    	cr.maxRect = r;
		    }
		    if(cr.minRect == null || r.area() < cr.minRect.area()) {
		    	cr.minRect = r;
		    }
		    // Index 0 is treated as the smallest kept rectangle. The list is re-sorted after each
		    // insert and never holds more than NUM_RECTANGLES entries.
		    if(cr.maxRects.size() < NUM_RECTANGLES || r.area() > cr.maxRects.get(0).area()) {
		    	if(cr.maxRects.size() == NUM_RECTANGLES) {
		    		cr.maxRects.remove(0);
		    	}
		    	cr.maxRects.add(r);
		    	Collections.sort(cr.maxRects);
		    }
		 
		    // The whole bounding box is marked true in the result image, not just the region's own
		    // pixels.
		    for(int t = minX + 0; t <= maxX + 0; t++) {
		    	for(int u = minY + 0; u <= maxY + 0; u++) {
		    		cr.connected.pixels[t + u * imgWidth] = true;
		    	}
		    }
    	}
    }
    
    /**
     * Calls the appropriate method for performing a binary operation (depending no
     * the native flag).
     * 
     * @param operation The requested operation to perform (EROSION or DILATION).
     */
    protected void binaryOperation(int operation) {
    	// Both paths must produce the same pixels, because callers cannot tell which one ran.
    	if(USE_NATIVE_CODE) {
    		binaryOperationNative(operation);
    	} else {
    		binaryOperationJava(operation);
    	}
    }
    
    /**
     * Performs the a binary mathematical morphologic operation in a Java way.
     * 
     * @param bin The binary operation to perform (Erosion or Dilation).
     */
    private void binaryOperationJava(int bin) {
    	int imgWidth = getWidth();
    	int imgHeight = getHeight();
    	
    	int imgSize = getNumPixels();
    	int stW = seWidth;
    	int stH = seHeight;
    	boolean[] struct = seData;
    	boolean[] origPixels = pixels;
    	// Half the element size is used on each side. With a 3x3 element, the offsets are 1 and
    	// the window spans i-1..i+1.
    	int stXOffset = stW / 2;
    	int stYOffset = stH / 2;
    	// Reads always come from the unmodified origPixels, so earlier writes cannot affect later
    	// windows. Pixels closer to the border than the offset are never visited and keep their
    	// input value through this clone.
    	boolean[] newPixels = origPixels.clone();
    	boolean[] hitOrMiss = new boolean[stW * stH]; // Store every hit.
    	
    	// For each column...
    	for(int i = stXOffset; i < imgWidth - stXOffset; i++) {
    		// For each row...
    		for(int j = stYOffset; j < imgHeight - stYOffset; j++) {
    			// For each pixel of the input data (that the structuring element must cover...
    			newPixels[i + j * imgWidth] = bin == EROSION;
    			// For each column...
    			for(int x1 = i - stXOffset, x2 = 0; x2 < stW; x1++, x2++) {
    				// For each row...
    				for(int y1 = j - stYOffset, y2 = 0; y1 <= j + stYOffset && y2 < stH; y1++, y2++) {
    					// For each element of the structuring element...
    					hitOrMiss[x2 + y2 * stW] = struct[x2 + y2 * stW] && origPixels[x1 + y1 * imgWidth];
    					// Erosion stops at the first miss and dilation at the first hit. Setting
    					// x2 and y1 past the window ends both loops.
    					if(bin == EROSION && struct[x2 + y2 * stW] && !hitOrMiss[x2 + y2 * stW]) {
    						newPixels[i + j * imgWidth] = bin != EROSION;
    						x2 = stW; // To move to the next (outside inner loop)
    						y1 = j + stYOffset + 1; // To move to the next (outside inner loop)
    					} else if(bin == DILATION && hitOrMiss[x2 + y2 * stW]) {
    						newPixels[i + j * imgWidth] = bin != EROSION;
    						x2 = stW; // To move to the next (outside inner loop)
    						y1 = j + stYOffset + 1; // To move to the next (outside inner loop)
    					}
    				}
    			}
    		}
    	}
    	pixels = newPixels;
    }

    /**
     * Performs the a binary mathematical morphologic operation in a native way.
     * 
     * @param bin The binary operation to perform (Erosion or Dilation).
     * 
     */
    private void binaryOperationNative(int bin) {
    	int size = getNumPixels();
    	int stW = seWidth;
    	int stH = seHeight;
    	boolean[] struct = seData;
    	boolean[] origPixels = pixels;
    	int imgWidth = getWidth();
    	int imgHeight = getHeight();
    	
    	// seData must already be set via setData or setStructuredElement. The native result
    	// becomes the new pixel array.
    	pixels = calculateBinaryOperation(bin, size, stW, stH, struct,
    			imgWidth, imgHeight,  origPixels);
    }
    
    /**
     * Sets all pixels to the passed binary value.
     * 
     * @param value	Value to be assigned to all the pixels.
     */
    public void clear(boolean value) {
		// Bounded by width * height, not pixels.length. The array must be at least that long.
		for(int i = 0; i < getNumPixels(); i++) {
			pixels[i] = value;
		}
    }
    
    /**
     * Performs a closing morphologic operation over the current image.
     * {@link #dilation()} and {@link #erosion()} get called.
     */
    public void closing() {
    	long ini = System.currentTimeMillis();
    	// Order matters: closing is dilation then erosion, while opening runs them the other way
    	// round.
    	dilation();
    	erosion();
    	long end = System.currentTimeMillis();
    	Logger.getLog().d("Renrolia", "Closing took: " + (end - ini) + " ms.");
    }
    
    /**
     * Performs a dilation morphologic operation over the current image.
     */
    public void dilation() {
    	long ini = System.currentTimeMillis();
    	Logger.getLog().d("Renrolia", "Starting binary operation 'Dilation'...");
    	binaryOperation(DILATION);
    	long end = System.currentTimeMillis();
    	Logger.getLog().d("Renrolia", "Dilation operation took: " + (end - ini) + " ms.");
    }

    /**
     * Performs an erosion morphologic operation over the current image.
     */
    public void erosion() {
    	long ini = System.currentTimeMillis();
    	Logger.getLog().d("Renrolia", "Starting binary operation 'Erosion'...");
    	binaryOperation(EROSION);
    	long end = System.currentTimeMillis();
    	Logger.getLog().d("Renrolia", "Erosion operation took: " + (end - ini) + " ms.");
    }
    
    /* (non-Javadoc)
     * @see com.renrolia.core.image.Image#getBlue(int, int)
     */
	@Override
    public short getBlue(int i, int j) {
    	// True pixels render as 0 (COLOR_TRUE) and false pixels as 255, the same for all three
    	// channels.
    	return (short) (pixels[i + j * width] ? 0 : 255);
    }

    /**
     * Returns a containing the connected regions found in the current binary image,
     * the biggest (Max) rectangle and the smallest (Min) rectangle.
     * @return Connected regions found.
     */
    public ConnectedRegions getConnectedRegions() {
    	long ini = System.currentTimeMillis();
    	ConnectedRegions result = new ConnectedRegions();
		// Starts all false. grow only sets the bounding boxes of the regions it keeps.
		result.connected = new BinaryImage(getWidth(), getHeight());
		result.maxRects = new ArrayList<Rectangle>();
		// The flood fill clears pixels in this copy, so the image itself is left unchanged.
		boolean[] visited = pixels.clone();
		int imgWidth = getWidth();
		int imgHeight = getHeight();
		// Scanning is column by column, with x outer. This order decides which region is grown
		// first and which same-sized rectangle is kept.
		for(int i = 0; i < imgWidth; i++) {
			for(int j = 0; j < imgHeight; j++) {				
				if(visited[i + j * imgWidth]) {
					// Every region is cleared here, but only those inside the central half of the
					// image are recorded.
					grow(visited, result, i,j, imgWidth, imgHeight);
				}
			}
		}
    	long end = System.currentTimeMillis();
    	Logger.getLog().d("Renrolia", "Connected regions took: " + (end - ini) + " ms.");
    	return result;
    }
    
    /**
     * Returns the array of booleans used as a structured element when performing
     * mathematical morphology.
     * 
     * @return Data of the structured element when performing mathematical morphology.
     */
    public boolean[] getData() {
    	// Returns the internal array itself, so changes made by the caller affect later
    	// morphology.
    	return seData;
    }
    
    /* (non-Javadoc)
     * @see com.renrolia.core.image.Image#getGreen(int, int)
     */
	@Override
    public short getGreen(int i, int j) {
    	return (short) (pixels[i + j * width] ? 0 : 255);
    }
    
    /* (non-Javadoc)
	 * @see com.renrolia.core.image.Image#getHeight()
	 */
	@Override
	public int getHeight() {
		return height;
	}

    /* (non-Javadoc)
	 * @see com.renrolia.core.image.Image#getNumPixels()
	 */
    @Override
	public int getNumPixels() {
		return width * height;
	}

    /**
     * Returns the array containing the binary representation of the image.
     * @return Array containing the binary representation of the image.
     */
	public boolean[] getPixels() {
		// Returns the live array. Writes through it change this image.
		return pixels;
	}

	/* (non-Javadoc)
	 * @see com.renrolia.core.image.Image#getRed(int, int)
	 */
    @Override
	public short getRed(int i, int j) {
    	return (short) (pixels[i + j * width] ? 0 : 255);
    }

    /* (non-Javadoc)
	 * @see com.renrolia.core.image.Image#getWidth()
	 */
    @Override
	public int getWidth() {
		return width;
	}
    
    /**
     * Performs an opening morphologic operation over the current image.
     */
	public void opening() {
    	long ini = System.currentTimeMillis();
    	Logger.getLog().d("Renrolia", "Starting binary operation 'Opening'...");
    	erosion();
    	dilation();
    	long end = System.currentTimeMillis();
    	Logger.getLog().d("Renrolia", "Opening took: " + (end - ini) + " ms.");
    }
    
    /**
     * Set the Structured Element data (useful when performing mathematical morphology).
     * @param seData Data of the structured element.
     */
    public void setData(boolean[] seData) {
    	this.seData = seData;
    }
    
    /* (non-Javadoc)
	 * @see com.renrolia.core.image.Image#setHeight(int)
	 */
    @Override
	public void setHeight(int h) {
		this.height = h;
	}
    
    /**
     * Sets the array containing the binary representation of the image.
     * 
     * @param newPixels Array with the new binary representation of the image.
     */
	public void setPixels(boolean[] newPixels) {
		pixels = newPixels;
	}
    /**
     * Sets the structured element (with the width and height of the passed array)
     * to be used when performing mathematical morphology.
     * 
     * @param structuredElement Array of booleans indicating pixels to be considered when
     * performing mathematical morphology.
     */
    public void setStructuredElement(boolean[][] structuredElement) {
    	int h = structuredElement.length;
    	// Every row is assumed to be as long as the first. An empty outer array throws here.
    	int w = structuredElement[0].length;
    	this.seWidth = w;
    	this.seHeight = h;
    	this.seData = new boolean[w*h];
    	for(int i = 0; i < h; i++) {
    		for(int j = 0; j < w; j++) {
    			// Flattened row-major, matching the x + y * width indexing used for image pixels.
    			seData[i*w + j] = structuredElement[i][j];
    		}
    	}
    }

    /* (non-Javadoc)
	 * @see com.renrolia.core.image.Image#setWidth(int)
	 */
	@Override
	public void setWidth(int w) {
		this.width = w;
	}

}
