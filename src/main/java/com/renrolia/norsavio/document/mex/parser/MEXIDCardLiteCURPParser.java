package com.renrolia.norsavio.document.mex.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.MEXIDDocumentCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.document.mex.MEXIDCardLite;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * CURP parser.
 */
public class MEXIDCardLiteCURPParser extends Parser {

    /**
     * Every branch of the CURP handling in parse calls this corrector, so it must be set before
     * parse runs.
     */
    protected MEXIDDocumentCorrector documentCorrectionsMEXID;

    /**
     * Gets document corrections mexid.
     *
     * @return the document corrections mexid
     */
    public MEXIDDocumentCorrector getDocumentCorrectionsMEXID() {
        return documentCorrectionsMEXID;
    }

    /**
     * Sets document corrections mexid.
     *
     * @param documentCorrectionsMEXID the document corrections mexid
     */
    public void setDocumentCorrectionsMEXID(MEXIDDocumentCorrector documentCorrectionsMEXID) {
        this.documentCorrectionsMEXID = documentCorrectionsMEXID;
    }

    /**
     * This leaves the corrector null, so setDocumentCorrectionsMEXID must be called before parse.
     */
    public MEXIDCardLiteCURPParser() {
        super();
    }

    /**
     * Instantiates a new MEX ID card lite CURP parser.
     *
     * @param documentCorrectionsMEXID the document corrections mexid
     */
    public MEXIDCardLiteCURPParser(MEXIDDocumentCorrector documentCorrectionsMEXID) {
        super();
        // instanceof is false for null, so a null argument leaves the field unset.
        if (documentCorrectionsMEXID instanceof MEXIDDocumentCorrector) {
            setDocumentCorrectionsMEXID(documentCorrectionsMEXID);
        }
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<String>();
        List<String> rawLines = super.getRawLines(documentRawData);
        for (int index = 0; index < rawLines.size(); index++) {
            String currentLine = rawLines.get(index);
            // Spaces are not counted here. A line with more than 15 other characters is kept
            // unless it carries an address or validity label, including the variants SECCON and
            // LOCALDAD.
            if (currentLine.replaceAll(" ", "").length() > 15) {
                if (!currentLine.contains("MUNICIPIO") && !(currentLine.contains("SECCION") || currentLine.contains("SECCON")) &&
                        !(currentLine.contains("LOCALIDAD") || currentLine.contains("LOCALDAD")) &&
                        !currentLine.contains("EMISION") && !currentLine.contains("VIGENCIA")) {
                    lines.add(currentLine);
                }
            } else if (currentLine.contains("ELECTOR") || currentLine.contains("CURP")) {
                // A short line holding a label is joined to its 16 to 18 character value, taken
                // first from the previous raw line and otherwise from the next one.
                int indexAux = index - 1;
                if (indexAux >= 0 && rawLines.get(indexAux).length() > 15 && rawLines.get(indexAux).length() <= 18
                        && !lines.isEmpty() && lines.get(lines.size() - 1).equals(rawLines.get(indexAux))) {
                    // The merged line is inserted before the last entry and then that entry is
                    // removed, so the value is replaced in place: [A, V] becomes [A, "CURP V", V]
                    // and then [A, "CURP V"].
                    lines.add(lines.size() - 1, currentLine + " " + lines.get(lines.size() - 1));
                    lines.remove(lines.size() - 1);
                } else {
                    indexAux = index + 1;
                    if (indexAux < rawLines.size() && rawLines.get(indexAux).length() > 15 && rawLines.get(indexAux).length() <= 18) {
                        lines.add(currentLine + " " + rawLines.get(indexAux));
                        // The next raw line was used as the value, so it is skipped and not added
                        // a second time.
                        index = indexAux;
                    }
                }
            }
        }
        // With more than 4 candidates, only lines with a word longer than 15 characters are kept.
        // With 4 or fewer, every line is returned.
        if (lines.size() > 4) {
            //Keep only the lines that contain at least one long word
            List<String> newLines = new ArrayList<String>();
            for (String auxLine : lines) {
                String[] words = auxLine.split(" ");
                for (String word : words) {
                    if (word.length() > 15) {
                        newLines.add(auxLine);
                        break;
                    }
                }
            }
            return newLines;
        } else {
            return lines;
        }
    }

