/*
 * Reads the middle band of the front of an NIE card. cropSection cuts a wide fixed region from the
 * detected document image and stores it on the raw data as the section image. parse returns the
 * parser's lines for that raw data. correct parses lines into a NIECard2 and accepts them only
 * when the card's date of birth is VALID. configurePreprocessor supplies the same four Sauvola
 * settings as the document number and bottom sections.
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
 * Has no fields of its own, so it relies on its arguments and the inherited tools.
 */
public class NIECardFrontMiddleSection extends IDDocumentSection {


	/**
	 * Builds and returns a new four-element list on every call.
	 */
	@Override
	protected List<PreprocessorParameters> configurePreprocessor() {

		// Binarization parameters, tried in this order
		List<PreprocessorParameters> preprocessorParametersList = new ArrayList<PreprocessorParameters>();

		/*
		 * CREATE PREPROCESSOR
		 **************************************************************************************/
		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_7 = new BinarizationPreprocessorParameters();
		// The settings change only k (0.7, 0.9, 1.0, 0.5), and windowsSize stays 0.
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

		// The lowest k is placed after the highest, so the list does not run in sorted order.
		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_5 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersSauvola_0_5.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_5.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_5.k =0.5;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_5);

		return preprocessorParametersList;
	}

	public NIECardFrontMiddleSection() {
		super();
	}

	/**
	 * parse and correct both reach this parser through getParser().
	 */
	public NIECardFrontMiddleSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
		super(ocrEngine, preprocessor, parser);
	}

	@Override
	public boolean correct(IDDocument idDocumentObject, List<String> lines, int cycle) {
		// Null or empty input returns false before the card is touched.
		if (lines != null && lines.size()>0) {
			// The cast throws ClassCastException if the document is not a NIECard2.
			NIECard2 nieCardObject = (NIECard2)idDocumentObject;
			getParser().parse(lines,nieCardObject);
			// Only the date of birth decides the result. If parse leaves it VALID, the method
			// returns true whatever other fields it filled, and any other state returns false.
			if (nieCardObject.getValidationDateOfBirth().equals(NorsaVioValidationState.VALID)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void cropSection(DocumentRawData data, NorsaVioImageBuilder imageBuilderFactory) {
		// The cast throws ClassCastException for any other raw data type.
		IDDocumentRawData dniTarjetaDataObject = (IDDocumentRawData)data;
		NorsaVioImage coloredImage = dniTarjetaDataObject.getDetectedDocumentImage();
		NorsaVioImage crop = imageBuilderFactory.createNorsaVioImage("FrontMiddle");
		// (350, 210, 641, 120) is fixed. Its first value matches the name and bottom crops, which
		// also start at 350.
		Rect rect = new Rect(350, 210, 641, 120);
		openCVUtils.getCrop().cropImage(coloredImage, crop, rect);
		// This overwrites the section image on the raw data object that parse later reads through
		// the parser.
		dniTarjetaDataObject.setSectionImage(crop);
	}

	@Override
	public List<String> parse(DocumentRawData data) {
		// Delegates to the parser with no extra handling.
		return getParser().getLines(data);
	}

	@Override
	public String getFieldName() {
		// Always returns null.
		return null;
	}

}
