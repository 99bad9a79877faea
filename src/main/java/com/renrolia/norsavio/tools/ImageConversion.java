package com.renrolia.norsavio.tools;

import com.renrolia.norsavio.api.NorsaVioImage;

/**
 * Failures are signalled by a false or null return rather than by throwing.
 */
public interface ImageConversion {

	/**
	 * Uses the image in base64 to create the mobbscanimage to use internally
	 * 
	 * @param imageBase64
	 * @param norsavioImage
	 * @return true if the conversion is successful
	 */
	public boolean imageBase64ToFile(String imageBase64, NorsaVioImage norsavioImage);

	/**
	 * Gets the mobbscanimage and returns it in base64
	 * 
	 * @param norsavioImage
	 * @return the image in base64 or null if any error
	 */
	public String imageFileToStringBase64(NorsaVioImage norsavioImage);

}
