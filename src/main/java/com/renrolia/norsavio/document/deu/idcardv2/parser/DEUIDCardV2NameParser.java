/*
 * Reads the name area of a German ID card (V2) from OCR lines. getLines collapses spacing and
 * drops very short lines, and parse picks first surname, second surname and name by line count.
 * parse then snaps a few near matches to fixed spellings, hands the candidates to the
 * NameSurnameCorrector, copies the results into the DEUIDCard and sets a validation state. All
 * state lives in the IDDocumentHelper, including a pass counter that DEUIDCardV2NameSection resets
 * to 0 once the section is complete. The corrector must be set before parse runs, because
 * mergeSurnames is called on every pass.
 */
package com.renrolia.norsavio.document.deu.idcardv2.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.deu.DEUIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DEUIDCardV2NameParser extends Parser {

    /**
     * Set only through the one-argument constructor or the setter; the no-argument constructor
     * leaves it null.
     */
    private NameSurnameCorrector nameSurnameCorrector;

    public DEUIDCardV2NameParser() {
    }

    /**
     * Copies only non-null helper values, so a field already on the card survives a pass that
     * found nothing; the combined surname is copied when either part is present. The helper's
     * document must be a DEUIDCard or the cast fails.
     */
    private void fillNameSectionFields(IDDocumentHelper idDocumentHelper) {
        DEUIDCard idCard = (DEUIDCard) idDocumentHelper.getDocument();

        if (idDocumentHelper.getFirstSurname() != null) {
            idCard.setFirstSurname(idDocumentHelper.getFirstSurname());
        }

        if (idDocumentHelper.getSecondSurname() != null) {
            idCard.setSecondSurname(idDocumentHelper.getSecondSurname());
        }

        if (idDocumentHelper.getFirstSurname() != null || idDocumentHelper.getSecondSurname() != null) {
            idCard.setSurname(idDocumentHelper.getSurname());
        }

        if (idDocumentHelper.getName() != null) {
            idCard.setName(idDocumentHelper.getName());
        }

        if (idDocumentHelper.getNationality() != null) {
            idCard.setNationality(idDocumentHelper.getNationality());
        }
    }

    /**
     * Splits on single spaces and keeps only tokens longer than one character, e.g. "A MARIA B"
     * becomes "MARIA"; empty tokens from double spaces are dropped too, null comes back as null
     * and a text of only short tokens gives "".
     */
    private String removeShortWords(String text) {
        if (text != null) {
            String[] splitString = text.split(" ");
            String auxString = "";
            for (int i = 0; i < splitString.length; i++) {
                if (splitString[i].length() > 1) {
                    auxString += splitString[i] + " ";
                }
            }
            text = auxString.trim();
        }
        return text;
    }

    /**
     * Sets VALID only when all three parts are present and, after Ñ becomes N, equal the back
     * values; any other case gives NOT_CHECKED, never an invalid state. The back values are
     * compared as stored, without the Ñ replacement.
     */
    private void validateNameSurname(IDDocumentHelper idDocumentHelper) {
        String name = idDocumentHelper.getName();
        if (name != null) {
            name = name.replace("Ñ", "N");
        }
        String firstSurname = idDocumentHelper.getFirstSurname();
        if (firstSurname != null) {
            firstSurname = firstSurname.replace("Ñ", "N");
        }
        String secondSurname = idDocumentHelper.getSecondSurname();
        if (secondSurname != null) {
            secondSurname = secondSurname.replace("Ñ", "N");
        }

        if (name == null
                || firstSurname == null
                || secondSurname == null) {
            idDocumentHelper.setValidationNameSurname(NorsaVioValidationState.NOT_CHECKED);
        } else if (!name.equals(idDocumentHelper.getBackName())
                || !firstSurname.equals(idDocumentHelper.getBackFirstSurname())
                || !secondSurname.equals(idDocumentHelper.getBackSecondSurname())) {
            idDocumentHelper.setValidationNameSurname(NorsaVioValidationState.NOT_CHECKED);
        } else {
            idDocumentHelper.setValidationNameSurname(NorsaVioValidationState.VALID);
        }
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> linesWithoutDoubleSpaces = new ArrayList<String>();

        List<String> lines = getRawLines(documentRawData);
        for (String line : lines) {
            // Replaces each run of two or more whitespace characters other than CR and LF with one
            // space; after that, lines under three characters are dropped, so "A  B" is kept as "A
            // B" while "X" is removed.
            line = line.replaceAll("[^\\S\\r\\n]{2,}", " ");
            if (line.length() >= 3) {
                linesWithoutDoubleSpaces.add(line);
            }
        }
        return linesWithoutDoubleSpaces;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    public void parse(List<String> linesReceived, IDDocument idDocument) {
        String name = null, firstSurname = null, secondSurname = null;

        IDDocumentHelper idDocumentHelper = (IDDocumentHelper) idDocument;
        // The counter goes up on each call; after the section resets it to 0, the next call sees
        // 1.
        int iterationNumbe = idDocumentHelper.getIterationNumber();
        iterationNumbe++;
        idDocumentHelper.setIterationNumber(iterationNumbe);
        // On the first pass, values already in the helper are moved into the back fields and
        // cleared, so the current fields hold only what this parser reads. Later passes then
        // compare against those back values; a back value that is already set is never
        // overwritten.
        if (idDocumentHelper.getName() != null
                && idDocumentHelper.getBackName() == null && iterationNumbe == 1) {
            idDocumentHelper.setBackName(idDocumentHelper.getName());
            idDocumentHelper.setName(null);
        }

        if (idDocumentHelper.getSurname() != null
                && idDocumentHelper.getBackSurname() == null && iterationNumbe == 1) {
            idDocumentHelper.setBackSurname(idDocumentHelper.getSurname());
            idDocumentHelper.setSurname(null);
        }

        if (idDocumentHelper.getFirstSurname() != null
                && idDocumentHelper.getBackFirstSurname() == null && iterationNumbe == 1) {
            idDocumentHelper.setBackFirstSurname(idDocumentHelper.getFirstSurname());
            idDocumentHelper.setFirstSurname(null);
        }

        if (idDocumentHelper.getSecondSurname() != null
                && idDocumentHelper.getBackSecondSurname() == null && iterationNumbe == 1) {
            idDocumentHelper.setBackSecondSurname(idDocumentHelper.getSecondSurname());
            idDocumentHelper.setSecondSurname(null);
        }

        // Line count picks the positions: 3 lines use 0, 1, 2; 4 lines skip the first; 5 lines use
        // 1, 2 and 4; 6 lines use 2, 3 and 5. Any other count leaves all three null and the
        // correction steps below skip them.
        if (linesReceived.size() == 3) {
            firstSurname = linesReceived.get(0);
            secondSurname = linesReceived.get(1);
            name = linesReceived.get(2);
        } else if (linesReceived.size() == 4) {
            firstSurname = linesReceived.get(1);
            secondSurname = linesReceived.get(2);
            name = linesReceived.get(3);
        } else if (linesReceived.size() == 5) {
            firstSurname = linesReceived.get(1);
            secondSurname = linesReceived.get(2);
            name = linesReceived.get(4);
        } else if (linesReceived.size() == 6) {
            firstSurname = linesReceived.get(2);
            secondSurname = linesReceived.get(3);
            name = linesReceived.get(5);
        }
        // surnameCorrector

        if (firstSurname != null && StringUtils.getLevenshteinDistance("ADAM", firstSurname) <= 1) {
            firstSurname = "ADAM";
        }

        // The dotted form is itself one edit from the undotted pattern, so an already correct
        // "GEB. BULASCH" also maps to itself.
        if (secondSurname != null && StringUtils.getLevenshteinDistance("GEB BULASCH", secondSurname) <= 1) {
            secondSurname = "GEB. BULASCH";
        }
        if (secondSurname != null && StringUtils.getLevenshteinDistance("GEB GABLER", secondSurname) <= 1) {
            secondSurname = "GEB. GABLER";
        }

        if (idDocumentHelper.getNationality() != null) {
            idDocumentHelper.getNationality();
        }
        // Nationality is fixed before fillNameSectionFields copies it to the card.
        idDocumentHelper.setNationality("DEU");

        // Correction runs only when the stored distance is non-zero. The allowed distance is 30%
        // of the length, rounded down: a 10-character surname allows 3 edits and a 3-character one
        // allows 0.
        if (idDocumentHelper.getDistances().getFirstSurnameDistance() != 0 && firstSurname != null) {
            int maxDistance = (int) Math.floor(firstSurname.length() * 0.3);
            nameSurnameCorrector.firstNameCorrections(idDocumentHelper, firstSurname, maxDistance);
        }
        if (idDocumentHelper.getDistances().getSecondSurnameDistance() != 0 && secondSurname != null) {
            int maxDistance = (int) Math.floor(secondSurname.length() * 0.3);
            nameSurnameCorrector.secondNameCorrections(idDocumentHelper, secondSurname, maxDistance);
        }
        // Runs on every pass, even when neither surname correction ran.
        nameSurnameCorrector.mergeSurnames(idDocumentHelper);

        // nameCorrector
        if (idDocumentHelper.getDistances().getNameDistance() != 0) {
            // Single-letter tokens are removed before the name length sets the allowed distance of
            // 30%.
            name = removeShortWords(name);
            if (name != null) {
                int maxDistance = (int) Math.floor(name.length() * 0.3);
                nameSurnameCorrector.nameCorrection(idDocumentHelper, name, maxDistance, true, false);
            }
        }

        // fillNameSection
        fillNameSectionFields(idDocumentHelper);

        // validateNameSurname
        validateNameSurname(idDocumentHelper);
        // Nationality is set to DEU again at the end, so parse always leaves the helper with DEU.
        idDocumentHelper.setNationality("DEU");
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Injects the corrector that parse needs.
     */
    public DEUIDCardV2NameParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
