/*
 * Supplies this card type's OCR settings by overriding getOCRParameters from OCREngineService.
 */
package com.renrolia.norsavio.service.esp.idcardtie.ocr;

import com.renrolia.norsavio.ocr.OCREngineService;
import com.renrolia.norsavio.ocr.OCRParameters;

public class ESPIDCardTIEOCREngineService extends OCREngineService {

    @Override
    public OCRParameters getOCRParameters() {
        // A new OCRParameters object with the same fixed values is built on every call.
        return new OCRParameters(3, "nieFrontBlock", true, "letters_numbers");
    }

}
