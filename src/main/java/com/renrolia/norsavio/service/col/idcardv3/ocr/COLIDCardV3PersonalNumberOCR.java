/*
 * Overrides the engine hook to return fixed OCR settings.
 */
package com.renrolia.norsavio.service.col.idcardv3.ocr;

import com.renrolia.norsavio.ocr.OCREngineService;
import com.renrolia.norsavio.ocr.OCRParameters;

public class COLIDCardV3PersonalNumberOCR extends OCREngineService {

    @Override
    public OCRParameters getOCRParameters() {
        // Each call returns a fresh object, so edits to one result don't reach the next.
        return new OCRParameters(6, "col", true, "col_date");
    }
}
