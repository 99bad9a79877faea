/*
 * Supplies the image reader and writer that ImageUtil hands out.
 */
package com.renrolia.core;

public interface IImageUtilFactory {

	ImageReaderWriter getReaderWriter();

}