    /**
     * Parse the CURP and the clave elector from the lines and fill the data derived from them.
     *
     * @param lines  lines separated in zones
     * @param helper output IDDocumentHelper
     */
    @Override
    public void parse(List<String> lines, IDDocument helper) {

        // The helper must be an IDDocumentHelper, or the cast throws ClassCastException.
        IDDocumentHelper idDocumentHelper = (IDDocumentHelper) helper;

        // An index of -1 means no keyword line was found, and the position-based fallback below is
        // used.
        int claveLineIndex = -1;
        int curpLineIndex = -1;
        // These are cleared when the keyword implies the other field's line falls outside the
        // list. The line is then used whole, without word extraction.
        boolean locateClaveElector = true;
        boolean locateCurp = true;
        boolean dataLines = false;
        String keyWordClaveElector = "ELECTOR";
        String keyWordCurp = "CURP";
        String keyWordClaveElectorFound = null;
        String keyWordCurpFound = null;

        //Locate appearances of CURP and ELECTOR in lines.
        if (lines.size() >= 2) {
            // The first keyword match decides both indexes. The CURP line is taken to be directly
            // below the ELECTOR line.
            int lineIndex = 0;
            for (String line : lines) {
                String[] words = line.split(" ");
                for (String word : words) {
                    // A four-letter word within one edit of CURP counts as the label. The ELECTOR
                    // line is then the one above it.
                    if (word.length() == 4 && StringUtils.getLevenshteinDistance(keyWordCurp, word.toUpperCase()) <= 1) {//Find "CURP" if distance <=1
                        curpLineIndex = lineIndex;
                        claveLineIndex = lineIndex - 1;
                        if (claveLineIndex < 0) {
                            locateClaveElector = false;
                        } else {
                            keyWordClaveElectorFound = keyWordClaveElector;
                        }
                        keyWordCurpFound = keyWordCurp;
                        dataLines = true;
                        break;
                    } else if (word.length() == 7 && StringUtils.getLevenshteinDistance(keyWordClaveElector, word.toUpperCase()) <= 2) {//Find "ELECTOR" if distance <=2
                        claveLineIndex = lineIndex;
                        keyWordClaveElectorFound = keyWordClaveElector;
                        if (lineIndex + 1 >= lines.size()) {
                            locateCurp = false;
                        } else {
                            curpLineIndex = lineIndex + 1;
                            keyWordCurpFound = keyWordCurp;
                        }
                        dataLines = true;
                        break;
                    } else if (keyWordCurpFound == null
                            && (keyWordCurpFound = StringUtils.findSubstring(keyWordCurp, word.toUpperCase(), 0)) != null) {//Find "CURP" inside the word
                        // keyWordCurpFound now holds the match from findSubstring. It is later
                        // passed to locateWordByLength, where split uses it as a regex.
                        curpLineIndex = lineIndex;
                        claveLineIndex = lineIndex - 1;
                        if (claveLineIndex < 0) {
                            locateClaveElector = false;
                        }
                        dataLines = true;
                        break;
                    } else if (keyWordClaveElectorFound == null) {//Find "ELECTOR" inside the word
                        // The same two-edit tolerance applies as for the whole-word ELECTOR match.
                        keyWordClaveElectorFound = StringUtils.findSubstring(keyWordClaveElector, word.toUpperCase(), 2);
                        if (keyWordClaveElectorFound != null) {
                            claveLineIndex = lineIndex;
                            if (lineIndex + 1 >= lines.size()) {
                                locateCurp = false;
                            } else {
                                curpLineIndex = lineIndex + 1;
                            }
                            dataLines = true;
                            break;
                        }
                    }

                }
                if (dataLines) {
                    break;
                }
                lineIndex++;
            }
        } else if (!lines.isEmpty()) {
            // With a single line, CURP matches at any length within two edits. Whichever field is
            // found, the other one is not extracted.
            String[] words = lines.get(0).split(" ");
            for (String word : words) {//Analyze the only line
                if (StringUtils.getLevenshteinDistance(keyWordCurp, word.toUpperCase()) <= 2) {//If "CURP" was found
                    curpLineIndex = 0;
                    keyWordCurpFound = keyWordCurp;
                    locateClaveElector = false;
                    break;
                } else if (StringUtils.getLevenshteinDistance(keyWordClaveElector, word.toUpperCase()) <= 2) {//If "ELECTOR" was found
                    claveLineIndex = 0;
                    keyWordClaveElectorFound = keyWordClaveElector;
                    locateCurp = false;
                    break;
                } else {
                    //Look for the keywords inside the word
                    keyWordCurpFound = StringUtils.findSubstring(keyWordCurp, word.toUpperCase(), 0);
                    // keyWordCurpFound is overwritten for every word, so it ends as null when no
                    // word matches.
                    if (keyWordCurpFound != null) {
                        curpLineIndex = 0;
                        locateClaveElector = false;
                        break;
                    }
                    keyWordClaveElectorFound = StringUtils.findSubstring(keyWordClaveElector, word.toUpperCase(), 2);
                    if (keyWordClaveElectorFound != null) {
                        claveLineIndex = 0;
                        locateCurp = false;
                        break;
                    }
                }
            }
        }

        //Select lines where words likely corresponding to CURP and CE are located
        String lineCurp = null;
        if (curpLineIndex != -1) {
            lineCurp = lines.get(curpLineIndex);
        } else {
            // Without a keyword, and with 2 to 4 lines, CURP is taken from the last line and the
            // clave from the line before it. With other counts, both stay null.
            if (lines.size() == 2) {
                lineCurp = lines.get(1);
            } else if (lines.size() == 3) {
                lineCurp = lines.get(2);
            } else if (lines.size() == 4) {
                lineCurp = lines.get(3);
            }
        }

        String lineClaveElector = null;
        if (claveLineIndex != -1) {
            lineClaveElector = lines.get(claveLineIndex);
        } else {
            if (lines.size() == 2) {
                lineClaveElector = lines.get(0);
            } else if (lines.size() == 3) {
                lineClaveElector = lines.get(1);
            } else if (lines.size() == 4) {
                lineClaveElector = lines.get(2);
            }
        }

        if (locateCurp) {
            if (lineCurp != null) {
                String[] curpWords = lineCurp.split(" ");
                // This narrows the line down to the single word most likely to be the CURP.
                lineCurp = locateCurp(curpWords, keyWordCurpFound);
            }
        }

        if (locateClaveElector) {
            if (lineClaveElector != null) {
                String[] claveElectorWords = lineClaveElector.split(" ");
                lineClaveElector = locateClaveElector(claveElectorWords, keyWordClaveElectorFound);
            }
        }

        //Select correct names between the front ones and the back ones
        idDocumentHelper = selectBackFrontNames(idDocumentHelper);

        //Check CURP
        String curpToCheck = null;
        // A CURP has 18 characters, and index 17 holds the check digit.
        if (lineCurp != null && lineCurp.length() == 18) {//Works with 18 characters
            curpToCheck = lineCurp;
            curpToCheck = documentCorrectionsMEXID.simpleCURPvalidation(curpToCheck, idDocumentHelper);
            String lastDigit = Integer.toString(documentCorrectionsMEXID.computeCURPDigitControl(curpToCheck));
            if (curpToCheck.substring(17).equals(lastDigit)) {//Computed digit control agrees with the last digit in CURP
                String correctedCURP = documentCorrectionsMEXID.correctCURP(curpToCheck, idDocumentHelper);
                String replaceForbiddenCURP = documentCorrectionsMEXID.replaceForbiddenWordCurp(correctedCURP, "CURP");
                // Corrections are accepted outright only when they leave a CURP with a matching
                // check digit unchanged.
                if (replaceForbiddenCURP.equals(curpToCheck)) {//Corrections did not change the CURP
                    idDocumentHelper.setValidationCurp(NorsaVioValidationState.VALID);
                    fillCurpField(curpToCheck, idDocumentHelper);
                } else {//Check if replaceForbiddenCURP is in the right part of CURP
                    // The corrected CURP is kept only if it first differs within positions 4 to
                    // 12.
                    replaceForbiddenCURP = selectCorrectCurp(replaceForbiddenCURP, curpToCheck);
                    lastDigit = Integer.toString(documentCorrectionsMEXID.computeCURPDigitControl(replaceForbiddenCURP));
                    if (replaceForbiddenCURP.substring(17).equals(lastDigit)) {
                        idDocumentHelper.setValidationCurp(NorsaVioValidationState.VALID);
                        fillCurpField(replaceForbiddenCURP, idDocumentHelper);
                        curpToCheck = replaceForbiddenCURP;
                    } else {
                        // The corrected string is kept even though its check digit fails. It is
                        // stored below with NOT_CHECKED.
                        idDocumentHelper.setValidationCurp(NorsaVioValidationState.NOT_CHECKED);
                        curpToCheck = replaceForbiddenCURP;
                    }
                }
            } else {//Computed digit control does not agree with the last digit in CURP
                curpToCheck = documentCorrectionsMEXID.correctCURP(curpToCheck, idDocumentHelper);
                curpToCheck = documentCorrectionsMEXID.replaceForbiddenWordCurp(curpToCheck, "CURP");
                lastDigit = Integer.toString(documentCorrectionsMEXID.computeCURPDigitControl(curpToCheck));
                if (curpToCheck.substring(17).equals(lastDigit)) {//Has the corrections agree with last digit?
                    // The validation state is left as it was, and fillCurpField copies the
                    // helper's current state.
                    fillCurpField(curpToCheck, idDocumentHelper);
                } else {//No -> corrected CURP is not reliable
                    idDocumentHelper.setValidationCurp(NorsaVioValidationState.NOT_CHECKED);
                }
            }
        } else if (lineClaveElector != null && lineClaveElector.length() == 18) {//work with CE to write a CURP
            // An 18-character CE is used to build a CURP. The result is compared with the raw CURP
            // line by edit distance.
            lineClaveElector = documentCorrectionsMEXID.simpleCEvalidation(lineClaveElector, idDocumentHelper);
            String possibleCurp = documentCorrectionsMEXID.buildCURPWithCE(lineClaveElector, idDocumentHelper);
            possibleCurp = documentCorrectionsMEXID.replaceForbiddenWordCurp(possibleCurp, "CURP");
            int dist = StringUtils.getLevenshteinDistance(lineCurp, possibleCurp);
            if (dist <= 1) {//The possible CURP built with CE seems similar to CURP
                idDocumentHelper.setValidationCurp(NorsaVioValidationState.VALID);
                curpToCheck = possibleCurp;
            } else {//Not similar to CURP
                idDocumentHelper.setValidationCurp(NorsaVioValidationState.NOT_CHECKED);
                curpToCheck = possibleCurp;
            }
        } else {//Neither lineCurp nor lineClaveElector has 18 characters
            // With no 18-character input, the CURP is built only from the other helper fields.
            String possibleCurp = documentCorrectionsMEXID.buildCURPFromScratch(idDocumentHelper);
            possibleCurp = documentCorrectionsMEXID.replaceForbiddenWordCurp(possibleCurp, "CURP");
            int dist = StringUtils.getLevenshteinDistance(lineCurp, possibleCurp);
            if (dist <= 1) {//The possible CURP built from scratch seems similar to CURP
                idDocumentHelper.setValidationCurp(NorsaVioValidationState.VALID);
                curpToCheck = possibleCurp;
            } else {//Not similar to CURP
                idDocumentHelper.setValidationCurp(NorsaVioValidationState.NOT_CHECKED);
                curpToCheck = possibleCurp;
            }
        }

        //If CURP value not in helper
        if (curpToCheck != null && idDocumentHelper.getCurp() == null) {//No CURP in variable
            // This runs only when nothing stored a CURP yet. A shorter value is marked NOT_VALID
            // and padded with X in fillCurpField.
            if (curpToCheck.length() != 18) {
                idDocumentHelper.setValidationCurp(NorsaVioValidationState.NOT_VALID);//If it's less than 18, it doesn't agree with the opinion of the computed digit control.
            }
            fillCurpField(curpToCheck, idDocumentHelper);
        }


        //CLAVE ELECTOR
        if (lineClaveElector != null) {
            // A VALID CURP takes priority for rebuilding the CE. Otherwise an 18-character CE is
            // checked, 15 to 17 characters are padded with "0", and shorter values are rebuilt
            // from any CURP.
            if (curpToCheck != null && lineClaveElector.length() >= 3 && idDocumentHelper.getValidationCurp().equals(NorsaVioValidationState.VALID)) {
                String possibleClaveElector = lineClaveElector;
                possibleClaveElector = documentCorrectionsMEXID.buildCEWithCURP(curpToCheck, possibleClaveElector, idDocumentHelper);
                lineClaveElector = possibleClaveElector;
            } else if (lineClaveElector.length() == 18) {
                lineClaveElector = documentCorrectionsMEXID.simpleCEvalidation(lineClaveElector, idDocumentHelper);
            } else if (lineClaveElector.length() >= 15) {
                // A 16-character value gets two "0" characters appended.
                lineClaveElector = StringUtils.rightPad(lineClaveElector, 18, "0");
            } else {
                if (curpToCheck != null) {
                    String possibleClaveElector = lineClaveElector;
                    possibleClaveElector = documentCorrectionsMEXID.buildCEWithCURP(curpToCheck, possibleClaveElector, idDocumentHelper);
                    lineClaveElector = possibleClaveElector;
                }
            }

            //If CLAVE ELECTOR value not in helper
            if (idDocumentHelper.getClaveElector() == null) {//No CLAVE ELECTOR in variable
                idDocumentHelper.setClaveElector(lineClaveElector);
            }
            // Both arguments need at least 15 characters when the comparison reaches charAt(14).
            if (currentClaveElectorIsBetter(lineClaveElector, idDocumentHelper.getClaveElector())) {
                idDocumentHelper.setClaveElector(lineClaveElector);
            }
            // Validity of the clave is decided by length alone.
            if (idDocumentHelper.getClaveElector().length() != 18) {
                idDocumentHelper.setValidationClaveElector(NorsaVioValidationState.NOT_VALID);
            } else {
                idDocumentHelper.setValidationClaveElector(NorsaVioValidationState.VALID);
            }
            // This passes the line value, not the helper's kept value. fillClaveElectorField
            // compares it again with the document's own stored clave.
            fillClaveElectorField(lineClaveElector, idDocumentHelper);
        }

        //CURP-DERIVED DATA COMPLETION
        // DATE OF BIRTH
        if (idDocumentHelper.getDateOfBirth() == null) {//Check if data is set.
            // A birth date is derived only from a CURP marked VALID.
            if (idDocumentHelper.getValidationCurp().equals(NorsaVioValidationState.VALID)) {
                fillDateOfBirthField(idDocumentHelper);
            }
        }

        // GENDER
        if (curpToCheck != null || lineClaveElector != null) {
            if (idDocumentHelper.getGender() == null) {
                // CURP index 10 holds the sex letter, H or M. CE index 14 is used only when no
                // 18-character CURP is available.
                if (curpToCheck != null && curpToCheck.length() == 18) {
                    if (curpToCheck.substring(10, 11).equals("M") ||
                            curpToCheck.substring(10, 11).equals("H")) {
                        fillGenderField(curpToCheck.substring(10, 11), idDocumentHelper);
                    }
                } else {
                    if (lineClaveElector != null && lineClaveElector.length() == 18) {
                        if (lineClaveElector.substring(14, 15).equals("M") ||
                                lineClaveElector.substring(14, 15).equals("H")) {
                            fillGenderField(lineClaveElector.substring(14, 15), idDocumentHelper);
                        }
                    }
                }
            }
        }
    }

