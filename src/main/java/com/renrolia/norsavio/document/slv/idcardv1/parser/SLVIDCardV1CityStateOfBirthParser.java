/*
 * Reads the city and state of birth from OCR lines as second and first level administrative
 * divisions. parse resets the helper's division values and distances, then runs up to two passes
 * over the lines. The first pass splits each line at commas or periods, the second at spaces, and
 * each ends at the first line where either the city or the state matches. setCity and setState run
 * the corrector and report a match, and the fill methods copy the helper's values into the card,
 * which subclasses redirect to other fields. If either level is still empty afterwards, the lines
 * are searched for a foreign country name.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.service.documentCorrections.NationalityDocumentCorrectorService;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SLVIDCardV1CityStateOfBirthParser extends IDDocumentParser {

    static final Logger LOG = LoggerFactory.getLogger(SLVIDCardV1CityStateOfBirthParser.class);

    private NationalityDocumentCorrectorService nationalityDocumentCorrectorService;
    private AdministrativeDivisionCorrector administrativeDivisionCorrector;

    /**
     * Asks the nationality service for a country inside each line and keeps every hit keyed by its
     * line index. Nothing changes when no line contains one.
     */
    private void lookForForeignerBirth(List<String> lineas, IDDocumentHelper idDocumentHelper) {
        Map<Integer, LevenshteinResult> levenshteinResultMap = new HashMap<>();

        for (int i = 0; i < lineas.size(); i++) {
            LevenshteinResult levResult = getNationalityDocumentCorrectorService().findCountryAsSubstring(lineas.get(i));
            if (levResult != null) {
                levenshteinResultMap.put(i, levResult);
            }
        }

        if (!levenshteinResultMap.isEmpty()) {
            processBestMapResult(lineas, idDocumentHelper, levenshteinResultMap);
        }
    }

    /**
     * Picks the entry with the smallest distance. On ties, the entry met first in the map's
     * iteration order stays.
     */
    private void processBestMapResult(List<String> lineas, IDDocumentHelper idDocumentHelper,
                                      Map<Integer, LevenshteinResult> levenshteinResultMap) {
        Map.Entry<Integer, LevenshteinResult> bestLevenshteinResult = null;

        for (Map.Entry<Integer, LevenshteinResult> levResult : levenshteinResultMap.entrySet()) {
            if (bestLevenshteinResult == null ||
                    bestLevenshteinResult.getValue().getDistance() > levResult.getValue().getDistance()) {
                bestLevenshteinResult = levResult;
            }
        }

        if (bestLevenshteinResult != null) {
            String stateOfBirth = bestLevenshteinResult.getValue().getResult();
            String lineWithCityOfBirth = lineas.get(bestLevenshteinResult.getKey());
            // The country becomes the state and what is left of its line becomes the city. For
            // example "MIXCO, GUATEMALA" with result "GUATEMALA" leaves "MIXCO, ", and stripping
            // punctuation and trimming gives "MIXCO".
            String cityOfBirth = lineWithCityOfBirth.replaceAll(stateOfBirth, "");
            cityOfBirth = cityOfBirth.replaceAll("[,-./\"']", "");
            cityOfBirth = cityOfBirth.trim();

            idDocumentHelper.setAdFirstLevel(stateOfBirth);
            idDocumentHelper.setAdSecondLevel(cityOfBirth);

            // Both levels take the country match distance, since the city has no match of its own.
            idDocumentHelper.getDistances().setAdFirstLevelDistance(bestLevenshteinResult.getValue().getDistance());
            idDocumentHelper.getDistances().setAdSecondLevelDistance(bestLevenshteinResult.getValue().getDistance());

            // Both values are non-null here, so the card's fields are overwritten even if an
            // earlier pass had filled one of them.
            fillAdministrativeCorrectionsFirstLevel(idDocumentHelper);
            fillAdministrativeCorrectionsSecondLevel(idDocumentHelper);
        }
    }

    /**
     * Copies the first-level value into the card's state of birth. The helper must wrap an
     * SLVIDCardV1.
     */
    protected void fillAdministrativeCorrectionsFirstLevel(IDDocumentHelper idDocumentHelper) {
        SLVIDCardV1 document = (SLVIDCardV1) idDocumentHelper.getDocument();
        if (idDocumentHelper.getAdFirstLevel() != null) {
            document.setStateOfBirth(idDocumentHelper.getAdFirstLevel());
        }
    }

    /**
     * Copies the second-level value into the card's city of birth when it is not null.
     */
    protected void fillAdministrativeCorrectionsSecondLevel(IDDocumentHelper idDocumentHelper) {
        SLVIDCardV1 document = (SLVIDCardV1) idDocumentHelper.getDocument();
        if (idDocumentHelper.getAdSecondLevel() != null) {
            document.setCityOfBirth(idDocumentHelper.getAdSecondLevel());
        }
    }

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    public NationalityDocumentCorrectorService getNationalityDocumentCorrectorService() {
        return nationalityDocumentCorrectorService;
    }

    /**
     * Looks for city and state in the lines; falls back to a foreign country when either is missing.
     */
    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            IDDocumentHelper idDocumentHelper = (IDDocumentHelper) document;

            // Clearing the values and setting both distances to 100 means the first setCity and
            // setState calls are bounded only by the candidate's length. It also drops values left
            // on the shared helper by earlier steps.
            idDocumentHelper.setAdFirstLevel(null);
            idDocumentHelper.setAdSecondLevel(null);
            idDocumentHelper.getDistances().setAdFirstLevelDistance(100);
            idDocumentHelper.getDistances().setAdSecondLevelDistance(100);

            boolean cityOfBirthValidated = false;
            boolean stateOfBirthValidated = false;

            /** We assume that lotr and ciudad consist of either one or two blocks seperated by comma or space **/
            Iterator<String> lineasIterator = lines.iterator();

            while (lineasIterator.hasNext()) {
                String linea = lineasIterator.next();
                // Splits at each run of commas or periods plus the spaces after them. For example
                // "SAN SALVADOR, SAN SALVADOR" gives two parts, while a line with no comma or
                // period stays whole and is skipped in this pass.
                String[] parts = linea.split("([,.]+[ ]*)");

                /** Check if there are two parts **/
                if (parts.length == 2) {
                    String ciudad = parts[0], lotr = parts[1];

                    // Both checks run even when the city fails, and a match on either one alone
                    // ends the pass.
                    cityOfBirthValidated = setCity(ciudad, idDocumentHelper);
                    stateOfBirthValidated = setState(lotr, idDocumentHelper);

                    if (cityOfBirthValidated) {
                        fillAdministrativeCorrectionsSecondLevel(idDocumentHelper);
                    }

                    if (stateOfBirthValidated) {
                        fillAdministrativeCorrectionsFirstLevel(idDocumentHelper);
                    }

                    if (cityOfBirthValidated || stateOfBirthValidated) {
                        break;
                    }
                }

            }

            // The space pass runs only when the first pass found neither level.
            if (!cityOfBirthValidated && !stateOfBirthValidated) {
                lineasIterator = lines.iterator();

                while (lineasIterator.hasNext()) {
                    String linea = lineasIterator.next();
                    String[] parts = linea.split(" ");

                    // A line of exactly two words is read as city then state.
                    if (parts.length == 2) {
                        String ciudad = parts[0], lotr = parts[1];

                        cityOfBirthValidated = setCity(ciudad, idDocumentHelper);
                        stateOfBirthValidated = setState(lotr, idDocumentHelper);

                        if (cityOfBirthValidated) {
                            fillAdministrativeCorrectionsSecondLevel(idDocumentHelper);
                        }

                        if (stateOfBirthValidated) {
                            fillAdministrativeCorrectionsFirstLevel(idDocumentHelper);
                        }

                        if (cityOfBirthValidated || stateOfBirthValidated) {
                            break;
                        }

                    } else {
                        String ciudad = "";
                        String lotr = "";
                        // Otherwise words are added one at a time to the city until setCity
                        // accepts it, and the remaining words are then built up the same way as
                        // the state. For example "SANTA ANA SANTA ANA" tries "SANTA", then "SANTA
                        // ANA" as the city, then grows the state the same way.
                        for (String p : parts) {
                            if (!cityOfBirthValidated) {
                                ciudad += p;
                                cityOfBirthValidated = setCity(ciudad, idDocumentHelper);
                                if (!cityOfBirthValidated) {
                                    ciudad += " ";
                                }
                            } else {
                                lotr += p;
                                stateOfBirthValidated = setState(lotr, idDocumentHelper);
                                if (!stateOfBirthValidated) {
                                    lotr += " ";
                                }
                            }

                        }
                    }

                    if (cityOfBirthValidated) {
                        fillAdministrativeCorrectionsSecondLevel(idDocumentHelper);
                    }

                    if (stateOfBirthValidated) {
                        fillAdministrativeCorrectionsFirstLevel(idDocumentHelper);
                    }

                    if (cityOfBirthValidated || stateOfBirthValidated) {
                        break;
                    }
                }
            }

            // Having only one level filled is enough to trigger the foreign search, and a country
            // hit then overwrites both levels.
            if (StringUtils.isEmpty(idDocumentHelper.getAdFirstLevel()) || StringUtils.isEmpty(idDocumentHelper.getAdSecondLevel())) {
                lookForForeignerBirth(lines, idDocumentHelper);
            }
        } catch (Exception e) {

            // Any exception, including a failed cast, is logged with its message only. parse never
            // throws and leaves the helper as it was at that point.
            LOG.error("Error parsing SLVIDCardV1CityStateOfBirth section: " + e.getMessage());
        }
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }

    /**
     * The bound is 40% of the length, floored, and capped by the best city distance so far. For
     * example "SONSONATE" allows 3 at first but at most 1 after an earlier match at distance 1.
     * The method returns whether the corrector left the helper's distance within that bound.
     */
    protected boolean setCity(String ciudad, IDDocumentHelper idDocumentHelper) {
        int maxLevenshteinDistance = Math.min((int) Math.floor(ciudad.length() * 0.4),
                idDocumentHelper.getDistances().getAdSecondLevelDistance());

        administrativeDivisionCorrector.secondLevelCorrection(idDocumentHelper, ciudad, maxLevenshteinDistance, "SLV");

        return idDocumentHelper.getDistances().getAdSecondLevelDistance() <= maxLevenshteinDistance;
    }

    public void setNationalityDocumentCorrectorService(NationalityDocumentCorrectorService nationalityDocumentCorrectorService) {
        this.nationalityDocumentCorrectorService = nationalityDocumentCorrectorService;
    }

    /**
     * Applies the same rule to the state, using the first-level distance and firstLevelCorrection.
     */
    protected boolean setState(String lotr, IDDocumentHelper idDocumentHelper) {
        int maxLevenshteinDistance = Math.min((int) Math.floor(lotr.length() * 0.4),
                idDocumentHelper.getDistances().getAdFirstLevelDistance());

        administrativeDivisionCorrector.firstLevelCorrection(idDocumentHelper, lotr, maxLevenshteinDistance, "SLV");

        return idDocumentHelper.getDistances().getAdFirstLevelDistance() <= maxLevenshteinDistance;
    }

}
