/*
 * Reads the complete address block of an ESPIDCardV3, covering the current address and the place
 * of birth. Getter overrides pin its region to a fixed rectangle, and it offers the same seven
 * binarization settings as the plain address section. In correct, the parser fills the card from
 * the OCR lines. The section counts as complete only when address, region, city, region of birth
 * and city of birth are all set.
 */
package com.renrolia.norsavio.document.esp.idcardv3.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.idcardv3.ESPIDCardV3;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ESPIDCardV3FullAddressSection extends IDDocumentTextSection {

    /**
     * These four getters return constants (left 0, top 0, width 900, height 420), so any region
     * given through the base setters is ignored wherever the getters are used.
     */
    @Override
    public int getLeft() {
        return 0;
    }

    @Override
    public int getTop() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 900;
    }

    @Override
    public int getHeight() {
        return 420;
    }

    public ESPIDCardV3FullAddressSection() {
    }

    public ESPIDCardV3FullAddressSection(OCREngine ocrEngine,
                                     Preprocessor preprocessorpreprocessor, Parser parser) {
        super(ocrEngine, preprocessorpreprocessor, parser);
    }


    @Override
	protected List<PreprocessorParameters> configurePreprocessor() {
	// Method 'm' at k 0.1, then 's' and 'w' each at k 0.1, 0.2 and 0.3, all with windowsSize 0;
	// each entry is a new object.
	List<PreprocessorParameters> parameters = new ArrayList<PreprocessorParameters>();

		BinarizationPreprocessorParameters p = new BinarizationPreprocessorParameters();
		p.method = 'm';
		p.windowsSize = 0;
		p.k = 0.1;
		parameters.add(p);

        p = new BinarizationPreprocessorParameters();
        p.method = 's';
        p.windowsSize = 0;
        p.k = 0.1;
        parameters.add(p);

        p = new BinarizationPreprocessorParameters();
        p.method = 's';
        p.windowsSize = 0;
        p.k = 0.2;
        parameters.add(p);

        p = new BinarizationPreprocessorParameters();
        p.method = 's';
        p.windowsSize = 0;
        p.k = 0.3;
        parameters.add(p);
        
        p = new BinarizationPreprocessorParameters();
        p.method = 'w';
        p.windowsSize = 0;
        p.k = 0.1;
        parameters.add(p);
        
        p = new BinarizationPreprocessorParameters();
        p.method = 'w';
        p.windowsSize = 0;
        p.k = 0.2;
        parameters.add(p);
        
        p = new BinarizationPreprocessorParameters();
        p.method = 'w';
        p.windowsSize = 0;
        p.k = 0.3;
        parameters.add(p);
        
	return parameters;
	}

	@Override
	public boolean correct(IDDocument document, List<String> lines,
			int candidateNumber) {

		// Times only the parser call and records the milliseconds under a new random UUID key.
		long timeStart = System.currentTimeMillis();
		// The corrections are made by the parser
		getParser().parse(lines, document);
		Timer.getInstance().addTimeCorrectionBack(UUID.randomUUID().toString(), System.currentTimeMillis() - timeStart);

		// Helper documents get the five-field check; other documents use the base no-argument
		// isSectionComplete.
		if (document instanceof IDDocumentHelper) {
			return isSectionComplete((IDDocumentHelper) document,
					candidateNumber);
		}
		return isSectionComplete();
	}

	
	/**
	 * Checks the ESPIDCardV3 wrapped inside the helper; any other wrapped type, or a null among
	 * the five fields, gives false. Example: address, region and city set but city of birth null
	 * gives false, though the plain address section would accept the same card.
	 */
	@Override
	public boolean isSectionComplete(IDDocumentHelper document, int candidateNumber) {
		
		IDDocument documentBack = document.getDocument();
		
		if(documentBack instanceof ESPIDCardV3)
		{
			ESPIDCardV3 card = (ESPIDCardV3)document.getDocument(); 

			if(card.getAddress() != null && card.getRegion() != null
					&& card.getRegionOfBirth() != null && card.getCity() != null && card.getCityOfBirth() != null)
			{
				return true;
			}

			return false;
		}
		
		return false;
	}
	
	/**
	 * Delegates line extraction entirely to the parser's getLines.
	 */
	@Override
	public List<String> parse(DocumentRawData documentBack) {

		return getParser().getLines(documentBack);
	}
}