    /**
     * Check if the current claveElector is better: it is large enough and filled with numbers instead of X's.
     *
     * @param currentClaveElector claveElector field stored in the helper so far
     * @param idDocumentClaveElector claveElector field stored in the IDDocument
     * @return whether the current claveElector is better in quality
     */
    private boolean currentClaveElectorIsBetter(String currentClaveElector, String idDocumentClaveElector) {
        // The first clave is better if it is longer, has fewer X padding characters, or has H or M
        // at index 14 where the second does not. For example, "ABC" has 0 X's and "AXX" has 2, so
        // "ABC" is better.
        return (currentClaveElector.length() > idDocumentClaveElector.length() ||
                currentClaveElector.length() - currentClaveElector.replace("X", "").length()
                        < idDocumentClaveElector.length() - idDocumentClaveElector.replace("X", "").length() ||
                (((currentClaveElector.charAt(14) == 'H' || currentClaveElector.charAt(14) == 'M') &&
                (idDocumentClaveElector.charAt(14) != 'H' && idDocumentClaveElector.charAt(14) != 'M'))));
    }

    /**
     * Set the clave elector in the helper and in the corresponding field of the MEXIDCardLite.
     *
     * @param claveElector the clave elector found
     * @param idDocumentHelper the document helper
     */
    private void fillClaveElectorField(String claveElector, IDDocumentHelper idDocumentHelper) {
        // The document must be a MEXIDCardLite, or the cast throws.
        MEXIDCard idDocument = (MEXIDCardLite) idDocumentHelper.getDocument();
        if (idDocument.getClaveElector() == null) {
            // An 18-character clave is stored as is. A shorter one is padded with X, so 15
            // characters get XXX appended.
            if (claveElector.length() == 18) {
                idDocumentHelper.setClaveElector(claveElector);
                idDocument.setClaveElector(idDocumentHelper.getClaveElector());
            } else if (claveElector.length() < 18) {
                idDocumentHelper.setClaveElector(StringUtils.rightPad(claveElector, 18, "X"));
                idDocument.setClaveElector(idDocumentHelper.getClaveElector());
            } else {//claveElector.length() > 18 -> CURP or hashtags are next to the CE
                // Extra text after the CE is dropped by keeping only a leading prefix.
                idDocumentHelper.setClaveElector(claveElector.substring(0, 18));
                idDocument.setClaveElector(idDocumentHelper.getClaveElector());
            }
        } else if (currentClaveElectorIsBetter(claveElector, idDocument.getClaveElector())) {
            idDocumentHelper.setClaveElector(claveElector);
            idDocument.setClaveElector(idDocumentHelper.getClaveElector());
        }
        // The validation state is copied even when the stored value is not replaced.
        idDocument.setValidationClaveElector(idDocumentHelper.getValidationClaveElector());
    }

