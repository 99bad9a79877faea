/*
 * Back-side text section of a European driving licence that offers three binarization settings,
 * lines up OCR output through the parser and parses it into the document. correct() counts a read
 * as good only when a name, a surname and at least one licence type were filled in. Parse errors
 * are caught and turned into false, and every call records its duration with the shared Timer.
 */
package com.renrolia.norsavio.document.eur.drivinglicense.section;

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
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EURDrivingLicenseBackTesseractSection extends IDDocumentTextSection {

    @Override
    public List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> paramList = new ArrayList<PreprocessorParameters>();

        // The three entries differ only in k (0.2, then 0.3, then 0.1); method 's' and windowsSize
        // 0 are the same for all three, and they are returned in this order.
        BinarizationPreprocessorParameters param = new BinarizationPreprocessorParameters();
        param.method = 's';
        param.windowsSize = 0;
        param.k = 0.2;
        paramList.add(param);

        BinarizationPreprocessorParameters param2 = new BinarizationPreprocessorParameters();
        param2.method = 's';
        param2.windowsSize = 0;
        param2.k = 0.3;
        paramList.add(param2);

        BinarizationPreprocessorParameters param3 = new BinarizationPreprocessorParameters();
        param3.method = 's';
        param3.windowsSize = 0;
        param3.k = 0.1;
        paramList.add(param3);

        return paramList;
    }

    @Override
    public List<String> parse(DocumentRawData documentRawData) {
        return getParser().getLines(documentRawData);
    }

    @Override
    public boolean correct(IDDocument document, List<String> lines, int posSection) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // With no lines there is nothing to parse, so the result stays false.
        if (lines != null && lines.size() > 0) {
            try {
                getParser().parse(lines, document);
                // The casts require an IDDocumentHelper that wraps an EURDrivingLicense; a
                // mismatch throws inside the try and yields false.
                IDDocumentHelper documentHelper = (IDDocumentHelper) document;
                EURDrivingLicense drivingLicense = (EURDrivingLicense)documentHelper.getDocument();
                // All three conditions must hold: non-empty name, non-empty surname and a
                // non-empty licence-type list. For example, a parse that finds names but no types
                // still fails.
                if (!StringUtils.isEmpty(documentHelper.getName())
                        && !StringUtils.isEmpty(documentHelper.getSurname())
                        && drivingLicense.getDrivingLicenseTypes().size() > 0) {
                    result = true;
                }
            } catch (Exception e) {
                System.out.println("Unexpected error on EURDrivingLicenseFront back section = " + e.getMessage());
            }
        }
        long endTime = System.currentTimeMillis();
        // Timing goes to the shared Timer under a random UUID key, so repeated calls never
        // collide.
        Timer.getInstance().addTimeCorrectionMRZ(UUID.randomUUID().toString(), (endTime - startTime));
        return result;
    }

    public EURDrivingLicenseBackTesseractSection() {
    }
    public EURDrivingLicenseBackTesseractSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }
}
