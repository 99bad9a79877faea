/*
 * Reads a text section whose crop must be flipped: cropSection cuts the rectangle from the
 * detected document image, flips it into a new image named after the field and stores that as the
 * section image. parse asks the parser for lines, and correct feeds them back to the parser,
 * calling initParser when attempt is 1. It then asks the one-argument isSectionComplete, which
 * returns false unless a subclass overrides it. configurePreprocessor supplies the same six
 * binarization settings as IDDocumentTextSection, though this class extends IDDocumentSection
 * directly.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Text section whose cropped image is flipped before being stored as the section image.
 * @see IDDocumentTextSection
 */
public class IDDocumentTextVerticalSection extends IDDocumentSection {
	
	
	static final Logger LOG = LoggerFactory.getLogger(IDDocumentTextVerticalSection.class);
	/**
	 * Names the flipped image and appears in the parse warning.
	 */
	String fieldName;
	/**
	 * Crop rectangle in pixels of the detected document image, read through the getters in
	 * cropSection.
	 */
	int top;
	int left;
	int width;
	int height;
	
	/**
     * Configures 6 binarization preprocessing parameter sets to be tried on this Section.
     */
	@Override
	protected List<PreprocessorParameters> configurePreprocessor() {
		// Same list, in the same order, as IDDocumentTextSection: 's' then 'w', each with k 0.1,
		// 0.2 and 0.3 and window size 0; the two copies are separate, so a change to one does not
		// reach the other.
		List<PreprocessorParameters> preprocessorsParameters = new ArrayList<>();
		
		BinarizationPreprocessorParameters binarizationSauvolaLowPreprocessorParameters = new BinarizationPreprocessorParameters();
		binarizationSauvolaLowPreprocessorParameters.method = 's';
		binarizationSauvolaLowPreprocessorParameters.windowsSize = 0;
		binarizationSauvolaLowPreprocessorParameters.k = 0.1;
		
		preprocessorsParameters.add(binarizationSauvolaLowPreprocessorParameters);
		
		BinarizationPreprocessorParameters binarizationSauvolaMidPreprocessorParameters = new BinarizationPreprocessorParameters();
		binarizationSauvolaMidPreprocessorParameters.method = 's';
		binarizationSauvolaMidPreprocessorParameters.windowsSize = 0;
		binarizationSauvolaMidPreprocessorParameters.k = 0.2;
		
		preprocessorsParameters.add(binarizationSauvolaMidPreprocessorParameters);
		
		BinarizationPreprocessorParameters binarizationSauvolaHighPreprocessorParameters = new BinarizationPreprocessorParameters();
		binarizationSauvolaHighPreprocessorParameters.method = 's';
		binarizationSauvolaHighPreprocessorParameters.windowsSize = 0;
		binarizationSauvolaHighPreprocessorParameters.k = 0.3;
		
		preprocessorsParameters.add(binarizationSauvolaHighPreprocessorParameters);
		
		BinarizationPreprocessorParameters binarizationWolfLowPreprocessorParameters = new BinarizationPreprocessorParameters();
		binarizationWolfLowPreprocessorParameters.method = 'w';
		binarizationWolfLowPreprocessorParameters.windowsSize = 0;
		binarizationWolfLowPreprocessorParameters.k = 0.1;
		
		preprocessorsParameters.add(binarizationWolfLowPreprocessorParameters);
		
		BinarizationPreprocessorParameters binarizationWolfMidPreprocessorParameters = new BinarizationPreprocessorParameters();
		binarizationWolfMidPreprocessorParameters.method = 'w';
		binarizationWolfMidPreprocessorParameters.windowsSize = 0;
		binarizationWolfMidPreprocessorParameters.k = 0.2;
		
		preprocessorsParameters.add(binarizationWolfMidPreprocessorParameters);
		
		BinarizationPreprocessorParameters binarizationWolfHighPreprocessorParameters = new BinarizationPreprocessorParameters();
		binarizationWolfHighPreprocessorParameters.method = 'w';
		binarizationWolfHighPreprocessorParameters.windowsSize = 0;
		binarizationWolfHighPreprocessorParameters.k = 0.3;
		
		preprocessorsParameters.add(binarizationWolfHighPreprocessorParameters);
		
		return preprocessorsParameters;
	}
	
	@Override
    public boolean correct(IDDocument idDocument, List<String> dataToParse, int attempt) {
        IDDocumentHelper idDocumentHelper = (IDDocumentHelper) idDocument;
        // Here the hook fires on attempt 1, not attempt 0, so an attempt numbered 0 parses without
        // it.
        if (attempt == 1) {
            initParser(idDocumentHelper);
        }

        // Null or empty input and any parse exception all end in false; the exception is only
        // logged.
        if (dataToParse != null && dataToParse.size() > 0) {
            try {
                getParser().parse(dataToParse, idDocument);
                // Without an override this is always false, so correct never reports success for
                // this class on its own.
                return isSectionComplete(idDocumentHelper);
            } catch (Exception exc) {
                LOG.warn("Error parsing " + getFieldName() + " section of " + idDocument.getDocumentType().toString() + " document. Cause = " + exc.getMessage());
            }
        }
        return false;
    }

    /**
     * Returns true if the section is complete. Always false here; subclasses may override.
     * @param document
     * @return true if all fields are valid
     */
	public boolean isSectionComplete(IDDocumentHelper document) {
		return false;
	}

    /**
     * Hook for subclasses, called when {@link #correct} runs with attempt 1.
     * @param document
     */
	public void initParser(IDDocumentHelper document) {
    }

	@Override
	public void cropSection(DocumentRawData documentRawData,
			NorsaVioImageBuilder norsaVioImageBuilder) {
		// The cast throws ClassCastException unless the raw data is an IDDocumentRawData.
		IDDocumentRawData idDocumentRawData = (IDDocumentRawData)documentRawData;
		NorsaVioImage processedImage = idDocumentRawData.getDetectedDocumentImage();
		
		Rect regionOfInterest = new Rect(getLeft(), getTop(), getWidth(), getHeight());
		
		NorsaVioImage customSectionImage = norsaVioImageBuilder.createNorsaVioImage(getFieldName());
		
		// This overload, called with true, returns the crop as an OpenCVImage, which serves as the
		// source for the flip.
		OpenCVImage originalImage = openCVUtils.getCrop().cropImage(processedImage, customSectionImage, regionOfInterest, true);
		
		// The flip writes into customSectionImage, so the stored section image is the flipped one.
		openCVUtils.getFlip().flipImage(originalImage, customSectionImage);
		idDocumentRawData.setSectionImage(customSectionImage);
		
		// Released only after the flip has read it; moving this above the flip would hand
		// flipImage a released image.
		originalImage.release();
	}

	@Override
	public String getFieldName() {
		return fieldName;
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
	
	@Override
	public List<String> parse(DocumentRawData documentRawData) {
        // Delegates to the parser's getLines, so the lines returned depend entirely on the parser
        // this section holds.
        return this.getParser().getLines(documentRawData);
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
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

	public IDDocumentTextVerticalSection(OCREngine ocrEngine,
			Preprocessor preprocessor, Parser parser) {
		// Passes the OCR engine, preprocessor and parser up to IDDocumentSection unchanged.
		super(ocrEngine, preprocessor, parser);
	}

	public IDDocumentTextVerticalSection() {
		super();
	}

}
