package com.renrolia.core.image;

/**
 * The Image class represents an image in the library.
 */
public interface Image extends Cloneable{

    /**
     * Weights for turning RGB into luminance. They add up to 1.0, so a grey RGB pixel keeps its
     * value. Interface fields are implicitly static and final.
     */
    public float LUMINANCE_RED_FACTOR = 0.299f;
    public float LUMINANCE_GREEN_FACTOR = 0.587f;
    public float LUMINANCE_BLUE_FACTOR = 0.114f;

    /**
     * Returns the value of the blue channel in a pixel.
     * @param x
     *       The x coordinate of the pixel.
     * @param y
     *       The y coordinate of the pixel.
     * @return
     *       The value of the blue channel as a short number.
     */
     public short getBlue(int x, int y);

    /**
     * Returns the value of the green channel in a pixel.
     * @param x
     *       The x coordinate of the pixel.
     * @param y
     *       The y coordinate of the pixel.
     * @return
     *       The value of the green channel as a short number.
     */
    public short getGreen(int x, int y) ;


    /**
     * Returns the value of the red channel in a pixel.
     * @param x
     *       The x coordinate of the pixel.
     * @param y
     *       The y coordinate of the pixel.
     * @return
     *       The value of the red channel as a short number.
     */
    public short getRed(int x, int y);

    /**
     * Returns the height of the image.
     * @return
     *       The height of the image.
     */
    public int getHeight();

    /**
     * Returns the width of the image.
     * @return
     *       The width (in pixels) of the image.
     */
    public int getWidth();

    /**
     * Sets the height of the image.
     * @param height
     *       The height (in pixels) of the image.
     */
    public void setHeight(int height) ;


    /**
     * Sets the width of the image.
     * @param width
     *       The width (in pixels) of the image.
     */
    public void setWidth(int width) ;

    /**
     * In GreyImage this is width * height, which is 0 until both dimensions are set.
     */
    public int getNumPixels();

}
