/*
 * Builds grey-level histograms of an image and their running totals, filling caller-supplied
 * Histogram objects so they can be reused.
 */
package com.renrolia.core;

import com.renrolia.core.image.GreyImage;

/**
 * Histogram utilities
 * 
 * 
 */
public abstract class HistogramUtils {

	/**
	 * Calculate histogram
	 */
	public static void calculateHistogram(GreyImage image, Histogram histogram) {
		// Counts accumulate, so the previous counts must be reset first.
		histogram.clear();
		int w = image.getWidth();
		int h = image.getHeight();
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Each pixel value is used as a channel index and must lie in 0 to 255.
				histogram.incChannelValue(image.getPixel(x, y));
			}
		}
	}

	/**
	 * Get cumulative histogram (integral)
	 */
	public static Histogram cumulativeHistogram(Histogram histogram,
			Histogram cumulativeHistogram) {
		if (cumulativeHistogram == null) {
			cumulativeHistogram = new Histogram();
		}
		int sum = 0;
		// Each entry holds the count of all values up to and including it: counts 2, 0, 3 give 2,
		// 2, 5.
		for (int i = 0; i < 256; i++) {
			sum = sum + histogram.getChannelValue(i);
			cumulativeHistogram.setChannelValue(i, sum);
		}
		return cumulativeHistogram;
	}

	/**
	 * Valor maximo del histograma
	 * 
	 * @param histogram
	 * 
	 * @return valor maximo
	 * 
	 */
	private static int getHistogramMax(Histogram histogram) {
		int max = 0;
		for (int i = 0; i < 256; i++) {
			int value = histogram.getChannelValue(i);
			if (value > max) {
				max = value;
			}
		}
		return max;
	}

}
