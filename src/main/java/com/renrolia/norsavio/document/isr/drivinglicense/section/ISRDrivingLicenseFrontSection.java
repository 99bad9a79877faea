/*
 * Text section for the front of a driving license: it sets up one binarization preprocessing step,
 * turns raw OCR data into lines through the section's parser, and judges a read correct when
 * parsing those lines fills a name, a surname and at least one license type. The same parser both
 * splits the raw data and parses the lines.
 */
package com.renrolia.norsavio.document.isr.drivinglicense.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.eur.EURDrivingLicense;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ISRDrivingLicenseFrontSection extends IDDocumentTextSection {

	static final Logger LOG = LoggerFactory
			.getLogger(ISRDrivingLicenseFrontSection.class);

	@Override
	public List<PreprocessorParameters> configurePreprocessor() {
		// Returns a list holding a single binarization step; the method, window size and k values
		// are handed to the preprocessor as set here.
		List<PreprocessorParameters> preprocessorParams = new ArrayList<PreprocessorParameters>();
		BinarizationPreprocessorParameters nParams = new BinarizationPreprocessorParameters();
		nParams.method = 's';
		nParams.windowsSize = 0;
		nParams.k = 0.3;
		preprocessorParams.add(nParams);

		return preprocessorParams;
	}

	/**
	 * Parses the given lines into the document and checks whether it holds a
	 * name, a surname and at least one driving license type.
	 */
	@Override
	public boolean correct(IDDocument doc, List<String> lines, int type) {

		// The start time is taken before the input check, so elapsed time is recorded even when no
		// lines are given.
		long initTimer = System.currentTimeMillis();

		boolean correct = false;
		// With null or empty lines nothing is parsed and the result stays false.
		if (lines != null && lines.size() > 0) {
			try {
				Parser parser = getParser();
				parser.parse(lines, doc);
				// The casts require the document to be an IDDocumentHelper wrapping an
				// EURDrivingLicense; any other type throws ClassCastException, which the catch
				// below turns into false.
				IDDocumentHelper helper = ((IDDocumentHelper) doc);
				EURDrivingLicense eurDrivingLicense = (EURDrivingLicense) helper
						.getDocument();
				if (!StringUtils.isEmpty(helper.getName())
						&& !StringUtils.isEmpty(helper.getSurname())
						&& eurDrivingLicense.getDrivingLicenseTypes().size() > 0)
					correct = true;

			} catch (Exception e) {
				LOG.error("Unexpected error on ISRDrivingLicenseFront section = "
						+ e.getMessage());
				correct = false;
			}
		}

		// Elapsed milliseconds are recorded under a fresh random key, so each call adds its own
		// entry; this runs on every path, including empty input and errors.
		Timer.getInstance().addTimeCorrectionMRZ(UUID.randomUUID().toString(),
				System.currentTimeMillis() - initTimer);

		return correct;
	}

	@Override
	public List<String> parse(DocumentRawData mss) {
		return getParser().getLines(mss);
	}

	public ISRDrivingLicenseFrontSection () {
		
	}
	
	public ISRDrivingLicenseFrontSection (OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
		super(ocrEngine, preprocessor, parser);
	}

}
