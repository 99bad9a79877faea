/*
 * Fills the address fields of an IDCardV3 from OCR lines. With at least one line, it defaults
 * nationality to "ESP" when none is set and extracts the address through the inherited setAddress
 * only if none is stored. It fills region and city when either one is missing.
 */
package com.renrolia.norsavio.document.esp.idcardv3.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.idcardv3.ESPIDCardV3;

import java.util.List;

/**
 * The IDCardv3 parser of address lines.
 * It provides the functionality of getting the address lines.
 */
public class ESPIDCardV3AddressParser extends ESPIDCardV3FullAddressParser {

    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (lines.size() > 0) {
            IDDocumentHelper documentHelper = (IDDocumentHelper) document;
            ESPIDCardV3 idCard = (ESPIDCardV3) documentHelper.getDocument();

            if (documentHelper.getNationality() == null) {
                documentHelper.setNationality("ESP");
            }

            // Stays -1 when an address is already stored, so setCurrentRegionAndCity then gets -1
            // instead of the index setAddress returns.
            int addressIndex = -1;

            if (idCard.getAddress() == null) {
                addressIndex = setAddress(lines, idCard);
            }


            if (idCard.getRegion() == null || idCard.getCity() == null) {
                setCurrentRegionAndCity(lines, document, addressIndex, -1);
            }
        }
    }
}