    /**
     * Set the CURP and the RFC derived from it in the helper and in the MEXIDCardLite.
     *
     * @param curpWords        the CURP found
     * @param idDocumentHelper the document helper
     */
    private void fillCurpField(String curpWords, IDDocumentHelper idDocumentHelper) {
        MEXIDCard idDocument = (MEXIDCardLite) idDocumentHelper.getDocument();
        if (idDocument.getCurp() == null) {
            if (curpWords.length() == 18) {
                idDocumentHelper.setCurp(curpWords);
                idDocument.setCurp(idDocumentHelper.getCurp());
                // The RFC is the first 13 characters (indexes 0 to 12) of the CURP.
                idDocumentHelper.setRfc(curpWords.substring(0, 13));
                idDocument.setRfc(idDocumentHelper.getRfc());
            } else if (curpWords.length() < 18) {
                curpWords = StringUtils.rightPad(curpWords, 18, "X");
                idDocumentHelper.setCurp(curpWords);
                idDocument.setCurp(idDocumentHelper.getCurp());
                idDocumentHelper.setRfc(curpWords.substring(0, 13));
                idDocument.setRfc(idDocumentHelper.getRfc());
            } else {//curpWords.length() > 18; CE or hashtags are next to the CURP
                curpWords = curpWords.substring(0, 17);
                idDocumentHelper.setCurp(curpWords);
                idDocument.setCurp(idDocumentHelper.getCurp());
                idDocumentHelper.setRfc(curpWords.substring(0, 13));
                idDocument.setRfc(idDocumentHelper.getRfc());
            }
        } else {
            //Replace the stored CURP only if it was not valid and the new one is
            if (!idDocument.getValidationCurp().equals(NorsaVioValidationState.VALID) &&
                    idDocumentHelper.getValidationCurp().equals(NorsaVioValidationState.VALID)) {
                idDocumentHelper.setCurp(curpWords);
                idDocument.setCurp(idDocumentHelper.getCurp());
                idDocumentHelper.setRfc(curpWords.substring(0, 13));
                idDocument.setRfc(idDocumentHelper.getRfc());
            }
        }
        // The document's CURP validation state always follows the helper's, whether or not the
        // value changed.
        idDocument.setValidationCurp(idDocumentHelper.getValidationCurp());
    }

