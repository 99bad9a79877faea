/*
 * Crops a fixed rectangle, given by top, left, width and height, out of the detected document
 * image and hands the text lines read from it to a parser that fills the IDDocument. cropSection
 * stores the crop as the section image, and parse asks the parser for lines. correct feeds those
 * lines back to the parser, calling initParser first on attempt 0, and then reports whether the
 * section is complete. configurePreprocessor supplies six binarization settings, while the OCR
 * engine, preprocessor and parser come in through the superclass constructor.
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
import com.renrolia.norsavio.tools.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * This class suppose that the image is correctly rotated
 */
public class IDDocumentTextSection extends IDDocumentSection {
	
	
	protected static final Logger LOG=LoggerFactory.getLogger(IDDocumentTextSection.class);
	
	/**
	 * Names the image created in cropSection and appears in the parse warning.
	 */
	String fieldName;
	/**
	 * Crop rectangle in pixels of the detected document image; cropSection reads all four values
	 * through their getters.
	 */
	int top;
	int left;
	int width;
	int height;
	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	String dataTypeCalamariOCR;

    /**
     * Configures 6 binarization preprocessing parameter sets to be tried on this Section.
     */
	@Override
	protected List<PreprocessorParameters> configurePreprocessor(){
		// Two methods, 's' and 'w', each with k of 0.1, 0.2 and 0.3 and a window size of 0; the
		// returned list keeps exactly this order, six entries in all.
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
        // initParser runs only on attempt 0, so parser setup happens once before the first parse
        // and later attempts keep whatever state it left.
        if (attempt == 0) {
            initParser(idDocumentHelper);
        }

        // A null or empty line list skips parsing and counts as incomplete; any exception from the
        // parser or from the completeness check is only logged as a warning and also ends in
        // false.
        if (dataToParse != null && dataToParse.size() > 0) {
            try {
                getParser().parse(dataToParse, idDocument);
                return isSectionComplete(idDocumentHelper, attempt);
            } catch (Exception exc) {
                LOG.warn("Error parsing " + getFieldName() + " section of " + idDocument.getDocumentType().toString() + " document. Cause = " + exc.getMessage());
            }
        }
        return false;
    }

	/**
	 * Called just before the first correction attempt of the section.
	 * @param document
	 */
	public void initParser(IDDocumentHelper document) {}
	
	@Override
	public void cropSection(DocumentRawData documentRawData,
			NorsaVioImageBuilder norsaVioImageBuilder) {
		// The cast throws ClassCastException unless the raw data is an IDDocumentRawData.
		IDDocumentRawData idDocumentRawData = (IDDocumentRawData)documentRawData;
		NorsaVioImage processedImage = idDocumentRawData.getDetectedDocumentImage();
		
		// Rect takes left, top, width and height in that order.
		Rect regionOfInterest = new Rect(getLeft(), getTop(), getWidth(), getHeight());
		
		NorsaVioImage customSectionImage = norsaVioImageBuilder.createNorsaVioImage(getFieldName());
		
		// The crop is written into customSectionImage, which then becomes the section image on the
		// raw data.
		openCVUtils.getCrop().cropImage(processedImage, customSectionImage, regionOfInterest);
		((IDDocumentRawData)documentRawData).setSectionImage(customSectionImage);
	}

	public String getDataTypeCalamariOCR() {
		return dataTypeCalamariOCR;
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

	public void setDataTypeCalamariOCR(String dataTypeCalamariOCR) {
		this.dataTypeCalamariOCR = dataTypeCalamariOCR;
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

	public IDDocumentTextSection(OCREngine ocrEngine,
			Preprocessor preprocessor, Parser parser) {
		// Passes the OCR engine, preprocessor and parser up to IDDocumentSection unchanged.
		super(ocrEngine, preprocessor, parser);
	}

	public IDDocumentTextSection() {
		super();
	}

}
