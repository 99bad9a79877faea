/*
 * Returns a constant OCR parameter set by overriding getOCRParameters from OCREngineService.
 */
package com.renrolia.norsavio.service.idn.idcard.ocr;

import com.renrolia.norsavio.ocr.OCREngineService;
import com.renrolia.norsavio.ocr.OCRParameters;

public class IDNIDCardNameGenderDatePlaceOfBirthOCREngineService extends OCREngineService {
    public IDNIDCardNameGenderDatePlaceOfBirthOCREngineService() {
    }

    @Override
    public OCRParameters getOCRParameters() {
        // Each call builds a new OCRParameters object, and only the last argument differs from its
        // sibling engines.
        return new OCRParameters(3, "dni", true, "personal_number");
    }
}
