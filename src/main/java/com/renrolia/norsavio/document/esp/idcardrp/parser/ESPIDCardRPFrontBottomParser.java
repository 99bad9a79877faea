/*
 * Reads the bottom block of a residence permit's front: the province, the locality and the
 * personal number. parse fills each field only if it is still empty, in the order region, city,
 * personal number. City matching is filtered by the region, so region must be resolved first.
 * Region and city take the line after a label that is close to "PROVINCIA" or "LOCALIDAD", with
 * fallback positions. The personal number needs the validation service to be set before parsing.
 */
package com.renrolia.norsavio.document.esp.idcardrp.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.idcardrp.ESPIDCardRP;
import com.renrolia.norsavio.service.PersonalNumberValidationService;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The type Esp id card rp front bottom parser.
 */
public class ESPIDCardRPFrontBottomParser extends ESIDCardsParser {

    /**
     * Must be set through the setter before parse reaches setPersonalNumber, since it is called
     * without a null check.
     */
    private PersonalNumberValidationService personalNumberValidationService;

    @Override
    public List<String> getLines(final DocumentRawData rawData) {
        final List<String> lines = new ArrayList<>();
        for (final String line : getRawLines(rawData)) {
            // Length is checked before trimming, so a line of only spaces is kept as an empty
            // string.
            if (line.length() > 0) {
                lines.add(line.trim());
            }
        }
        return lines;
    }

    /**
     * Gets personal number validation service.
     *
     * @return the personal number validation service
     */
    public PersonalNumberValidationService getPersonalNumberValidationService() {
        return personalNumberValidationService;
    }

    @Override
    public void parse(final List<String> lines, final IDDocument idDocument) {

        final IDDocumentHelper idDocumentHelper = (IDDocumentHelper) idDocument;
        // The cast sits outside the try block, so a document that is not a residence permit makes
        // parse throw instead of being caught.
        final ESPIDCard espIdCard = (ESPIDCardRP) idDocumentHelper.getDocument();

        try {


            if (lines.size() > 0) {
                if (espIdCard.getRegion() == null || StringUtils.isEmpty((espIdCard.getRegion()))) {
                    setRegion(lines, idDocumentHelper);
                }
                if (idDocumentHelper.getCity() == null || StringUtils.isEmpty(idDocumentHelper.getCity())) {
                    setCity(lines, idDocumentHelper);
                }
                if (idDocumentHelper.getPersonalNumber() == null || StringUtils.isEmpty(idDocumentHelper.getPersonalNumber())) {
                    setPersonalNumber(lines, idDocumentHelper);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set city.
     *
     * @param lines
     *            the lines of the textSection
     * @param idCard
     *            the id card
     */
    protected void setCity(final List<String> lines, final IDDocument idCard) {
        final IDDocumentHelper idDocumentHelper = (IDDocumentHelper) idCard;
        final ESPIDCard espIdCard = (ESPIDCardRP) idDocumentHelper.getDocument();
        for (int i = 0; i < lines.size(); i++) {
            // A line within edit distance 3 of "LOCALIDAD" is taken as the label, and the next
            // line is tried as the city. A rejected candidate does not stop the scan, so later
            // labels are still tried.
            if (StringUtils.getLevenshteinDistance("LOCALIDAD", lines.get(i)) <= 3 && i + 1 < lines.size()) {
                final String city = lines.get(i + 1);
                // Candidates are matched only against cities of the region already set on the
                // card, which is why region parsing runs first.
                LevenshteinResult lResult = getIdCardsCorrections().cityByDistance(city, espIdCard.getRegion());

                if (lResult.getDistance() < 3) {
                    idDocumentHelper.setCity(lResult.getResult());
                    break;
                }
            }
        }

        // Falls back to the first line when no labelled city was accepted, using the same distance
        // limit below 3.
        if (lines.size() > 0 && (idDocumentHelper.getCity() == null || idDocumentHelper.getCity().isEmpty())) {
            final String city = lines.get(0);
            final LevenshteinResult lResult = getIdCardsCorrections().cityByDistance(city, espIdCard.getRegion());
            if (lResult.getDistance() < 3) {
                idDocumentHelper.setCity(lResult.getResult());
            }
        }
    }

    /**
     * Sets the personal number.
     *
     * @param lines
     *            list of lines
     * @param idCard
     *            idCard
     */
    protected void setPersonalNumber(final List<String> lines, final IDDocument idCard) {
        final IDDocumentHelper idDocumentHelper = (IDDocumentHelper) idCard;
        // A letter, seven digits, a dash or space, then a letter. Removing the separator leaves
        // nine characters, for example "X1234567-L" becomes "X1234567L". Only the first matching
        // line is used.
        final Pattern r = Pattern.compile("[A-Z][0-9]{7}[- ][A-Z]");
        for (final String line : lines) {
            final Matcher m = r.matcher(line);
            if (m.find()) {
                final String personalNumber = line.substring(m.start(), m.end()).replaceAll("[,-./ ]", "");
                idDocumentHelper.setPersonalNumber(personalNumber);
                idDocumentHelper.setValidationPersonalNumber(personalNumberValidationService.personalNumberIsValid(personalNumber)
                        ? NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID);
                break;
            }
        }
    }

    /**
     * Sets the personal number service validator.
     *
     * @param personalNumberValidationService
     *            Utility that verifies personal number.
     */
    public void setPersonalNumberValidationService(final PersonalNumberValidationService personalNumberValidationService) {
        this.personalNumberValidationService = personalNumberValidationService;
    }

    /**
     * Sets region.
     *
     * @param lines
     *            line list
     * @param idDoc
     *            idCard
     */
    protected void setRegion(final List<String> lines, final IDDocument idDoc) {
        final IDDocumentHelper idCard = (IDDocumentHelper) idDoc;
        final ESPIDCard espIdCard = (ESPIDCardRP) idCard.getDocument();
        for (int i = 0; i < lines.size(); i++) {
            // Same label rule as the city: a line within distance 3 of "PROVINCIA" makes the
            // following line a province candidate, accepted below distance 3.
            if (StringUtils.getLevenshteinDistance("PROVINCIA", lines.get(i)) <= 3 && i + 1 < lines.size()) {
                final String province = lines.get(i + 1);
                LevenshteinResult lResult = getIdCardsCorrections().regionByDistance(province);

                if (lResult.getDistance() < 3) {
                    espIdCard.setRegion(lResult.getResult());
                    break;
                }
            }
        }

        // Falls back only when there are exactly three lines, and then tries the middle line as
        // the region.
        if (lines.size() == 3 && (espIdCard.getRegion() == null || espIdCard.getRegion().isEmpty())) {
            final String region = lines.get(1);
            final LevenshteinResult lResult = getIdCardsCorrections().regionByDistance(region);
            if (lResult.getDistance() < 3) {
                espIdCard.setRegion(lResult.getResult());
            }
        }
    }

}
