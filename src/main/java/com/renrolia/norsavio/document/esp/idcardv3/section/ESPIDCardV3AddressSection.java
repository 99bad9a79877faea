/*
 * Reads the address block of an ESPIDCardV3 with OCR. It supplies a list of binarization settings
 * and passes the OCR lines to the parser, which writes fields into the document. The section
 * counts as complete only when the card's address, region and city are all set. Lines come from
 * parse, which delegates to the parser's getLines. The correct method both fills the document and
 * judges completeness, so the parser must write the card fields before isSectionComplete reads
 * them.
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

public class ESPIDCardV3AddressSection extends IDDocumentTextSection {

    public ESPIDCardV3AddressSection() {
    }

	public ESPIDCardV3AddressSection(OCREngine ocrEngine,
                                     Preprocessor preprocessorpreprocessor, Parser parser) {
        super(ocrEngine, preprocessorpreprocessor, parser);
    }


    @Override
	protected List<PreprocessorParameters> configurePreprocessor() {
		// Builds seven binarization configurations, all with windowsSize 0: method 'm' with k 0.1,
		// then methods 's' and 'w' each with k 0.1, 0.2 and 0.3. A fresh object is created before
		// each add, so reassigning p never changes an entry already in the list.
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

		// The elapsed time covers only the parser call and is measured in milliseconds.
		long timeStart = System.currentTimeMillis();
		// The corrections are made by the parser
		getParser().parse(lines, document);
		// Each measurement is filed under a new random UUID string, so repeated calls record under
		// distinct keys.
		Timer.getInstance().addTimeCorrectionBack(UUID.randomUUID().toString(), System.currentTimeMillis() - timeStart);

		// A helper document goes to the card-specific check below; any other IDDocument falls back
		// to the no-argument isSectionComplete inherited from the base class.
		if (document instanceof IDDocumentHelper) {
			return isSectionComplete((IDDocumentHelper) document,
					candidateNumber);
		}
		return isSectionComplete();
	}

	
	/**
	 * Inspects the document wrapped by the helper, not the helper itself. It returns true only for
	 * an ESPIDCardV3 whose address, region and city are all non-null; a missing field or any other
	 * wrapped type gives false.
	 */
	@Override
	public boolean isSectionComplete(IDDocumentHelper document, int candidateNumber) {
		
		IDDocument documentBack = document.getDocument();
		
		if(documentBack instanceof ESPIDCardV3)
		{
			ESPIDCardV3 card = (ESPIDCardV3)document.getDocument(); 

			if(card.getAddress() != null && card.getRegion() != null && card.getCity() != null){
				return true;
			}

			return false;
		}
		
		return false;
	}
	
	/**
	 * Turns raw document data into text lines by delegating wholly to the parser's getLines.
	 */
	@Override
	public List<String> parse(DocumentRawData documentBack) {

		return getParser().getLines(documentBack);
	}
}
