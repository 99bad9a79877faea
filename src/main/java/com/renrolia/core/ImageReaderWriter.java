package com.renrolia.core;

import com.renrolia.core.image.BinaryImage;
import com.renrolia.core.image.ColorImage;
import com.renrolia.core.image.GreyImage;
import com.renrolia.core.image.Image;

import java.io.IOException;

public interface ImageReaderWriter {
	/**
	 * Write an image to a file
	 */
	public void writeImage(GreyImage image, String filename);

	/**
	 * Write an image to a file
	 */
	public void writeImage(BinaryImage image, String filename);

	/**
	 * Write an image to a file
	 */
	public void writeImage(ColorImage image, String filename);

	/**
	 * Write an image to a file
	 */
	public void writeImageCanny(GreyImage image, String filename);

	/**
	 * Write an image iris and pupil to a file
	 */
	void writePupilAndIris(Object center, Image image) throws IOException;

	/**
	 * Read image from a file
	 */
	public GreyImage readGreyImage(String fileName);

	/**
	 * Read color image from a file
	 */
	public ColorImage readColorImage(String fileName);

	/**
	 * Resizes a colour image to the given dimension
	 */
	public ColorImage resizeImage(ColorImage image, int width, int height);

	/**
	 * Resizes a grayscale image to the given dimension
	 */
	public GreyImage resizeImage(GreyImage image, int width, int height);
}
