/*
 * Supplies a fixed OCR parameter set by overriding getOCRParameters from OCREngineService.
 */
package com.renrolia.norsavio.service.iddocumentmrz.ocr;

import com.renrolia.norsavio.ocr.OCREngineService;
import com.renrolia.norsavio.ocr.OCRParameters;

public class IDDocumentMRZAlternativeOCREngineService extends OCREngineService {
    public IDDocumentMRZAlternativeOCREngineService() {
    }

    @Override
    public OCRParameters getOCRParameters() {
        // Builds a new OCRParameters from constant values on every call.
        return new OCRParameters(6, "mrz", true, "mrz");
    }
}
