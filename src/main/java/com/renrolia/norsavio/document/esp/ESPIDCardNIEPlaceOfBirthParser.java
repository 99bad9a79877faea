/*
 * Base for place-of-birth parsers that pull a country code out of a free-text place and list
 * candidate city names for a country. findCountryCode matches tokens of the place against a
 * nationality list supplied by the caller. getAllPossibleCities asks the
 * AdministrativeDivisionCorrector for third-level divisions and falls back to second-level ones.
 * The corrector is injected through its setter and must be set before getAllPossibleCities runs.
 */
package com.renrolia.norsavio.document.esp;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.service.documentCorrections.NationalityDocumentCorrectorService;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ESPIDCardNIEPlaceOfBirthParser extends IDDocumentParser {
    private AdministrativeDivisionCorrector administrativeDivisionCorrector;
    private NationalityDocumentCorrectorService nationalityDocumentCorrectorService;

    /**
     * Splits on hyphens, or on spaces if that gives one part, then scans tokens from the last one
     * backward. It returns the first token that equals a listed nationality after stripping
     * separators, or null if none matches; for "PARIS FRA", "FRA" is tried first.
     */
    protected String findCountryCode(String place, List<String> nationalities) {
        String extractedNationality = null;
        String[] nationalityArray = place.split("-");

        if (nationalityArray.length < 2) {
            nationalityArray = place.split(" ");
        }

        for (int i = nationalityArray.length - 1; i >= 0; i--) {
            String lastPosition = nationalityArray[i];

            // A place with no separator yields one token, so only its last three characters are
            // tried: "XYZFRA" tests "FRA".
            if (nationalityArray.length == 1) {
                lastPosition = lastPosition.length() >= 3 ?
                        lastPosition.substring(lastPosition.length() - 3) : lastPosition;
            }
            if (!StringUtils.isEmpty(lastPosition)) {
                boolean nationalityFound = false;

                for (String nationality : nationalities) {
                    // In the class [,-./ ], ",-." is a range covering comma, hyphen and period, so
                    // those three plus slash and space are stripped.
                    if (nationality.equals(lastPosition.replaceAll("[,-./ ]", ""))) {
                        extractedNationality = nationality;
                        nationalityFound = true;
                        break;
                    }
                }

                if (nationalityFound) {
                    break;
                }
            }
        }

        return extractedNationality;
    }

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return this.administrativeDivisionCorrector;
    }

    /**
     * Deduplicating through a HashSet drops the original order and clears and refills the list
     * returned by the corrector, so that list must be modifiable.
     */
    protected List<String> getAllPossibleCities(String idCountry) {
        List<String> cities = this.administrativeDivisionCorrector.getAdministrativeDivisionThirdLevel(idCountry);

        Set<String> noDuplicatedCitys = new HashSet<>(cities);
        cities.clear();
        cities.addAll(noDuplicatedCitys);

        // Deduplication runs before this check, so a third-level result of several empty strings
        // collapses to one and also triggers the second-level fallback.
        if (cities.isEmpty() || (cities.size() == 1 && cities.get(0).isEmpty())) {
            cities = this.administrativeDivisionCorrector.getAdministrativeDivisionSecondLevel(idCountry);

            noDuplicatedCitys = new HashSet<>(cities);
            cities.clear();
            cities.addAll(noDuplicatedCitys);

        }

        return cities;
    }

    public NationalityDocumentCorrectorService getNationalityDocumentCorrectorService() {
        return nationalityDocumentCorrectorService;
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }

    public void setNationalityDocumentCorrectorService(NationalityDocumentCorrectorService nationalityDocumentCorrectorService) {
        this.nationalityDocumentCorrectorService = nationalityDocumentCorrectorService;
    }
}
