/*
 * Fills region and city of birth from OCR lines through the inherited setRegionAndCityOfBirth, and
 * sets nationality to ESP when none is recorded. Empty input changes nothing, and the lookup runs
 * only while either birth value is still null.
 */
package com.renrolia.norsavio.document.esp.idcardv4.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.idcardv3.parser.ESPIDCardV3FullAddressParser;
import com.renrolia.norsavio.document.esp.idcardv4.ESPIDCardV4;

import java.util.List;

public class ESPIDCardV4PlaceOfBirthParser extends ESPIDCardV3FullAddressParser {

    @Override
    public void parse(List<String> lines, IDDocument documentHelper) {
        if (lines.size() > 0) {
            IDDocumentHelper documentRawHelper = (IDDocumentHelper) documentHelper;
            // The document must be an ESPIDCardV4, or this cast throws.
            ESPIDCard idCard = (ESPIDCardV4) documentRawHelper.getDocument();

            if (documentRawHelper.getNationality() == null) {
                documentRawHelper.setNationality("ESP");
            }

            if (idCard.getRegionOfBirth() == null || idCard.getCityOfBirth() == null) {
                setRegionAndCityOfBirth(lines, documentHelper);
            }
        }
    }

}
