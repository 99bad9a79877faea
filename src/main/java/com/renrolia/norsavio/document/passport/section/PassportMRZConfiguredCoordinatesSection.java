/*
 * Crops the MRZ band from the detected document image using a rectangle set through the left, top,
 * width and height setters instead of one derived from the image size. If the builder already
 * holds an MRZ image, it is first copied to an image named after the MRZ type plus "_original",
 * and the new crop is then written over the MRZ image. The MRZ image is registered as the section
 * image on the raw data even when the detected image is empty and no crop was made.
 */
package com.renrolia.norsavio.document.passport.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Rect;

public class PassportMRZConfiguredCoordinatesSection extends PassportMRZSection {

	/**
	 * Only stored and returned by its accessors here; the cropping code does not read it.
	 */
	private String dataTypeCalamariOCR;
	
	/**
	 * Crop rectangle in pixels of the detected document image; each value is 0 until set and is
	 * passed to Rect as given, without the bounds clamping that PassportMRZSection applies to its
	 * own rectangle.
	 */
	private int height;
	private int left;
	private int top;
	private int width;

	public PassportMRZConfiguredCoordinatesSection() {
	}

	@Override
	public void cropSection(DocumentRawData documentRawData, 
			NorsaVioImageBuilder norsaVioImageBuilder) {
		
		// The raw data must be an IDDocumentRawData or this cast throws ClassCastException.
		IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
		NorsaVioImage detectedDocumentImage = idDocumentRawData.getDetectedDocumentImage();
		
		NorsaVioImage mrzImage = norsaVioImageBuilder.getImage(NorsaVioImageType.MRZ
				.toString());
		
		if (mrzImage.exists())
		{
			// Keep a copy of the existing MRZ image before it is overwritten
			NorsaVioImage replacedORignal = norsaVioImageBuilder.getImage(NorsaVioImageType.MRZ
				.toString() + "_original");
			
			// The existing MRZ pixels are read and written to the "_original" image before
			// cropImage below replaces the MRZ image.
			OpenCVImage originalImage = openCVUtils.readImage(mrzImage);
			
			openCVUtils.writeImage(replacedORignal, originalImage);
			
			originalImage.release();
		}
		
		
		// The decoded image is used only to test for emptiness; cropImage works from the
		// NorsaVioImage itself.
		OpenCVImage detectedOpenCVImage = openCVUtils.readImage(detectedDocumentImage, 0);
		
		if (!detectedOpenCVImage.empty()){
			
			Rect roi = new Rect(
					this.left,
					this.top, 
					this.width,
					this.height);

			openCVUtils.getCrop().cropImage(detectedDocumentImage, mrzImage, roi);
		}
		
		// Released whether or not a crop was made, so the native image is freed on both paths.
		detectedOpenCVImage.release();
		
		
		idDocumentRawData.setSectionImage(mrzImage);
	}


	public String getDataTypeCalamariOCR() {
		return dataTypeCalamariOCR;
	}
	public int getHeight() {
		return height;
	}
	public int getLeft() {
		return left;
	}
	public int getTop() {
		return top;
	}
	public int getWidth() {
		return width;
	}
	public void setDataTypeCalamariOCR(String dataTypeCalamariOCR) {
		this.dataTypeCalamariOCR = dataTypeCalamariOCR;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public void setLeft(int left) {
		this.left = left;
	}
	public void setTop(int top) {
		this.top = top;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	/**
	 * Passes the OCR engine, preprocessor and parser to the IDDocumentSection constructor; the
	 * no-argument constructor leaves them to be supplied elsewhere.
	 */
	public PassportMRZConfiguredCoordinatesSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
		super(ocrEngine, preprocessor, parser);
	}
}
