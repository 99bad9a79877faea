/*
 * Front-side text section of a European driving licence: one binarization setting, line extraction
 * through the parser, then parsing into the document. correct() accepts the result only when name,
 * surname and at least one licence type are present, and it logs and swallows any exception as a
 * failure. Each call's duration is added to the shared Timer.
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
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EURDrivingLicenseFrontSection extends IDDocumentTextSection {
    /**
     * Shared class-level logger used to report errors raised while correcting.
     */
    static final Logger LOG = LoggerFactory.getLogger(EURDrivingLicenseFrontSection.class);
    @Override
    public List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> paramList = new ArrayList<PreprocessorParameters>();

        // One binarization pass only, with method 's', windowsSize 0 and k 0.3.
        BinarizationPreprocessorParameters param = new BinarizationPreprocessorParameters();
        param.method = 's';
        param.windowsSize = 0;
        param.k = 0.3;
        paramList.add(param);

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
        // Null or empty line lists return false without calling the parser.
        if (lines != null && lines.size() > 0) {
            try {
                getParser().parse(lines, document);
                IDDocumentHelper documentHelper = (IDDocumentHelper) document;
                // Success needs a non-empty name and surname on the helper plus at least one
                // licence type on the wrapped licence; if the wrapped document is not an
                // EURDrivingLicense, the cast fails and the catch returns false.
                if (!StringUtils.isEmpty(documentHelper.getName())
                        && !StringUtils.isEmpty(documentHelper.getSurname())
                        && getDocument(documentHelper.getDocument()).getDrivingLicenseTypes().size() > 0) {
                    result = true;
                }
            } catch (Exception e) {
                LOG.error("Unexpected error on EURDrivingLicenseFront MRZ section = " + e.getMessage());
            }
        }
        long endTime = System.currentTimeMillis();
        Timer.getInstance().addTimeCorrectionMRZ(UUID.randomUUID().toString(), (endTime - startTime));
        return result;
    }

    /**
     * Unchecked cast; callers must pass a document that really is an EURDrivingLicense, otherwise
     * a ClassCastException is thrown.
     */
    public EURDrivingLicense getDocument(IDDocument document) {
        return (EURDrivingLicense) document;
    }

    public EURDrivingLicenseFrontSection() {
    }
    public EURDrivingLicenseFrontSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }
}
