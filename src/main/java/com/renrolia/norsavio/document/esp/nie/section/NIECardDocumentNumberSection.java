/*
 * Reads the document number from an NIE card image. cropSection cuts one fixed region out of the
 * detected document image and stores it on the raw data as the section image. parse hands that
 * same raw data object to the section's parser and returns its text lines. correct feeds lines
 * back through the same parser into a NIECard2 and accepts them only when the card reports its
 * document number as VALID. configurePreprocessor supplies four Sauvola binarization settings for
 * the base class to work with.
 */
package com.renrolia.norsavio.document.esp.nie.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentSection;
import com.renrolia.norsavio.document.esp.nie.NIECard2;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, so each call works only from its arguments and what IDDocumentSection
 * provides.
 */
public class NIECardDocumentNumberSection extends IDDocumentSection {


	/**
	 * Builds a fresh list on every call, so callers may change the returned list without affecting
	 * later calls.
	 */
	@Override
	protected List<PreprocessorParameters> configurePreprocessor() {

		// Binarization parameters, tried in this order
		List<PreprocessorParameters> preprocessorParametersList = new ArrayList<PreprocessorParameters>();

		/*
		 * CREATE PREPROCESSOR
		 **************************************************************************************/
		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_7 = new BinarizationPreprocessorParameters();
		// The four settings differ only in k (0.7, 0.9, 1.0, 0.5), and each one leaves windowsSize
		// at 0.
		binarizationPreprocessorParametersSauvola_0_7.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_7.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_7.k =0.7;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_7);


		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_9 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersSauvola_0_9.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_9.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_9.k =0.9;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_9);

		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_1_0 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersSauvola_1_0.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_1_0.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_1_0.k =1.0;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_1_0);

		// 0.5 is added after 1.0, so it sits last in the list rather than at the low end.
		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_5 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersSauvola_0_5.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_5.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_5.k =0.5;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_5);

		return preprocessorParametersList;
	}

	public NIECardDocumentNumberSection() {
		super();
	}

	/**
	 * Both parse and correct reach the parser through getParser().
	 */
	public NIECardDocumentNumberSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
		super(ocrEngine, preprocessor, parser);
	}

	@Override
	public boolean correct(IDDocument idDocumentObject, List<String> lines, int cycle) {
		// A null or empty line list returns false at once, and the card object is never cast or
		// parsed.
		if (lines != null && lines.size()>0) {
			// The cast throws ClassCastException if the document is not a NIECard2.
			NIECard2 nieCardObject = (NIECard2)idDocumentObject;
			getParser().parse(lines,nieCardObject);
			// The validation state is read from the card only after parse has run on it. For
			// example, a VALID document number returns true, while any other state falls through
			// to false.
			if (nieCardObject.getValidationDocumentNumber().equals(NorsaVioValidationState.VALID)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void cropSection(DocumentRawData data, NorsaVioImageBuilder imageBuilderFactory) {
		// The cast throws ClassCastException unless the raw data is an IDDocumentRawData.
		IDDocumentRawData dniTarjetaDataObject = (IDDocumentRawData)data;
		NorsaVioImage coloredImage = dniTarjetaDataObject.getDetectedDocumentImage();
		NorsaVioImage crop = imageBuilderFactory.createNorsaVioImage("DocumentNumber");
		// The region is fixed at (740, 100, 180, 40) and never adapts to the image. Moving the
		// field therefore means editing these four numbers.
		Rect rect = new Rect(740, 100, 180, 40);
		openCVUtils.getCrop().cropImage(coloredImage, crop, rect);
		// This replaces the raw data's section image, and parse later passes that same raw data
		// object to the parser.
		dniTarjetaDataObject.setSectionImage(crop);
	}

	@Override
	public List<String> parse(DocumentRawData data) {
		// Delegates entirely to the parser and does no filtering or trimming here.
		return getParser().getLines(data);
	}

	@Override
	public String getFieldName() {
		// Always returns null for this section.
		return null;
	}


    
}
