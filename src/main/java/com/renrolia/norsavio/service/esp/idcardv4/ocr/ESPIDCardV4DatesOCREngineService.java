/*
 * Supplies fixed OCR settings to the OCREngineService base; getOCRParameters builds a new
 * OCRParameters from the same four constants on each call.
 */
package com.renrolia.norsavio.service.esp.idcardv4.ocr;

import com.renrolia.norsavio.ocr.OCREngineService;
import com.renrolia.norsavio.ocr.OCRParameters;

public class ESPIDCardV4DatesOCREngineService extends OCREngineService {

    public ESPIDCardV4DatesOCREngineService() { }

    @Override
    public OCRParameters getOCRParameters() {
        return new OCRParameters(6, "spa", true, "letters_numbers");
    }

}
