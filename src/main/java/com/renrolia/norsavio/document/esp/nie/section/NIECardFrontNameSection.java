/*
 * Reads the name lines on the front of an NIE card. cropSection cuts one fixed region from the
 * detected document image and stores it on the raw data as the section image. parse returns the
 * parser's lines for that raw data. correct parses lines into a NIECard2 and accepts them when the
 * front's name distance, first surname distance and second surname distance add up to at most 2.
 * configurePreprocessor mixes three binarization methods, a Mean setting, three Sauvola settings
 * and three Wolf settings, for seven settings in all.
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
 * Declares no fields, so each call works from its arguments and the inherited parser and crop
 * helper.
 */
public class NIECardFrontNameSection extends IDDocumentSection {


	/**
	 * Creates a new seven-element list on every call.
	 */
	@Override
	protected List<PreprocessorParameters> configurePreprocessor() {

		// Binarization parameters, tried in this order
		List<PreprocessorParameters> preprocessorParametersList = new ArrayList<PreprocessorParameters>();

		/*
		 * CREATE PREPROCESSOR
		 **************************************************************************************/
		BinarizationPreprocessorParameters binarizationPreprocessorParametersMean_0_1 = new BinarizationPreprocessorParameters();
		// The only Mean setting, method 'm', is added first, ahead of all Sauvola and Wolf
		// settings.
		binarizationPreprocessorParametersMean_0_1.method = 'm'; // Mean
		binarizationPreprocessorParametersMean_0_1.windowsSize = 0;
		binarizationPreprocessorParametersMean_0_1.k =0.1;
		preprocessorParametersList.add(binarizationPreprocessorParametersMean_0_1);

		// The three Sauvola settings rise through k 0.1, 0.2 and 0.3, with windowsSize 0.
		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_1 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersSauvola_0_1.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_1.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_1.k =0.1;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_1);


		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_2 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersSauvola_0_2.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_2.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_2.k =0.2;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_2);

		BinarizationPreprocessorParameters binarizationPreprocessorParametersSauvola_0_3 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersSauvola_0_3.method = 's'; // sauvola
		binarizationPreprocessorParametersSauvola_0_3.windowsSize = 0;
		binarizationPreprocessorParametersSauvola_0_3.k =0.3;
		preprocessorParametersList.add(binarizationPreprocessorParametersSauvola_0_3);

		// Method 'w' repeats the same k steps, 0.1, 0.2 and 0.3, so Wolf and Sauvola are each
		// tried across identical k values.
		BinarizationPreprocessorParameters binarizationPreprocessorParametersWolf_0_1 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersWolf_0_1.method = 'w'; // Sauvola (Wolf et al)
		binarizationPreprocessorParametersWolf_0_1.windowsSize = 0;
		binarizationPreprocessorParametersWolf_0_1.k =0.1;
		preprocessorParametersList.add(binarizationPreprocessorParametersWolf_0_1);


		BinarizationPreprocessorParameters binarizationPreprocessorParametersWolf_0_2 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersWolf_0_2.method = 'w'; // Sauvola (Wolf et al)
		binarizationPreprocessorParametersWolf_0_2.windowsSize = 0;
		binarizationPreprocessorParametersWolf_0_2.k =0.2;
		preprocessorParametersList.add(binarizationPreprocessorParametersWolf_0_2);

		BinarizationPreprocessorParameters binarizationPreprocessorParametersWolf_0_3 = new BinarizationPreprocessorParameters();
		binarizationPreprocessorParametersWolf_0_3.method = 'w'; // Sauvola (Wolf et al)
		binarizationPreprocessorParametersWolf_0_3.windowsSize = 0;
		binarizationPreprocessorParametersWolf_0_3.k =0.3;
		preprocessorParametersList.add(binarizationPreprocessorParametersWolf_0_3);

		return preprocessorParametersList;
	}

	public NIECardFrontNameSection() {
		super();
	}

	/**
	 * This parser is the one parse and correct use through getParser().
	 */
	public NIECardFrontNameSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
		super(ocrEngine, preprocessor, parser);
	}

	@Override
	public boolean correct(IDDocument idDocumentObject, List<String> lines, int cycle) {
		// Null or empty lines return false without casting or parsing.
		if (lines != null && lines.size()>0) {
			// The cast throws ClassCastException unless the document is a NIECard2.
			NIECard2 nieCardObject = (NIECard2)idDocumentObject;
			getParser().parse(lines,nieCardObject);
			// The three distances share one inclusive budget of 2 rather than each having its own
			// limit. For example, 1+0+1=2 returns true, 0+0+2=2 also returns true, and 1+1+1=3
			// returns false. All three values are read after parse has run.
			if (nieCardObject.getFront().getDistances().getDistanceName() +
					nieCardObject.getFront().getDistances().getDistanceSurname1() + 
					nieCardObject.getFront().getDistances().getDistanceSurname2()<=2) {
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
		NorsaVioImage crop = imageBuilderFactory.createNorsaVioImage("FrontName");
		// (350, 130, 661, 80) is fixed, and its third value, 661, is the largest among these
		// sections' crops.
		Rect rect = new Rect(350, 130, 661, 80);
		openCVUtils.getCrop().cropImage(coloredImage, crop, rect);
		// parse later hands this same raw data object to the parser.
		dniTarjetaDataObject.setSectionImage(crop);
	}

	@Override
	public List<String> parse(DocumentRawData data) {
		// Returns the parser's lines as they come.
		return getParser().getLines(data);
	}

	@Override
	public String getFieldName() {
		// Always returns null.
		return null;
	}

}