    /**
     * Fill the birth date field with the curp-derived date.
     *
     */
    private static void fillDateOfBirthField(IDDocumentHelper idDocumentHelper) {
        IDDocument idDocument = null;
        idDocument = (MEXIDCardLite) idDocumentHelper.getDocument();
        // If the MRZ birth date checked VALID, the helper's date is cleared and the CURP date is
        // not used.
        if (idDocumentHelper.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID) ||
                !idDocumentHelper.getValidationCurp().equals(NorsaVioValidationState.VALID)) {
            idDocumentHelper.setDateOfBirth(null);
        } else {
            // CURP characters 4 to 9 are YYMMDD, and the output is DD/MM/YYYY. For example,
            // "850312" becomes "12/03/1985".
            String auxDate = idDocumentHelper.getCurp().substring(4, 10);
            String newDate = auxDate.substring(4, 6) + "/" + auxDate.substring(2, 4) + "/";
            int birthYear = Integer.parseInt(auxDate.substring(0, 2));
            // CURP character 16 is a digit for births before 2000 and a letter from 2000 on.
            if (Character.isDigit(idDocumentHelper.getCurp().charAt(16))) {
                newDate = newDate + "19" + auxDate.substring(0, 2);
            } else {
                newDate = newDate + "20" + auxDate.substring(0, 2);
            }
            if (idDocumentHelper.getDateOfBirth() == null) {
                idDocumentHelper.setDateOfBirth(newDate);
                idDocument.setDateOfBirth(idDocumentHelper.getDateOfBirth());
            }
        }
    }

    /**
     * Fill the gender field with the desired gender.
     *
     * @param gender gender (H or M type)
     */
    private void fillGenderField(String gender, IDDocumentHelper idDocumentHelper) {
        IDDocument idDocument = null;
        idDocument = (MEXIDCardLite) idDocumentHelper.getDocument();
        // A gender is set only once, and only to H or M.
        if (idDocumentHelper.getGender() == null) {
            if (gender.equals("H") || gender.equals("M")) {
                idDocumentHelper.setGender(gender);
                idDocument.setGender(idDocumentHelper.getGender());
                idDocument.setValidationGender(NorsaVioValidationState.VALID);
            }
        }
    }

    /**
     * Last Letter Index in word.
     *
     * @param word word to look for letters at
     * @return last letter index
     */
    private int lastLetterIndex(String word) {
        char[] chars = word.toCharArray();
        // The result is -1 when the word has no letter.
        for (int i = chars.length - 1; i >= 0; i--) {
            if (Character.isLetter(chars[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Last Number Index in word.
     *
     * @param word word to look for numbers at
     * @return last number index
     */
    private int lastNumberIndex(String word) {
        char[] chars = word.toCharArray();
        // The result is -1 when the word has no digit.
        for (int i = chars.length - 1; i >= 0; i--) {
            if (Character.isDigit(chars[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Locate the clave elector in the array of words passed and obtain the correct value.
     *
     * @param claveElectorWords clave elector candidate
     * @param keyWordClaveElector keyword of the zone
     * @return lineClaveElector
     * */
    private String locateClaveElector(String[] claveElectorWords, String keyWordClaveElector) {
        // The CE is the word after a label within two edits. locateNextWord returns "" when there
        // is no such word, and then the search falls back to word length.
        String claveElector = locateNextWord(claveElectorWords, "ELECTOR", 2);
        if (claveElector.equals("")) {
            claveElector = locateWordByLength(claveElectorWords, keyWordClaveElector, 18, true);
        } else {
            // A value shorter than 18 is taken to be split by a space, so the line's last word is
            // appended. A value longer than 18 loses its last character.
            if (claveElector.length() < 18 && !claveElectorWords[claveElectorWords.length - 1].equals(claveElector)) {
                claveElector += claveElectorWords[claveElectorWords.length - 1];
            } else if (claveElector.length() > 18) {
                claveElector = claveElector.substring(0, claveElector.length() - 1);
            }
        }
        return claveElector;
    }

    /**
     * Locate the CURP in the word array passed.
     *
     * @param curpWords CURP candidate
     * @param keyWordCurp keyword of the zone
     * @return curpWords
     */
    private String locateCurp(String[] curpWords, String keyWordCurp) {
        // The CURP is the word after a label within one edit.
        String curpWord = locateNextWord(curpWords, "CURP", 1);
        if (curpWord.equals("")) {
            curpWord = locateWordByLength(curpWords, keyWordCurp, 18, false);
        } else {
            if (curpWord.length() > 18) {//In case of CURP field having content in the same line
                // The word is cut after its last digit. A word with no digit becomes "".
                curpWord = curpWord.substring(0, lastNumberIndex(curpWord) + 1);
            }
        }
        return curpWord;
    }

    /**
     * Locate following word to a keyword.
     *
     * @param words     candidates
     * @param keyword   word
     * @param tolerance distance tolerance
     * @return String lineCURP
     */
    private String locateNextWord(String[] words, String keyword, int tolerance) {
        String nextWord = "";
        // This returns "" when no word matches, or when the match is the last word.
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            int dist = StringUtils.getLevenshteinDistance(keyword.toUpperCase(), word.toUpperCase());
            if (dist <= tolerance) {
                if (i + 1 < words.length) {
                    nextWord = words[i + 1];
                    break;
                }
            }
        }
        return nextWord;
    }

    /**
     * Locate a word with a determined length.
     *
     * @param words               String of words stitched with a separator
     * @param separator           separator between words
     * @param lengthToFind        length of the word to find
     * @param isLiteralsRestricted used to treat number after last letter (CLAVE ELECTOR restrictions)
     * @return String word locating
     */
    private String locateWordByLength(String[] words, String separator, int lengthToFind, boolean isLiteralsRestricted) {
        String word = "";
        // A lone word is first split on the keyword, which split treats as a regex.
        if (words.length == 1) {
            if (separator != null) {
                words = words[0].split(separator);
            }
        }
        // The first word of exactly lengthToFind characters wins. Otherwise the last longer word,
        // once processed, is kept.
        for (String word2 : words) {
            if (word2.length() > lengthToFind) {
                if (separator != null) {
                    String[] splitWords = word2.split(separator);
                    word2 = splitWords[splitWords.length - 1];
                }
                if (word2.length() > lengthToFind) {
                    // The word is cut after its last digit.
                    int lastNumberIndex = lastNumberIndex(word2);
                    if (lastNumberIndex != -1) {
                        word2 = word2.substring(0, lastNumberIndex + 1);
                        if (isLiteralsRestricted) {
                            int lastLetterIndex = lastLetterIndex(word2);
                            // For the clave, literals counts the characters after the last letter.
                            // With 4 or more, the letter plus 3 characters are kept, so "H12345"
                            // becomes "H123". With exactly 2, a "0" is appended, so "H12" becomes
                            // "H120".
                            int literals = lastNumberIndex - lastLetterIndex;
                            if (literals >= 4) {
                                word2 = word2.substring(0, lastLetterIndex + 4);
                            } else if (literals == 2) {
                                word2 += "0";
                            }
                        }
                    }
                    // Only the last lengthToFind characters are kept, so a 21-character word drops
                    // its first 3.
                    int difference = word2.length() - lengthToFind;
                    if (difference >= 0) {
                        word2 = word2.substring(difference);
                    }
                } else if (word2.length() < lengthToFind && separator != null) {
                    int difference = lengthToFind - word2.length();
                    // A short piece is prefixed with the keyword's tail. With "CURP" and a
                    // 16-character piece, "RP" is prepended.
                    word2 = separator.substring(Math.max(0, separator.length() - difference)) + word2;
                }
                word = word2;
            } else if (word2.length() == lengthToFind) {
                word = word2;
                break;
            }
        }
        return word;
    }

    /**
     * Select the correct surnames and name between the front ones and the back ones.
     *
     * @return the corresponding document helper
     */
    private IDDocumentHelper selectBackFrontNames(IDDocumentHelper idDocumentHelper) {
        // Back-side names fill any missing front names. When both are present, the back value
        // replaces the front one if a distance exceeds its threshold: 1 per surname or 3 for both
        // surnames, and 3 for the name.
        if (idDocumentHelper.getFirstSurname() == null) {
            if (idDocumentHelper.getBackFirstSurname() != null) {
                idDocumentHelper.setFirstSurname(idDocumentHelper.getBackFirstSurname());
            }
        } else {
            if (idDocumentHelper.getBackFirstSurname() == null) {
            } else {
                if (idDocumentHelper.getDistances().getFirstSurnameDistance() > 1) {
                    idDocumentHelper.setFirstSurname(idDocumentHelper.getBackFirstSurname());
                } else {
                    if (idDocumentHelper.getDistances().getSurnameDistance() > 3) {
                        idDocumentHelper.setFirstSurname(idDocumentHelper.getBackFirstSurname());
                    }
                }
            }
        }
        if (idDocumentHelper.getSecondSurname() == null) {
            if (idDocumentHelper.getBackSecondSurname() != null) {
                idDocumentHelper.setSecondSurname(idDocumentHelper.getBackSecondSurname());
            }
        } else {
            if (idDocumentHelper.getBackSecondSurname() == null) {
            } else {
                if (idDocumentHelper.getDistances().getSecondSurnameDistance() > 1) {
                    idDocumentHelper.setSecondSurname(idDocumentHelper.getBackSecondSurname());
                } else {
                    if (idDocumentHelper.getDistances().getSurnameDistance() > 3) {
                        idDocumentHelper.setSecondSurname(idDocumentHelper.getBackSecondSurname());
                    }
                }
            }
        }
        if (idDocumentHelper.getName() == null) {
            if (idDocumentHelper.getBackName() != null) {
                idDocumentHelper.setName(idDocumentHelper.getBackName());
            }
        } else {
            if (idDocumentHelper.getBackName() == null) {
            } else {
                if (idDocumentHelper.getDistances().getNameDistance() > 3) {
                    idDocumentHelper.setName(idDocumentHelper.getBackName());
                }
            }
        }
        return idDocumentHelper;
    }

    /**
     * Method used to select the correct CURP between two strings, the first one corrected and one not.
     *
     * @param auxCurp string CURP to check
     * @param curp original CURP
     * @return correct CURP
     */
    private String selectCorrectCurp(String auxCurp, String curp) {
        // The corrected CURP wins only if the first difference lies in positions 4 to 12. This
        // covers the date at 4 to 9 and the sex letter at 10 read elsewhere in this class, plus 11
        // and 12.
        int differenceIndex = StringUtils.indexOfDifference(auxCurp, curp);
        if (differenceIndex < 4 || differenceIndex > 12) {
            return curp;
        } else {
            return auxCurp;
        }
    }
}
