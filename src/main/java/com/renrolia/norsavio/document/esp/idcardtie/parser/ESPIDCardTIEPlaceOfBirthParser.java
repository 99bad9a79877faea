/*
 * Recovers the city and region of birth for an ESPIDCardTIE from text lines. It walks the lines
 * from last to first and uses only the first line for which findCountryCode returns a code from
 * the service's list. The text before that code becomes the place name, which is matched against
 * that country's cities. The region becomes the country's name with accents removed. Exceptions
 * are logged and swallowed.
 */
package com.renrolia.norsavio.document.esp.idcardtie.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.ESPIDCardNIEPlaceOfBirthParser;
import com.renrolia.norsavio.document.esp.idcardtie.ESPIDCardTIE;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

public class ESPIDCardTIEPlaceOfBirthParser extends ESPIDCardNIEPlaceOfBirthParser {

    final static Logger LOG = LoggerFactory.getLogger(ESPIDCardTIEPlaceOfBirthParser.class);

    @Override
    protected boolean isValidLine(String line) {
        // Returns true for a non-empty line in which StringUtils.findSubstring does not locate the
        // "LUGAR DE NACIMIENTO" label.
        return line.length() > 0 &&
                StringUtils.findSubstring("LUGAR DE NACIMIENTO", line, 3) == null;
    }

    @Override
    public void parse(List<String> lines, IDDocument idDocument) {

        try {
            IDDocumentHelper documentHelper = (IDDocumentHelper) idDocument;
            ESPIDCard espIDCard = (ESPIDCardTIE) documentHelper.getDocument();
            List<String> countriesISOEspCodes = getNationalityDocumentCorrectorService().getAvailableCountriesISOEspCodes();
            int i = lines.size() - 1;
            while (i >= 0) {
                String line = lines.get(i);
                String countryISOOspCode = findCountryCode(line, countriesISOEspCodes);
                if (!StringUtils.isEmpty(countryISOOspCode)) {
                    List<String> cities = getAllPossibleCities(countryISOOspCode);
                    // Takes the text before the last occurrence of the code, removing commas,
                    // hyphens, dots and slashes but keeping spaces.
                    String placeOfBirth = line.substring(0, line.lastIndexOf(countryISOOspCode)).replaceAll("[,-./]", "");
                    if (!cities.isEmpty()) {
                        // A city is accepted only if its Levenshtein distance is below 30% of the
                        // text length, rounded down. "MADRID" gives 1, so only an exact match
                        // counts, while a 10-character name allows up to 2 edits. Each accepted
                        // city must beat the previous best, and a distance of 0 stops the search.
                        int minscore = (int) Math.floor((double) placeOfBirth.length() * 0.3);
                        for (String city : cities) {
                            int score = StringUtils.getLevenshteinDistance(placeOfBirth, city);
                            if (score < minscore) {
                                espIDCard.setCityOfBirth(city);
                                minscore = score;
                                if (minscore == 0) {
                                    break;
                                }
                            }
                        }
                    }
                    // When the card still has no city of birth, the raw text is stored as the
                    // city.
                    if (StringUtils.isEmpty(espIDCard.getCityOfBirth())) {
                        espIDCard.setCityOfBirth(placeOfBirth);
                    }
                    espIDCard.setRegionOfBirth(StringUtils.removeWrittenAccents(getNationalityDocumentCorrectorService().getCountryFromCountryCode(countryISOOspCode)));
                    break;
                }
                i--;
            }

        } catch (Exception e) {
            LOG.error("Error parsing ESPIDCardTIEPlaceOfBirthSection: " + e.getMessage());
        }
    }
}
