/*
 * Checks the bottom front region of an NIE card. cropSection cuts one fixed rectangle from the
 * detected document image and stores it on the raw data as the section image. parse asks the
 * parser for text lines from that raw data. correct parses lines into a NIECard2 and accepts them
 * only when two conditions hold together: the date of expiry is VALID and the card's region
 * distance is exactly zero. configurePreprocessor provides four Sauvola binarization settings.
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
 * Holds no state of its own, so everything comes from the arguments and the base class.
 */
public class NIECardFrontBottomSection extends IDDocumentSection {

	/**
	 * Returns a new list on each call, holding four settings.
	 */
	@Override
	protected List<PreprocessorParameters> configurePreprocessor() {

		// Binarization parameters, tried in this order
		List<PreprocessorParameters> preprocessorParametersList = new ArrayList<PreprocessorParameters>();

		/*
		 * CREATE PREPROCESSOR
		 **************************************************************************************/
		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_7 = new BinarizationPreprocessorParameters();
		// Only k changes between the blocks (0.7, 0.9, 1.0, then 0.5), and windowsSize stays 0
		// throughout.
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

		// The lowest k, 0.5, is appended last, after the highest value 1.0.
		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_5 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersSauvola_0_5.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_5.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_5.k =0.5;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_5);

		return preprocessorParametersList;
	}

	public NIECardFrontBottomSection() {
		super();
	}

	/**
	 * The parser given here is reached through getParser() in both parse and correct.
	 */
	public NIECardFrontBottomSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
		super(ocrEngine, preprocessor, parser);
	}

	@Override
	public boolean correct(IDDocument idDocumentObject, List<String> lines, int cycle) {
		// Null or empty lines give false without casting or parsing the card.
		if (lines != null && lines.size()>0) {
			// The cast throws ClassCastException for any document that is not a NIECard2.
			NIECard2 nieCardObject = (NIECard2)idDocumentObject;
			getParser().parse(lines,nieCardObject);
			// Both checks must pass. Expiry VALID with region distance 0 returns true, while
			// expiry VALID with region distance 1 returns false. The region distance is read from
			// the card itself, not from getFront().
			if (nieCardObject.getValidationDateOfExpiry().equals(NorsaVioValidationState.VALID) && nieCardObject.getDistances().getRegionDistance()==0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void cropSection(DocumentRawData data, NorsaVioImageBuilder imageBuilderFactory) {
		// The cast throws ClassCastException for raw data that is not an IDDocumentRawData.
		IDDocumentRawData dniTarjetaDataObject = (IDDocumentRawData)data;
		NorsaVioImage coloredImage = dniTarjetaDataObject.getDetectedDocumentImage();
		NorsaVioImage crop = imageBuilderFactory.createNorsaVioImage("FrontBottom");
		// The constants (350, 340, 525, 120) cut the same region from every detected image, so any
		// layout change needs new values here.
		Rect rect = new Rect(350, 340, 525, 120);
		openCVUtils.getCrop().cropImage(coloredImage, crop, rect);
		// The crop is stored on the same raw data object that parse later passes to the parser.
		dniTarjetaDataObject.setSectionImage(crop);
	}

	@Override
	public List<String> parse(DocumentRawData data) {
		// Returns the parser's lines with no further processing.
		return getParser().getLines(data);
	}

	@Override
	public String getFieldName() {
		// Always returns null.
		return null;
	}
}
