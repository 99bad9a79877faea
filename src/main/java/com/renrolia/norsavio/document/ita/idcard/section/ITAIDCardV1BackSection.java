/*
 * Wraps an OCR engine, preprocessor and parser as the text section for the card's back. parse
 * turns raw OCR data into lines through the parser's getLines, and correct hands those lines to
 * the parser's parse to fill the shared document, then asks isSectionComplete whether the section
 * is done. Each correct call records its elapsed time with the Timer singleton.
 */
package com.renrolia.norsavio.document.ita.idcard.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ITAIDCardV1BackSection extends IDDocumentTextSection {
    static final Logger LOG = LoggerFactory.getLogger(ITAIDCardV1BackSection.class);

    public ITAIDCardV1BackSection() {
    }

    public ITAIDCardV1BackSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {

        // No preprocessor parameters are added, so the returned list is always empty.
        List<PreprocessorParameters> pps = new ArrayList<>();

        return pps;
    }

    @Override
    public boolean correct(IDDocument document, List<String> lines, int requestNum) {

        long startTime = System.currentTimeMillis();

        // Stays false for null or empty lines and when parsing or the completeness check throws,
        // so a failed pass counts as an incomplete section.
        boolean section_completed = false;
        if (lines != null) {
            if (lines.size() > 0) {
                try {
                    this.getParser().parse(lines, document);
                    // The cast requires an IDDocumentHelper; any other document type throws here
                    // and is caught below.
                    section_completed = isSectionComplete((IDDocumentHelper)document, requestNum);
                } catch (Exception e) {
                    LOG.error("Unexpected error on ITAIDCardV1BackSection back section = " + e.getMessage());
                }
            }
        }

        long endTime = System.currentTimeMillis();
        // A new random UUID keys each timing, so every call gets its own key.
        Timer.getInstance().addTimeCorrectionMRZ(UUID.randomUUID().toString(), endTime - startTime);
        return section_completed;
    }

    @Override
    public List<String> parse(DocumentRawData documentRawData) {
        return this.getParser().getLines(documentRawData);
    }
}
