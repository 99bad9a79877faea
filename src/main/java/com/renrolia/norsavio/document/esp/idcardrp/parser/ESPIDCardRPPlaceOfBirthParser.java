/*
 * Fills the card's city and region of birth from OCR lines, reusing the NIE place-of-birth
 * parser's country codes, city lists and country lookup. Lines are scanned from the bottom. The
 * first line for which findCountryCode returns a code decides both fields, and the lines above it
 * are ignored. Any exception is logged and ends parsing with whatever was already set.
 */
package com.renrolia.norsavio.document.esp.idcardrp.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.ESPIDCardNIEPlaceOfBirthParser;
import com.renrolia.norsavio.document.esp.idcardrp.ESPIDCardRP;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

public class ESPIDCardRPPlaceOfBirthParser extends ESPIDCardNIEPlaceOfBirthParser {

    static final Logger LOG = LoggerFactory.getLogger(ESPIDCardRPPlaceOfBirthParser.class);

    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {

            IDDocumentHelper scannedDocument = (IDDocumentHelper) document;

            ESPIDCardRP espidCard = (ESPIDCardRP) scannedDocument.getDocument();
            List<String> codes = getNationalityDocumentCorrectorService().getAvailableCountriesISOEspCodes();

            for (int i = lines.size() - 1; i >= 0; i--) {
                String line = lines.get(i);
                String cod = findCountryCode(line, codes);
                if (!StringUtils.isEmpty(cod)) {
                    List<String> listCity = getAllPossibleCities(cod);
                    // The city is the text before the last occurrence of the code, with commas,
                    // hyphens, dots and slashes removed.
                    String cityFromOCR = line.substring(0, line.lastIndexOf(cod)).replaceAll("[,-./]","");
                    if (!listCity.isEmpty()){
                        // A known city replaces the OCR text only when its edit distance is below
                        // floor(30% of the OCR length). The bound tightens to each better match,
                        // and an exact match stops the search; e.g. 6 characters give bound 1, so
                        // only an exact match counts.
                        int distance = (int)Math.floor(cityFromOCR.length() * 0.3);
                        for (String city : listCity) {
                            int ld = StringUtils.getLevenshteinDistance(cityFromOCR, city);
                            if (ld < distance) {
                                espidCard.setCityOfBirth(city);
                                if (ld == 0){
                                    break;
                                } else{
                                    distance = ld;
                                }
                            }
                        }
                    }
                    // Falls back to the raw OCR city when no match was accepted and no city of
                    // birth was set before.
                    if (StringUtils.isEmpty(espidCard.getCityOfBirth())) {
                        espidCard.setCityOfBirth(cityFromOCR);
                    }
                    // The region is the country name for the code, without accents.
                    espidCard.setRegionOfBirth(StringUtils.removeWrittenAccents(getNationalityDocumentCorrectorService().getCountryFromCountryCode(cod)));
                    break;
                }
            }
        } catch (Exception e) {
            LOG.error("Error parsing ESPIDCardRPPlaceOfBirthSection: " + e.getMessage());
        }

    }
}
