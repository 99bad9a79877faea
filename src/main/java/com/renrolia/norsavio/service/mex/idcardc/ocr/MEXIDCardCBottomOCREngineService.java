/*
 * Overrides getOCRParameters from OCREngineService to return a fixed parameter set.
 */
package com.renrolia.norsavio.service.mex.idcardc.ocr;

import com.renrolia.norsavio.ocr.OCREngineService;
import com.renrolia.norsavio.ocr.OCRParameters;

public class MEXIDCardCBottomOCREngineService extends OCREngineService {
    public MEXIDCardCBottomOCREngineService() {
    }

    @Override
    public OCRParameters getOCRParameters() {
        // Builds a new OCRParameters object from constant values on every call.
        return new OCRParameters(6, "chl", true, "mex_address");
    }
}
