/*
 * Overrides getOCRParameters from OCREngineService so that it returns one fixed set of parameters.
 */
package com.renrolia.norsavio.service.idn.idcard.ocr;

import com.renrolia.norsavio.ocr.OCREngineService;
import com.renrolia.norsavio.ocr.OCRParameters;

public class IDNIDCardDateOfExpiryReligionMaritalStatusProfessionCitizenshipOCREngineService extends OCREngineService {
    public IDNIDCardDateOfExpiryReligionMaritalStatusProfessionCitizenshipOCREngineService() {
    }

    @Override
    public OCRParameters getOCRParameters() {
        // Uses the same first three arguments as the other two engines in this package, and
        // differs from them only in the last string.
        return new OCRParameters(3, "dni", true, "slv_personal_number");
    }
}
