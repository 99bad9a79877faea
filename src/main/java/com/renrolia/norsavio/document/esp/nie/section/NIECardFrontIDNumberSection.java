/*
 * Reads the ID number on the front of an NIE card. cropSection cuts a fixed region from the
 * detected document image and stores it on the raw data as the section image. parse returns the
 * parser's lines for that raw data. correct parses lines into a NIECard2 and accepts them only
 * when the front's ID number distance is exactly zero. configurePreprocessor lists the same five
 * Sauvola settings used for the gender field.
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
 * No fields are declared, so the arguments and the base class supply all the state this section
 * uses.
 */
public class NIECardFrontIDNumberSection extends IDDocumentSection {


	/**
	 * Returns a newly built list of five settings on every call.
	 */
	@Override
	protected List<PreprocessorParameters> configurePreprocessor() {

		// Binarization parameters, tried in this order
		List<PreprocessorParameters> preprocessorParametersList = new ArrayList<PreprocessorParameters>();

		/*
		 * CREATE PREPROCESSOR
		 **************************************************************************************/
		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_4 = new BinarizationPreprocessorParameters();
		// The blocks differ only in k: 0.4, 0.3, 0.2 and 0.1, followed by 0.5. Each one keeps
		// windowsSize at 0.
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

		// 0.5 comes last even though it is larger than every earlier k.
		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_5 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersSauvola_0_5.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_5.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_5.k =0.5;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_5);

		return preprocessorParametersList;
	}

	public NIECardFrontIDNumberSection() {
		super();
	}

	/**
	 * The parser passed here is the one getParser() returns to parse and correct.
	 */
	public NIECardFrontIDNumberSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
		super(ocrEngine, preprocessor, parser);
	}

	@Override
	public boolean correct(IDDocument idDocumentObject, List<String> lines, int cycle) {
		// Null or empty lines make the method return false without casting or parsing.
		if (lines != null && lines.size()>0) {
			// A document that is not a NIECard2 causes a ClassCastException here.
			NIECard2 nieCardObject = (NIECard2)idDocumentObject;
			getParser().parse(lines,nieCardObject);
			// No tolerance is allowed. A distance of 0 returns true, and even 1 returns false,
			// unlike the gender section, which accepts up to 2.
			if (nieCardObject.getFront().getDistances().getDistanceIDNumber()==0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void cropSection(DocumentRawData data, NorsaVioImageBuilder imageBuilderFactory) {
		// Raw data that is not an IDDocumentRawData causes a ClassCastException.
		IDDocumentRawData dniTarjetaDataObject = (IDDocumentRawData)data;
		NorsaVioImage coloredImage = dniTarjetaDataObject.getDetectedDocumentImage();
		NorsaVioImage crop = imageBuilderFactory.createNorsaVioImage("FrontIDNumber");
		// (40, 509, 353, 118) is the only crop in these sections whose first value is below 350.
		// The region is fixed and does not follow the image content.
		Rect rect = new Rect(40, 509, 353, 118);
		openCVUtils.getCrop().cropImage(coloredImage, crop, rect);
		// The crop becomes the section image on the raw data that parse passes to the parser.
		dniTarjetaDataObject.setSectionImage(crop);
	}

	@Override
	public List<String> parse(DocumentRawData data) {
		// Returns whatever the parser produces for this raw data.
		return getParser().getLines(data);
	}

	@Override
	public String getFieldName() {
		// Always returns null.
		return null;
	}


}
