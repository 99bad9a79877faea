/*
 * Back-side text section of a European driving licence; it splits OCR raw data into lines through
 * the configured parser and then parses those lines into the document. correct() reports success
 * only when the parsed licence holds at least one validity entry, and it turns any exception into
 * a plain failure. Each correct() call also records its elapsed time with the shared Timer.
 */
package com.renrolia.norsavio.document.eur.drivinglicense.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.eur.EURDrivingLicense;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EURDrivingLicenseBackSection extends IDDocumentTextSection {

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // No preprocessing parameters are supplied for this section, so the list is always empty.
        return new ArrayList<PreprocessorParameters>();
    }

    @Override
    public List<String> parse(DocumentRawData documentRawData) {
        return getParser().getLines(documentRawData);
    }

    @Override
    public boolean correct(IDDocument document, List<String> lines, int posSection) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // Null or empty input skips parsing entirely and returns false, though the timing below is
        // still recorded.
        if (lines != null && lines.size() > 0) {
            try {
                getParser().parse(lines, document);
                // The document must be an IDDocumentHelper that wraps an EURDrivingLicense; any
                // other type throws ClassCastException, which the catch turns into a false result.
                IDDocumentHelper documentHelper = (IDDocumentHelper) document;
                EURDrivingLicense drivingLicense = getDocument(documentHelper.getDocument());
                if (drivingLicense.getDrivingLicenseValidity().size() > 0){
                    result = true;
                }
            } catch (Exception e) {
                System.out.println("Unexpected error on EURDrivingLicenseFront back section = " + e.getMessage());
            }
        }
        long endTime = System.currentTimeMillis();
        // The key is a fresh random UUID, so every call adds its own timing entry instead of
        // overwriting an earlier one.
        Timer.getInstance().addTimeCorrectionMRZ(UUID.randomUUID().toString(), (endTime - startTime));
        return result;
    }

    public EURDrivingLicense getDocument(IDDocument document) {
        return (EURDrivingLicense) document;
    }

    public EURDrivingLicenseBackSection() {
    }
    public EURDrivingLicenseBackSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }
}
