/*
 * Reads the gender field on the front of an NIE card. cropSection cuts one small fixed region from
 * the detected document image and stores it on the raw data as the section image. parse hands that
 * raw data to the parser and returns the resulting lines. correct parses lines into a NIECard2 and
 * accepts them when the front's gender distance is at most 2, so it allows small differences
 * rather than demanding an exact match. configurePreprocessor supplies five Sauvola settings,
 * mostly with low k values.
 */
package com.renrolia.norsavio.document.esp.nie.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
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
 * Declares no fields, so its behaviour depends only on the arguments and the inherited parser and
 * crop tools.
 */
public class NIECardFrontGenderSection extends IDDocumentSection {


	/**
	 * Creates a new list each time it is called.
	 */
	@Override
	protected List<PreprocessorParameters> configurePreprocessor() {

		// Binarization parameters, tried in this order
		List<PreprocessorParameters> preprocessorParametersList = new ArrayList<PreprocessorParameters>();

		/*
		 * CREATE PREPROCESSOR
		 **************************************************************************************/
		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_4 = new BinarizationPreprocessorParameters();
		// k falls from 0.4 to 0.3, 0.2 and 0.1, then ends at 0.5. windowsSize is 0 in every block.
		binarizationPreprocessorParametersSauvola_0_4.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_4.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_4.k =0.4;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_4);


		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_3 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersSauvola_0_3.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_3.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_3.k =0.3;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_3);

		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_2 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersSauvola_0_2.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_2.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_2.k =0.2;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_2);

		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_1 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersSauvola_0_1.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_1.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_1.k =0.1;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_1);

		// 0.5, the largest k here, is added last, after the four falling values.
		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_5 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersSauvola_0_5.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_5.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_5.k =0.5;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_5);

		return preprocessorParametersList;
	}

	public NIECardFrontGenderSection() {
		super();
	}

	/**
	 * parse and correct use this parser through getParser().
	 */
	public NIECardFrontGenderSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
		super(ocrEngine, preprocessor, parser);
	}

	@Override
	public boolean correct(IDDocument idDocumentObject, List<String> lines, int cycle) {
		// A null or empty list returns false before any cast or parse happens.
		if (lines != null && lines.size()>0) {
			// The cast throws ClassCastException unless the document is a NIECard2.
			NIECard2 nieCardObject = (NIECard2)idDocumentObject;
			getParser().parse(lines,nieCardObject);
			// The bound is inclusive. A gender distance of 2 returns true and 3 returns false. The
			// value is taken from the front's distances after parse has run.
			if (nieCardObject.getFront().getDistances().getDistanceGender()<=2) {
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
		NorsaVioImage crop = imageBuilderFactory.createNorsaVioImage("FrontGender");
		// (815, 400, 100, 50) is the smallest region among these sections. A small shift in the
		// field's position can therefore push it out of the crop.
		Rect rect = new Rect(815, 400, 100, 50);
		openCVUtils.getCrop().cropImage(coloredImage, crop, rect);
		// parse later sends this same raw data object to the parser.
		dniTarjetaDataObject.setSectionImage(crop);
	}

	@Override
	public List<String> parse(DocumentRawData data) {
		// Pure delegation to the parser.
		return getParser().getLines(data);
	}

	@Override
	public String getFieldName() {
		// Always returns null.
		return null;
	}
}
