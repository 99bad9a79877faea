/*
 * Fills the birthplace fields of an ESPIDCardV3 through the inherited setRegionAndCityOfBirth and
 * defaults the helper's nationality to ESP when none was set; an empty line list does nothing.
 */
package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.idcardv3.ESPIDCardV3;

import java.util.List;

public class ESPIDCardV3PlaceOfBirthParser extends ESPIDCardV3FullAddressParser {

    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (lines.size() > 0) {
            IDDocumentHelper helper = (IDDocumentHelper) document;
            ESPIDCard esp = (ESPIDCardV3) helper.getDocument();

            // This runs before the birthplace check, so the nationality is set even when both
            // birthplace fields are already present.
            if (helper.getNationality() == null) {
                helper.setNationality("ESP");
            }

            // Only fill the place of birth when the region or the city is still missing
            if (esp.getRegionOfBirth() == null || esp.getCityOfBirth() == null) {
                setRegionAndCityOfBirth(lines, document);
            }
        }
    }
}
