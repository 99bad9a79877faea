package com.renrolia.norsavio.document.esp.esidcardv2.section;

import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.Preprocessor;

/**
 * The identity number on the front of the Spanish ID card (second version), read by the Tesseract
 * engine: same area as ESIDCardV2FrontIDNumberSection.
 */
public class ESIDCardV2FrontIDNumberTesseractSection extends ESIDCardV2FrontIDNumberSection {

    public ESIDCardV2FrontIDNumberTesseractSection() {
    }

    public ESIDCardV2FrontIDNumberTesseractSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }
}
