/*
 * Fills the spouse name and spouse surname of an SLVIDCardV1 from OCR lines. parse splits each
 * line of three or more words into a name part and a surname part with splitNameSurname. It then
 * passes each part to setName or setSurname. Those methods correct each non-particle word against
 * the SLV name or surname lists and write the joined result onto the card. Every line that
 * qualifies repeats this, so the last one that yields a result wins.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser.names;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.tools.LevenshteinResult;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SLVIDCardV1SpouseNameParser extends SLVIDCardV1NameSurnameParser {
    /**
     * Hides the parent's LOG, so this class's errors are logged under its own name.
     */
    static final Logger LOG = LoggerFactory.getLogger(SLVIDCardV1SpouseNameParser.class);


    /**
     * The method to split a given array of strings in name and surname
     *
     * @param arr the array of strings
     * @return an array who contains name and surname on each position respectivelly.
     */
    private String[] splitNameSurname(String[] arr) {
        // Reverse traverse: the last two non-particle words (with their particles) form the surname
        StringBuilder name = new StringBuilder();
        StringBuilder surname = new StringBuilder();
        int countSurName = 0;
        boolean checkParticleName = false;
        for (int i = arr.length - 1; i >= 0; i--) {
            String elem = arr[i];
            if (countSurName < 2) {
                surname.insert(0, elem + " ");
                if (!isParticleName(elem)) {
                    countSurName++;
                }
            } else {
                // Only particles directly before the surname are kept with it; the first later
                // non-particle sets checkParticleName, and every earlier word goes to the name.
                // For example, "ANA MARIA DE LA CRUZ LOPEZ" gives name "ANA MARIA " and surname
                // "DE LA CRUZ LOPEZ ".
                if (isParticleName(elem) && !checkParticleName) {
                    surname.insert(0, elem + " ");
                } else {
                    if (!checkParticleName) {
                        checkParticleName = true;
                    }
                    name.insert(0, elem + " ");
                }
            }
        }

        // Both parts end in a trailing space; split(" ") in setName and setSurname drops the empty
        // string it would produce.
        return new String[]{name.toString(), surname.toString()};
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        try {
            if (!lines.isEmpty()) {
                // A document that is not an IDDocumentHelper wrapping an SLVIDCardV1 throws
                // ClassCastException, which the catch below logs.
                SLVIDCardV1 slvIdCard = (SLVIDCardV1) ((IDDocumentHelper) document).getDocument();
                // No line breaks the loop, so a later qualifying line overwrites the spouse fields
                // set by an earlier one.
                for (String currentLine : lines
                ) {
                    String[] currentWords = currentLine.split(" ");
                    // Lines of one or two words are skipped, so any accepted line has at least one
                    // name word besides the two surname words.
                    if (currentWords.length > 2) {
                        String[] nameSurname = splitNameSurname(currentWords);
                        List<String> auxListNames = new ArrayList<>();
                        List<String> auxListSurnames = new ArrayList<>();
                        auxListNames.add(nameSurname[0]);
                        auxListSurnames.add(nameSurname[1]);
                        // The maps are empty and both overrides ignore them; they only satisfy the
                        // abstract signatures.
                        setName(auxListNames, slvIdCard, new HashMap<>());
                        setSurname(auxListSurnames, slvIdCard, new HashMap<>());
                    }
                }
            }
        } catch (Exception e) {
            LOG.error("Error parsing SLVIDCardV1SpouseNameSection: " + e.getMessage());
        }
    }

    @Override
    protected int setName(List<String> namesToCheck, IDDocument document, Map<Integer, String[]> mapNames) {
        if (document instanceof SLVIDCardV1) {
            SLVIDCardV1 slvIdCard = (SLVIDCardV1) document;


            String result;
            LevenshteinResult levenshteinResult;
            StringBuilder fullResult = new StringBuilder();
            String currentAux;

            // Only the first candidate is read, and parse always passes a one-element list.
            String[] words = namesToCheck.get(0).split(" ");
            for (String each :
                    words) {
                currentAux = each;
                if (isParticleName(currentAux)) {
                    fullResult.append(currentAux).append(" ");
                } else {
                    // The error budget is 30% of the word length, rounded down; for example,
                    // "ROBERTO" (7 chars) allows 2 errors and "ANA" allows none.
                    int allowedErrorsWord = (int) Math.floor(currentAux.length() * 0.3);

                    // Gender is passed as null and only the SLV list is tried, with no fallback to
                    // the ESP list.
                    levenshteinResult = getNameSurnameCorrector().getNameByDistanceUsingDiffLibrary(
                            currentAux, allowedErrorsWord, null,
                            "SLV", "SLV");
                    result = levenshteinResult.getResult();
                    // A word with no match is dropped from the result rather than kept as read.
                    if (result != null) {
                        fullResult.append(result).append(" ");
                    }
                }
            }
            if (fullResult.length() > 0) {
                // Strips the single trailing space added after the last word.
                slvIdCard.setSpouseName(fullResult.substring(0, fullResult.length() - 1));
            }
        } else {
            LOG.error("Error parsing SLVIDCardV1SpouseNameSection (name): input document is not SLVIDCardV1!");
        }

        // The return value is always -1 and parse ignores it.
        return -1;
    }

    @Override
    protected int setSurname(List<String> namesToCheck, IDDocument document, Map<Integer, String[]> mapNames) {
        if (document instanceof SLVIDCardV1) {
            SLVIDCardV1 slvIdCard = (SLVIDCardV1) document;

            String result;
            LevenshteinResult levenshteinResult;
            StringBuilder fullResult = new StringBuilder();
            String currentAux;

            String[] words = namesToCheck.get(0).split(" ");
            for (String each :
                    words) {
                currentAux = each;
                if (isParticleName(currentAux)) {
                    fullResult.append(currentAux).append(" ");
                } else {
                    int allowedErrorsWord = (int) Math.floor(currentAux.length() * 0.3);

                    // Surname lookup takes no gender argument, but otherwise follows the same
                    // correct-or-drop rule as setName.
                    levenshteinResult = getNameSurnameCorrector().getSurnameByDistanceUsingDiffLibrary(currentAux, allowedErrorsWord,
                            "SLV", "SLV");
                    result = levenshteinResult.getResult();
                    if (result != null) {
                        fullResult.append(result).append(" ");
                    }
                }
            }

            if (fullResult.length() > 0) {
                slvIdCard.setSpouseSurname(fullResult.substring(0, fullResult.length() - 1));
            }
        } else {
            LOG.error("Error parsing SLVIDCardV1SpouseNameSection (surname): input document is not SLVIDCardV1!");
        }
        return -1;
    }
}
