/*
 * Holds one process-wide image reader and writer, obtained once at class load from a factory
 * looked up by class name.
 */
package com.renrolia.core;

/**
 * Image utilities for read, write and edit images
 * 
 */
public class ImageUtil {
	private static IImageUtilFactory factory;
	private static com.renrolia.core.ImageReaderWriter readerWriter;

	static {
			try {
				// If any of the caught exceptions occurs, readerWriter stays null and
				// getReaderWriter returns null; a failed cast is not caught and fails class
				// initialization.
				factory = (IImageUtilFactory)Class.forName("com.renrolia.core.ImageUtilFactory").newInstance();
				readerWriter = factory.getReaderWriter();
			} catch (IllegalAccessException e) {
				System.err.println("Image Writer system not available. IllegalAccessException while instanciating ImageReaderWriter implementation");
			} catch (InstantiationException e) {
				System.err.println("Image Writer system not available. InstantiationException while instanciating ImageReaderWriter implementation");
			} catch (ClassNotFoundException e) {
				System.err.println("Image Writer system not available. ClassNotFoundException while instanciating ImageReaderWriter implementation");
			}
	}

	
	public static com.renrolia.core.ImageReaderWriter getReaderWriter() {
		return readerWriter;
	}

}
