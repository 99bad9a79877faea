/*
 * Reads gender and nationality for an SLVIDCardCA4 from recognised text lines and writes each
 * value to both the helper and the card it wraps. Gender comes from the first one-character line
 * that StringCorrections maps to a value. Nationality is matched against country names by
 * NationalityDocumentCorrectorService. The first pass matches by edit distance, with a tolerance
 * scaled to line length, and the second pass, used when no exact match was found, looks for an
 * exact substring. The chosen name is stored as its country code, and the service must be set
 * through its setter before parse runs.
 */
package com.renrolia.norsavio.document.slv.idcardca4.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentParser;
import com.renrolia.norsavio.document.slv.idcardca4.SLVIDCardCA4;
import com.renrolia.norsavio.service.documentCorrections.NationalityDocumentCorrectorService;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SLVIDCardCA4GenderNationalityParser extends IDDocumentParser {

    private static final Logger LOG = LoggerFactory.getLogger(SLVIDCardCA4GenderNationalityParser.class);

    /**
     * Set through setNationalityDocumentCorrectorService. While it is null, searchNationality
     * throws NullPointerException, which parse catches after gender has already been stored.
     */
    private NationalityDocumentCorrectorService nationalityDocumentCorrectorService;

    /**
     * Expects a non-empty map, since indexing the key array of an empty one throws; both calls sit
     * inside the isEmpty check.
     */
    private Integer getBestValue(Map<Integer, String> mapNationality) {
        Set<Integer> resultNationalityWithOutReplace = mapNationality.keySet();

        Arrays.sort(resultNationalityWithOutReplace.toArray());

        return (Integer) resultNationalityWithOutReplace.toArray()[0];
    }

    private void searchGender(List<String> lines, IDDocumentHelper slvIDCardCA4Helper, SLVIDCardCA4 slvidCardCA4) {
        for (String line : lines) {
            // Only one-character lines are considered, so a letter inside a longer word never
            // counts as the gender.
            if (line.length() != 1) {
                continue;
            }

            LevenshteinResult resultLevenshteinResult = StringCorrections.genderCorrectionWithDistance(line);
            if (!StringUtils.isEmpty(resultLevenshteinResult.getResult())) {
                slvIDCardCA4Helper.setGender(resultLevenshteinResult.getResult());
                slvidCardCA4.setGender(resultLevenshteinResult.getResult());
                break;
            }
        }
    }

    private void searchNationality(List<String> lines, IDDocumentHelper slvIDCardCA4Helper, SLVIDCardCA4 slvidCardCA4) {

        Map<Integer, String> mapNationality = new HashMap<Integer, String>();

        for (String line : lines) {

            // The allowed distance is 30% of the line length rounded down: a 10-character line
            // allows 3 edits, and lines shorter than 4 characters allow none.
            int nationalityForced = (int) Math.floor(line.length() * 0.3);

            LevenshteinResult levenshteinResult = nationalityDocumentCorrectorService.findCountryByDistance(line, nationalityForced);
            if (levenshteinResult != null && !StringUtils.isEmpty(levenshteinResult.getResult())) {
                // The map is keyed by distance, so a later line at the same distance replaces an
                // earlier candidate; distance 0 is an exact match and ends the scan.
                mapNationality.put(levenshteinResult.getDistance(), levenshteinResult.getResult());
                if (levenshteinResult.getDistance() == 0) {
                    break;
                }
            }

        }

        // The substring fallback runs only without an exact distance match, accepts only distance
        // 0 and stops at the first such line.
        if (!mapNationality.containsKey(0)) {
            for (String line : lines) {

                LevenshteinResult levenshteinResult = nationalityDocumentCorrectorService.findCountryAsSubstring(line);
                if (levenshteinResult != null && !StringUtils.isEmpty(levenshteinResult.getResult()) && levenshteinResult.getDistance() == 0) {
                    mapNationality.put(levenshteinResult.getDistance(), levenshteinResult.getResult());
                    break;
                }
            }

            // Nothing is written when neither pass found a candidate, which leaves any nationality
            // already on the helper and card in place.
            if (!mapNationality.isEmpty()) {
                slvIDCardCA4Helper.setNationality(nationalityDocumentCorrectorService.getCountryCodeFromCountryName(mapNationality.get(getBestValue(mapNationality))));
                slvidCardCA4.setNationality(nationalityDocumentCorrectorService.getCountryCodeFromCountryName(mapNationality.get(getBestValue(mapNationality))));
            }
        } else {
            // The exact first-pass match is converted from country name to country code and
            // written to both the helper and the card.
            slvIDCardCA4Helper.setNationality(nationalityDocumentCorrectorService.getCountryCodeFromCountryName(mapNationality.get(0)));
            slvidCardCA4.setNationality(nationalityDocumentCorrectorService.getCountryCodeFromCountryName(mapNationality.get(0)));
        }
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {

        try {
            // An empty list changes nothing; any exception, such as a failed cast, is logged at
            // debug level and skips the remaining steps.
            if (!lines.isEmpty()) {

                IDDocumentHelper slvIDCardCA4Helper = (IDDocumentHelper) document;

                SLVIDCardCA4 slvidCardCA4 = (SLVIDCardCA4) slvIDCardCA4Helper.getDocument();

                // Gender runs first, so it is kept even if the nationality search later throws.
                searchGender(lines, slvIDCardCA4Helper, slvidCardCA4);

                searchNationality(lines, slvIDCardCA4Helper, slvidCardCA4);
            }
        } catch (Exception e) {
            LOG.debug("Error parsing the SLVIDCardCA4GenderNationalitySection: " + e.getMessage());
        }
    }

    public void setNationalityDocumentCorrectorService(NationalityDocumentCorrectorService nationalityDocumentCorrectorService) {
        this.nationalityDocumentCorrectorService = nationalityDocumentCorrectorService;
    }

}
