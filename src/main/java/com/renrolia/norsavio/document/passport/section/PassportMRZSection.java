/*
 * Handles the passport MRZ section: it crops the lower band of the detected document image, lists
 * the binarization settings to try, turns OCR output into lines and judges a parse result. The
 * same superclass parser is used by parse to produce lines and by correct to fill the document
 * from them. cropSection crops only when the builder has no MRZ image yet, so an MRZ image that
 * already exists is kept as the section image. A result counts as correct only when the MRZ checks
 * pass and both name and surname are non-empty.
 */
package com.renrolia.norsavio.document.passport.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentSection;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Rect;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PassportMRZSection extends IDDocumentSection {
	
	/**
	 * Clamps the rectangle to the image in place and returns the same object. The origin is
	 * clamped first, then width and height are trimmed to fit. For example, with a 1000-pixel-wide
	 * image and x=995, width=20, the rectangle ends at 1015, so width becomes 1000-995=5. An x
	 * equal to the column count leaves a width of 0.
	 */
	private Rect checkBBIsNotOutOfBounds(Rect bb, NorsaVioImage originalImage){	
		OpenCVImage image = openCVUtils.readImage(originalImage);
		
		// Check out of bounds
		if (bb.x < 0) {
			bb.x = 0;
		} else if (bb.x > image.cols()) {
			bb.x = image.cols();
		}
		if (bb.y < 0) {
			bb.y = 0;
		} else if (bb.y > image.rows()) {
			bb.y = image.rows();
		}		
		if (bb.width < 0) {
			bb.width = 0;
		}
		if (bb.height < 0) {
			bb.height = 0;
		}
		// Runs after the origin is clamped, so x is already within 0 to cols and the trimmed width
		// cannot go negative.
		if (bb.x + bb.width > image.cols()) {
			bb.width = image.cols() - bb.x;
		}
		if (bb.y + bb.height > image.rows()) {
			bb.height = image.rows() - bb.y;
		}
		
		image.release();
		
		return bb;
	}

	/**
	 * Returns nine binarization settings in a fixed order: methods 'm' and 'p' with window size
	 * 30, then four 's' and four 'w' settings with window size 0 and k values 0.2, 0.3, 0.4 or
	 * 0.5, and 0.1.
	 */
	@Override
	public List<PreprocessorParameters> configurePreprocessor() {
		// Binarization settings, in the order they are tried
		List<PreprocessorParameters> preprocessorParameters = new ArrayList<>();
		BinarizationPreprocessorParameters leParams = new BinarizationPreprocessorParameters();
		leParams.method = 'm';
		leParams.windowsSize = 30;
		leParams.k = 0.1;
		preprocessorParameters.add(leParams);
		
		BinarizationPreprocessorParameters pParams = new BinarizationPreprocessorParameters();
		pParams.method = 'p';
		pParams.windowsSize = 30;
		pParams.k = 0.1;
		preprocessorParameters.add(pParams);
		
		BinarizationPreprocessorParameters sParams1 = new BinarizationPreprocessorParameters();
        sParams1.method = 's';
		sParams1.windowsSize = 0;
		sParams1.k = 0.2;
		preprocessorParameters.add(sParams1);
		
		BinarizationPreprocessorParameters sParams2 = new BinarizationPreprocessorParameters();
		sParams2.method = 's';
		sParams2.windowsSize = 0;
		sParams2.k = 0.3;
		preprocessorParameters.add(sParams2);
		
		BinarizationPreprocessorParameters sParams3 = new BinarizationPreprocessorParameters();
		sParams3.method = 's';
		sParams3.windowsSize = 0;
		sParams3.k = 0.4;
		preprocessorParameters.add(sParams3);
		
		BinarizationPreprocessorParameters sParams4 = new BinarizationPreprocessorParameters();
		sParams4.method = 's';
		sParams4.windowsSize = 0;
		sParams4.k = 0.1;
		preprocessorParameters.add(sParams4);
		
		BinarizationPreprocessorParameters wParams1 = new BinarizationPreprocessorParameters();
        wParams1.method = 'w';
		wParams1.windowsSize = 0;
		wParams1.k = 0.2;
		preprocessorParameters.add(wParams1);
		
		BinarizationPreprocessorParameters wParams2 = new BinarizationPreprocessorParameters();
        wParams2.method = 'w';
		wParams2.windowsSize = 0;
		wParams2.k = 0.3;
		preprocessorParameters.add(wParams2);

        BinarizationPreprocessorParameters wParams3 = new BinarizationPreprocessorParameters();
        wParams3.method = 'w';
        wParams3.windowsSize = 0;
        wParams3.k = 0.5;
        preprocessorParameters.add(wParams3);

        BinarizationPreprocessorParameters wParams4 = new BinarizationPreprocessorParameters();
        wParams4.method = 'w';
        wParams4.windowsSize = 0;
        wParams4.k = 0.1;
        preprocessorParameters.add(wParams4);

		
		return preprocessorParameters;
	}

	@Override
	public boolean correct(IDDocument idDocument, List<String> lines, int indentationLevel) {
		// Elapsed time is recorded under a fresh random UUID on every call, so each call adds its
		// own timer entry.
		long timeAtIntern = System.currentTimeMillis();
		
		boolean correct = false;
		// When lines is null or empty, the method returns false without parsing, but the time is
		// still recorded.
		if ((lines != null) && (lines.size() > 0)) {
			try {
				getParser().parse(lines, idDocument);
				// The document must also be an IDDocumentHelper; a failed cast is caught below
				// like any other exception.
				IDDocumentHelper idDocumentHelper= (IDDocumentHelper) idDocument;
				correct = ((idDocumentHelper.isMRZValid()) && (!StringUtils.isEmpty(idDocumentHelper.getName())) 
						&& (!StringUtils.isEmpty(idDocumentHelper.getSurname())));
			} catch (Exception e) {
				// Any parsing failure is printed and leaves correct false, so the caller sees only
				// a rejected result.
				System.out.println("Unexpected error on Passport MRZ section = " + e.getMessage());			
			}
		}
		Timer.getInstance().addTimeCorrectionMRZ(UUID.randomUUID().toString(), System.currentTimeMillis() - timeAtIntern);
		return correct;		
	}

	@Override
	public void cropSection(DocumentRawData documentRawData, 
			NorsaVioImageBuilder norsaVioImageBuilder) {
		
		IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
		NorsaVioImage image = idDocumentRawData.getDetectedDocumentImage();
		
		NorsaVioImage mrzImage = norsaVioImageBuilder.getImage(NorsaVioImageType.MRZ
				.toString());
		
		// isOriginal is true when the detected image name does not contain "original". In that
		// case plain cropImage is used; otherwise cropMRZPassport is used.
		boolean isOriginal = !image.getName().contains("original");
		if (!mrzImage.exists())
		{
			OpenCVImage openCVImage = openCVUtils.readImage(image, 0);
			
			int width = openCVImage.width();
			int height = openCVImage.height();
			
			if (!openCVImage.empty()){
				// Default MRZ band: 10-pixel margins left and right, starting at 70% of the height
				// and covering 25% of it. For a 1000x800 image this gives x=10, y=560, width=980,
				// height=200.
				Rect roi = new Rect(
						10,
						(int) (0.70d * height), 
						width - 10 - 10,
						(int) (0.25d * height));
				
				// Clamping matters for small images. For example, an image narrower than 20 pixels
				// gives a negative width, which is set to 0.
				Rect roi2 = checkBBIsNotOutOfBounds(roi, image);
				
				if (isOriginal)
					openCVUtils.getCrop().cropImage(image, mrzImage, roi2);
				else
					openCVUtils.getCrop().cropMRZPassport(image, mrzImage, roi2);
			}
			
			openCVImage.release();
		}
		
		// Set whether or not a crop happened, so an MRZ image that already existed becomes the
		// section image unchanged.
		idDocumentRawData.setSectionImage(mrzImage);
	}

	@Override
	public String getFieldName() {
		// This section reports no field name.
		return null;
	}

	@Override
	public List<String> parse(DocumentRawData documentRawData) {
		return getParser().getLines(documentRawData);
	}
	
	public PassportMRZSection(){}
	
	public PassportMRZSection(OCREngine ocrEngine,
			Preprocessor preprocessor, Parser parser) {
		super(ocrEngine, preprocessor, parser);
	}

}
