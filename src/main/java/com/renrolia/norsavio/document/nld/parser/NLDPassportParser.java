/*
 * Fills the place of birth of an NLDPassport from OCR lines. getLines passes raw lines through
 * untouched; parse scans them for the first candidates that are neither all capitals nor contain
 * digits or '<', and either accepts a near match of "Specimen" or corrects the line against
 * second-level administrative divisions. Scanning ends once the helper's second-level distance
 * reaches zero. The corrector must be set through the setter before a non-Specimen candidate is
 * parsed.
 */
package com.renrolia.norsavio.document.nld.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.nld.NLDPassport;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class NLDPassportParser  extends Parser {
    static final Logger LOG = LoggerFactory.getLogger(NLDPassportParser.class);
    private AdministrativeDivisionCorrector administrativeDivisionCorrector;
    private static final String ONLY_CAPITAL_LETTERS = "[A-Z\\s]+";
    private static final String CONTAINS_DIGITS = "\\d";

    private void setPlaceOfBirth(List<String> lines, IDDocumentHelper document) {
        Pattern p_onlyCapitalLetters = Pattern.compile(ONLY_CAPITAL_LETTERS);
        Pattern p_containsDigits = Pattern.compile(CONTAINS_DIGITS);
        for (String line : lines) {
            // Spaces are removed before both tests, so "NEW YORK" counts as all capitals and is
            // skipped, "12 MAR" is skipped for its digits and MRZ lines for '<', while mixed case
            // like "Amsterdam" passes; an empty line also passes because the capital pattern needs
            // at least one character.
            if (!p_onlyCapitalLetters.matcher(line.replaceAll(" ", "")).matches() && !p_containsDigits.matcher(line.replaceAll(" ", "")).find() && !line.contains("<")) {
                // Candidates are only processed while the distance is non-zero; if it is already
                // zero, the first candidate just triggers the break below.
                if (document.getDistances().getAdSecondLevelDistance() != 0) {
                    // Case-sensitive with a threshold of 3, so "Specimem" (distance 1) is accepted
                    // and the distance forced to zero.
                    if (StringUtils.getLevenshteinDistance("Specimen", line) < 3) {
                        ((NLDPassport) document.getDocument()).setPlaceOfBirth("Specimen");
                        document.getDistances().setAdSecondLevelDistance(0);
                    } else {
                        // Allows edits up to 30% of the line length, rounded down: "Rotterdan" has
                        // 9 characters, giving floor(2.7) = 2.
                        int tolerance = (int) Math.floor(line.length() * 0.3);
                        // The corrector receives the upper-cased line with country code "NLD"; its
                        // result is read back through getAdSecondLevel, so each later candidate
                        // overwrites the place of birth set by an earlier one.
                        administrativeDivisionCorrector.secondLevelCorrection(document, line.toUpperCase(), tolerance, "NLD");
                        ((NLDPassport) document.getDocument()).setPlaceOfBirth(document.getAdSecondLevel());
                    }
                }
                // A zero distance means an exact or Specimen match, so no later line can replace
                // it.
                if (document.getDistances().getAdSecondLevelDistance() == 0) {
                    break;
                }
            }
        }
    }

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    @Override
    public List<String> getLines(DocumentRawData dataTosearch) {
        // Copies the raw lines into a new list without trimming or filtering.
        List<String> lines = new ArrayList<String>();
        //Get and add raw lines
        for (String line : getRawLines(dataTosearch)) {
            lines.add(line);
        }
        return lines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        // Documents that are not an IDDocumentHelper are left unchanged without any message.
        if (document instanceof IDDocumentHelper) {
            IDDocumentHelper helper = (IDDocumentHelper)document;
            try {
                if (lines.size() > 0) {
                    setPlaceOfBirth(lines, helper);
                }
            } catch (Exception e) {
                // Any exception, including one from a missing corrector, is logged as a warning
                // and swallowed, so parse does not rethrow it.
                LOG.warn("Error on " + this.getClass().getSimpleName() + " parser", e);
            }
        }
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }
}
