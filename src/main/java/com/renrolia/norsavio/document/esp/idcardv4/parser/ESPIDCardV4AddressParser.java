/*
 * Fills the card's address and its current region and city from OCR lines. Only values that are
 * still null are filled, and nationality defaults to ESP when unset. Empty input changes nothing.
 */
package com.renrolia.norsavio.document.esp.idcardv4.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.idcardv3.parser.ESPIDCardV3FullAddressParser;
import com.renrolia.norsavio.document.esp.idcardv4.ESPIDCardV4;

import java.util.List;

public class ESPIDCardV4AddressParser extends ESPIDCardV3FullAddressParser {

    @Override
    public void parse(List<String> lines, IDDocument documentHelper) {
        if (lines.size() > 0) {
            // The helper must wrap an ESPIDCardV4, because both casts are unchecked.
            IDDocumentHelper documentRawHelper = (IDDocumentHelper) documentHelper;
            ESPIDCardV4 idCard = (ESPIDCardV4) documentRawHelper.getDocument();

            if (documentRawHelper.getNationality() == null) {
                documentRawHelper.setNationality("ESP");
            }

            // index stays -1 when the address was already set. Otherwise it holds what setAddress
            // returned, and either value is passed on to setCurrentRegionAndCity.
            int index = -1;
            if (idCard.getAddress() == null) {
                index = setAddress(lines, idCard);
            }

            if (idCard.getRegion() == null || idCard.getCity() == null) {
                setCurrentRegionAndCity(lines, documentHelper, index, -1);
            }
        }
    }

}
