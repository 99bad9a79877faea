/*
 * Pulls the CURP and the clave de elector out of OCR text lines of a Mexican ID card and writes
 * them, with derived fields, into a MEXIDCard through an IDDocumentHelper. getLines narrows the
 * raw lines to those holding long tokens or a CURP/ELECTOR label, and joins a short label line to
 * a neighbouring 15–18 character line. parse then decides which line holds each code, by keyword
 * or else by position, and hands both lines to processCurpCe. processCurpCe cuts out the
 * 18-character tokens and runs them through the MEXIDDocumentCorrector. From the CURP it fills the
 * RFC, state of birth, date of birth and gender. The corrector has to be set before parse, because
 * processCurpCe calls it without a null check.
 */
package com.renrolia.norsavio.document.mex.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.MEXIDDocumentCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Carries no parsing state between calls: every result is written into the helper and card passed
 * to parse.
 */
public class MEXIDCardCURPParser extends Parser {

    /**
     * Does CURP and clave de elector validation, correction, rebuilding, control-digit computation
     * and state-of-birth decoding. It stays null after the no-argument constructor until the
     * setter is called.
     */
    protected MEXIDDocumentCorrector documentCorrectionsMEXID;

    public MEXIDCardCURPParser() {
        super();
    }

    /**
     * The instanceof test is false for a null argument, so a null corrector leaves the field
     * unset.
     */
    public MEXIDCardCURPParser(MEXIDDocumentCorrector mexdocumentCorrections) {
        super();
        if (mexdocumentCorrections instanceof MEXIDDocumentCorrector) {
            setDocumentCorrectionsMEXID(mexdocumentCorrections);
        }
    }

    /**
     * True when the candidate is strictly longer than the current value, or has fewer 'X'
     * characters. 'X' is the padding added by fillClaveElectorField. Example: "ABCDEF12345678H123"
     * against "ABCDEF12345678HXXX" has 0 X's against 3, so it returns true.
     */
    private boolean currentClaveElectorIsBetter(String claveElector, String currentClaveElector) {
        return (claveElector.length() > currentClaveElector.length() || claveElector.length() - claveElector.replace("X", "").length() < currentClaveElector.length() - currentClaveElector.replace("X", "").length());
    }

    private List<String> deleteNotValidLines(List<String> rawLines) {
        String line;

        List<String> lines = new ArrayList<>();
        for (String rawLine : rawLines) {
            line = rawLine;
            // Keeps raw order, so positional rules later in parse still see the card's
            // top-to-bottom layout.
            if (isValidLine(line, rawLines)) {
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * A card with no clave gets a value forced to exactly 18 characters. A card that already has
     * one has it replaced only by a better candidate, and that replacement is stored as is,
     * unpadded. The card's validation state is copied from the helper in every case.
     */
    private void fillClaveElectorField(String claveElector, IDDocumentHelper helper) {
        IDDocument document = helper.getDocument();
        if (((MEXIDCard) document).getClaveElector() == null) {
            if (claveElector.length() == 18) {
                helper.setClaveElector(claveElector);
                ((MEXIDCard) document).setClaveElector(helper.getClaveElector());
            } else if (claveElector.length() < 18) {
                // A 16-character reading gains two trailing 'X' characters here.
                helper.setClaveElector(StringUtils.rightPad(claveElector, 18, "X"));
                ((MEXIDCard) document).setClaveElector(helper.getClaveElector());
            } else {
                helper.setClaveElector(claveElector.substring(0, 18));
                ((MEXIDCard) document).setClaveElector(helper.getClaveElector());
            }
        } else if (currentClaveElectorIsBetter(claveElector, ((MEXIDCard) document).getClaveElector())) {
            // This branch depends on the helper's clave being null at this point, and
            // processCurpCe never leaves it null before calling.
            helper.setClaveElector(claveElector);
            ((MEXIDCard) document).setClaveElector(helper.getClaveElector());
        }
        ((MEXIDCard) document).setValidationClaveElector(helper.getValidationClaveElector());
    }

    /**
     * On a card without a CURP, the value is padded with 'X' or truncated to 18 characters, and
     * the RFC is taken as its first 13 characters. An existing CURP is replaced only when the
     * card's CURP is not VALID and the helper's is.
     */
    private void fillCurpField(String curp, IDDocumentHelper helper) {
        IDDocument document = helper.getDocument();
        if (((MEXIDCard) document).getCurp() == null) {
            if (curp.length() == 18) {
                helper.setCurp(curp);
                ((MEXIDCard) document).setCurp(helper.getCurp());
                // The RFC is always the 13-character prefix of the same normalised CURP.
                helper.setRfc(curp.substring(0, 13));
                ((MEXIDCard) document).setRfc(helper.getRfc());
            } else if (curp.length() < 18) {
                curp = StringUtils.rightPad(curp, 18, "X");
                helper.setCurp(curp);
                ((MEXIDCard) document).setCurp(helper.getCurp());
                helper.setRfc(curp.substring(0, 13));
                ((MEXIDCard) document).setRfc(helper.getRfc());
            } else {
                curp = curp.substring(0, 18);
                helper.setCurp(curp);
                ((MEXIDCard) document).setCurp(helper.getCurp());
                helper.setRfc(curp.substring(0, 13));
                ((MEXIDCard) document).setRfc(helper.getRfc());
            }
        } else if (!((MEXIDCard) document).getValidationCurp().equals(NorsaVioValidationState.VALID) && helper.getValidationCurp().equals(NorsaVioValidationState.VALID)) {
            // Unlike the first branch, this one does not normalise length, so substring(0, 13)
            // below throws if curp is shorter than 13 characters.
            helper.setCurp(curp);
            ((MEXIDCard) document).setCurp(helper.getCurp());
            helper.setRfc(curp.substring(0, 13));
            ((MEXIDCard) document).setRfc(helper.getRfc());
        }

        ((MEXIDCard) document).setValidationCurp(helper.getValidationCurp());
    }

    /**
     * Runs only when the MRZ birth-date check is not VALID and the CURP is VALID. Example:
     * "850317" at CURP positions 4–9 with a digit at position 16 gives "17/03/1985"; with a letter
     * at position 16 it gives "17/03/2085". An existing helper date is never overwritten.
     */
    private static void fillDateOfBirthField(IDDocumentHelper helper) {
        IDDocument document = (MEXIDCard) helper.getDocument();
        if (!helper.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID) && helper.getValidationCurp().equals(NorsaVioValidationState.VALID)) {
            String curp = helper.getCurp();
            String dateOfBirth = curp.substring(4, 10);
            String dateOfBirthFormatted = dateOfBirth.substring(4, 6) + "/" + dateOfBirth.substring(2, 4) + "/";
            // Integer.parseInt throws NumberFormatException if positions 4–5 of the CURP are not
            // digits.
            int year = Integer.parseInt(dateOfBirth.substring(0, 2)); // Add 1900 or 2000?

            // Position 16 chooses the century: a digit selects 19, any other character selects 20.
            if (Character.isDigit(curp.charAt(16))) {
                dateOfBirthFormatted += "19" + dateOfBirth.substring(0, 2);
            } else {
                dateOfBirthFormatted += "20" + dateOfBirth.substring(0, 2);
            }

            if (helper.getDateOfBirth() == null) {
                helper.setDateOfBirth(dateOfBirthFormatted);
                ((MEXIDCard) document).setDateOfBirth(helper.getDateOfBirth());
            }
        } else {
            // Only the helper's date is cleared; a date already stored on the card is left
            // untouched.
            helper.setDateOfBirth(null);
        }
    }

    /**
     * Accepts only "H" or "M", marks gender VALID, and does nothing when the helper already has a
     * gender.
     */
    private void fillGenderField(String genderString, IDDocumentHelper helper) {
        IDDocument document = (MEXIDCard) helper.getDocument();

        if (helper.getGender() == null) {
            if (genderString.equals("H") || genderString.equals("M")) {
                helper.setGender(genderString);
                ((MEXIDCard) document).setGender(helper.getGender());
                ((MEXIDCard) document).setValidationGender(NorsaVioValidationState.VALID);
            }
        }
    }

    /**
     * A state already on the helper is kept, yet the card's state validation is set to VALID on
     * every call.
     */
    private void fillStateOfBirthField(String stateOfBirth, IDDocumentHelper helper) {
        IDDocument document = (MEXIDCard) helper.getDocument();
        if (helper.getStateOfBirth() == null) {
            helper.setStateOfBirth(stateOfBirth);
            ((MEXIDCard) document).setStateOfBirth(helper.getStateOfBirth());
        }

        ((MEXIDCard) document).setValidationStateOfBirth(NorsaVioValidationState.VALID);
    }

    /**
     * Returns the first match of the regex within input, or null when there is none; the pattern
     * is compiled on every call.
     */
    private String getCurpOrClaveElectorFromRegularExpression(String input, String regex) {
        String solution = null;

        Pattern pat = Pattern.compile(regex);
        Matcher mat = pat.matcher(input);
        if (mat.find()) {

            solution = input.substring(mat.start(), mat.end());

        }
        return solution;
    }

    private boolean isValidLine(String line, List<String> lines) {
        boolean valid = false;

        // A line is dropped if any label word (MUNICIPIO, SECCION, LOCALIDAD and so on) is found
        // with the numeric argument given for it. A line containing "SECTOR" is also dropped. A
        // surviving line is kept only if one space-separated word has at least 15 characters.
        if (StringUtils.findSubstring("MUNICIPIO", line, 2) == null && StringUtils.findSubstring("SECCION", line, 1) == null && StringUtils.findSubstring("LOCALIDAD", line, 2) == null && StringUtils.findSubstring("EMISION", line, 1) == null && StringUtils.findSubstring("VIGENCIA", line, 1) == null && StringUtils.findSubstring("NACIMIENTO", line, 3) == null && StringUtils.findSubstring("REGISTRO", line, 2) == null && StringUtils.findSubstring("AÑO", line, 0) == null && StringUtils.findSubstring("FECHA", line, 1) == null && !line.contains("SECTOR")) {
            for (String word : line.split(" ")) {
                if (word.length() >= 15) {
                    valid = true;
                    break;
                }
            }
        }

        // Lines carrying the CURP or ELECTOR keyword are kept as well
        if (!valid && (line.contains("ELECTOR") || line.contains("CURP") || (StringUtils.findSubstring("ELECTOR", line, 2) != null && !line.contains("SECTOR")))) {
            // This override also keeps lines that matched a label word above, provided they
            // literally contain the keyword.
            valid = true;
        }

        return valid;
    }

    private int lastLetterIndex(String s) {
        char[] array = s.toCharArray();
        for (int i = array.length - 1; i >= 0; i--) {
            // Yields -1 when s has no letter, which locateWordByLength relies on when it computes
            // a digit–letter gap.
            if (Character.isLetter(array[i])) {
                return i;
            }
        }
        return -1;
    }

    private int lastNumberIndex(String s) {
        char[] array = s.toCharArray();
        for (int i = array.length - 1; i >= 0; i--) {
            // Yields -1 when s has no digit; locateCurp and locateWordByLength treat that as
            // "nothing to cut after".
            if (Character.isDigit(array[i])) {
                return i;
            }
        }
        return -1;
    }

    private String locateClaveElector(String[] words, String tokenWord) {
        // Takes the word after the first one within distance 2 of "ELECTOR". This is empty when
        // there is no such word or when it ends the line.
        String claveElector = locateNextWord(words, "ELECTOR", 2);
        if (claveElector.equals("")) {
            claveElector = locateWordByLength(words, tokenWord, 18, true);
        } else if (claveElector.length() < 18 && !words[words.length - 1].equals(claveElector)) {
            // OCR can split the code across two words, so the line's last word is glued on. A
            // 12-character read followed by a 6-character last word becomes 18 characters.
            claveElector += words[words.length - 1];
        } else if (claveElector.length() > 18) {
            // Only one trailing character is removed, so a 20-character word comes back with 19
            // characters.
            claveElector = claveElector.substring(0, claveElector.length() - 1);
        }

        return claveElector;
    }

    private String locateCurp(String[] words, String tokenWord) {
        // Uses a tighter distance (1) than the ELECTOR search, then falls back to a length search
        // without the letter/digit cut.
        String curp = locateNextWord(words, "CURP", 1);
        if (curp.equals("")) {
            curp = locateWordByLength(words, tokenWord, 18, false);
        } else if (curp.length() > 18) {
            // Keeps everything up to the last digit. Example: a 19-character word ending "09X"
            // becomes its first 18 characters. A word with no digit becomes "" because the end
            // index is 0.
            curp = curp.substring(0, lastNumberIndex(curp) + 1);
        }

        return curp;
    }

    private String locateNextWord(String[] words, String mainWord, int maxDistance) {
        String founded = "";
        String word;

        for (int i = 0; i < words.length; i++) {
            word = words[i];
            // Comparison is case-insensitive since both sides are upper-cased, and only the first
            // matching word counts.
            if (StringUtils.getLevenshteinDistance(mainWord.toUpperCase(), word.toUpperCase()) <= maxDistance) {
                if (i + 1 < words.length) {
                    founded = words[i + 1];
                }

                break;
            }
        }
        return founded;
    }

    /**
     * Picks the word most likely to be an 18-character code. An exact-length word wins
     * immediately. Otherwise the last word longer than the target, after trimming, is the one
     * returned, because later words overwrite earlier picks.
     */
    private String locateWordByLength(String[] words, String tokenWord, int preferredLength, boolean cutByNumberOrLetter) {
        String locatedWord = "";
        String[] array;

        if (words.length == 1 && tokenWord != null) {
            // When the whole line is one word, the token is split out of it, so "CURP" glued to
            // the code still yields the code part. split treats tokenWord as a regular expression.
            array = words[0].split(tokenWord);
        } else {
            array = words;
        }

        for (String word : array) {
            if (word.length() == preferredLength) {
                locatedWord = word;
                break;
            }

            if (word.length() > preferredLength) {
                String coincidence;
                if (tokenWord == null) {
                    coincidence = word;
                } else {
                    // Everything before the last occurrence of the token is discarded.
                    String[] splittedElectorCard = word.split(tokenWord);
                    coincidence = splittedElectorCard[splittedElectorCard.length - 1];
                }

                if (coincidence.length() > preferredLength) {
                    int lastNumberIndex = lastNumberIndex(coincidence);
                    if (lastNumberIndex != -1) {
                        coincidence = coincidence.substring(0, lastNumberIndex + 1);
                        // Only the clave de elector search uses this cut. Example:
                        // "ABCDEF85031709H12345" has its last letter at 14 and last digit at 19, a
                        // gap of 5, so it keeps up to index 17 and gives "ABCDEF85031709H123".
                        if (cutByNumberOrLetter) {
                            int lastLetterIndex = lastLetterIndex(coincidence);
                            int difference = lastNumberIndex - lastLetterIndex;

                            if (difference >= 4) {
                                coincidence = coincidence.substring(0, lastLetterIndex + 4);
                            } else if (difference == 2) {
                                // A gap of exactly 2 means one digit is missing after the final
                                // letter, so "H12" becomes "H120".
                                coincidence = coincidence + "0";
                            }
                        }
                    }

                    // Keeps the rightmost preferredLength characters; a result that is still long
                    // loses characters from its front.
                    int startIndex = coincidence.length() - preferredLength;
                    if (startIndex >= 0) {
                        coincidence = coincidence.substring(startIndex);
                    }
                } else if (coincidence.length() < preferredLength && tokenWord != null) {
                    // Fills the shortfall with the tail of the token itself. Example: a
                    // 16-character remainder after "ELECTOR" gets "OR" prefixed.
                    int subIndex = preferredLength - coincidence.length();
                    locatedWord = tokenWord.substring(Math.max(0, tokenWord.length() - subIndex)) + coincidence;
                    continue;
                }
                locatedWord = coincidence;
            }
        }

        return locatedWord;
    }

    private IDDocumentHelper selectBackFrontNames(IDDocumentHelper helper) {
        // Each front value is replaced by its back-side counterpart when the front is missing or
        // the helper's distances pass a threshold. The thresholds are 1 for each surname, 3 for
        // the combined surname and 3 for the name. The same helper object is returned.
        if (helper.getFirstSurname() == null && helper.getBackFirstSurname() != null) {
            helper.setFirstSurname(helper.getBackFirstSurname());
        } else if (helper.getBackFirstSurname() != null && helper.getDistances().getFirstSurnameDistance() > 1) {
            helper.setFirstSurname(helper.getBackFirstSurname());
        } else if (helper.getBackFirstSurname() != null && helper.getDistances().getSurnameDistance() > 3) {
            helper.setFirstSurname(helper.getBackFirstSurname());
        }

        if (helper.getSecondSurname() == null && helper.getBackSecondSurname() != null) {
            helper.setSecondSurname(helper.getBackSecondSurname());
        } else if (helper.getBackSecondSurname() != null && helper.getDistances().getSecondSurnameDistance() > 1) {
            helper.setSecondSurname(helper.getBackSecondSurname());
        } else if (helper.getBackSecondSurname() != null && helper.getDistances().getSurnameDistance() > 3) {
            helper.setSecondSurname(helper.getBackSecondSurname());
        }

        if (helper.getName() == null && helper.getBackName() != null) {
            helper.setName(helper.getBackName());
        } else if (helper.getBackName() != null && helper.getDistances().getNameDistance() > 3) {
            helper.setName(helper.getBackName());
        }
        return helper;
    }

    private String selectCorrectCurp(String curp1, String curp2) {
        String result;
        // The first position where the two strings differ decides the result.
        int diff = StringUtils.indexOfDifference(curp1, curp2);
        // A first difference inside positions 4–10 favours curp1, which the caller passes as the
        // corrected CURP; a difference anywhere else keeps curp2, the text as read. Example: a
        // difference at 7 picks curp1, one at 2 picks curp2.
        if (diff >= 4 && diff <= 10) {
            result = curp1;
        } else {
            result = curp2;
        }

        return result;
    }

    public MEXIDDocumentCorrector getDocumentCorrectionsMEXID() {
        return documentCorrectionsMEXID;
    }

    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> result = new ArrayList<>();
        // getRawLines comes from Parser, and its output is filtered by isValidLine before any
        // joining.
        List<String> lines = deleteNotValidLines(getRawLines(rawData));

        String line;

        for (int i = 0; i < lines.size(); i++) {
            line = lines.get(i);
            // The length counts non-space characters, so a 15-character code split by a space
            // still counts.
            if (line.replaceAll(" ", "").length() >= 15) {
                result.add(line);
            } else if (line.contains("ELECTOR") || line.contains("CURP") || StringUtils.findSubstring("ELECTOR", line, 2) != null) {
                // If the line just before was added unchanged and is 15–18 characters long, the
                // label is prefixed to it in place. Example: "ABCDEF85031709H123" followed by
                // "CLAVE DE ELECTOR" becomes "CLAVE DE ELECTOR ABCDEF85031709H123".
                if (i - 1 >= 0 && lines.get(i - 1).length() >= 15 && lines.get(i - 1).length() <= 18 && !result.isEmpty() && result.get(result.size() - 1).equals(lines.get(i - 1))) {
                    // Inserting before the last entry and then removing the new last entry
                    // replaces the previous line with the joined one.
                    result.add(result.size() - 1, line + " " + result.get(result.size() - 1));
                    result.remove(result.size() - 1);
                } else {
                    // Otherwise the label is joined to the next line when that is 15–18 characters
                    // long. The index skip stops the next line from being added again; a label
                    // with no suitable neighbour is dropped.
                    if (i + 1 < lines.size() && lines.get(i + 1).length() >= 15 && lines.get(i + 1).length() <= 18) {
                        result.add(line + " " + lines.get(i + 1));
                        i++;
                    }
                }
            }
        }

        // With more than four candidates, only lines holding a word longer than 15 characters
        // survive. This is a stricter length than the 15-or-more rule in isValidLine.
        if (result.size() > 4) {
            List<String> newResult = new ArrayList<>();
            for (String l : result) {
                for (String s : l.split(" ")) {
                    if (s.length() > 15) {
                        newResult.add(l);
                        break;
                    }
                }
            }
            return newResult;
        } else {
            return result;
        }
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        // The document must itself be an IDDocumentHelper, or this cast throws ClassCastException.
        IDDocumentHelper helper = (IDDocumentHelper) document;
        String claveWord = null;
        String curpWord = null;
        // Whether the CURP / clave de elector still has to be located inside its line
        boolean plussCURP = false;
        boolean plussEC = false;

        String curpLine = null;
        String claveLine = null;
        int indexCurp = -1;
        int indexClave = -1;

        if (lines.size() >= 2) {
            int pos = 0;
            boolean found = false;
            // With two or more lines, both codes start out as needing extraction from within their
            // lines.
            plussCURP = true;
            plussEC = true;

            String[] lineArray;
            for (String line : lines) {
                lineArray = line.split(" ");
                for (String word : lineArray) {
                    // Only words of exactly four characters get the fuzzy CURP match; the token is
                    // then set to the literal "CURP".
                    if (word.length() == 4 && StringUtils.getLevenshteinDistance("CURP", word.toUpperCase()) <= 1) {
                        found = true;
                        curpWord = "CURP";
                        indexCurp = pos;
                        // The card prints the clave line directly above the CURP line, so the line
                        // before the CURP line is taken as the clave line.
                        indexClave = pos - 1;
                        if (indexClave < 0) {
                            plussEC = false;
                            indexClave = -1;
                        } else {
                            claveWord = "ELECTOR";
                        }
                    } else if (word.length() == 7 && StringUtils.getLevenshteinDistance("ELECTOR", word.toUpperCase()) <= 2) {
                        // Only seven-character words qualify; the CURP line is assumed to be the
                        // following line.
                        found = true;
                        claveWord = "ELECTOR";
                        indexCurp = pos + 1;
                        indexClave = pos;

                        // An ELECTOR label on the last line leaves the CURP to the positional
                        // fallback, which is still disabled because plussCURP is false.
                        if (indexCurp >= lines.size()) {
                            plussCURP = false;
                            indexCurp = -1;
                        } else {
                            curpWord = "CURP";
                        }
                    } else if (curpWord == null && (curpWord = StringUtils.findSubstring("CURP", word.toUpperCase(), 0)) != null) {
                        // The token becomes whatever findSubstring returned, which is then used to
                        // split the line in locateWordByLength.
                        found = true;
                        indexCurp = pos;
                        indexClave = pos - 1;
                        if (indexClave < 0) {
                            plussEC = false;
                            indexClave = -1;
                        }
                    } else if (claveWord == null && (claveWord = StringUtils.findSubstring("ELECTOR", word.toUpperCase(), 2)) != null) {
                        // The same layout assumption, reversed: the CURP line is taken to follow
                        // the clave line.
                        found = true;
                        indexClave = pos;
                        indexCurp = pos + 1;
                        if (indexCurp >= lines.size()) {
                            plussCURP = false;
                            indexCurp = -1;
                        }
                    }

                    if (found) {
                        break;
                    }
                }

                if (found) {
                    break;
                }

                pos++;
            }
        } else if (!lines.isEmpty()) {
            boolean found = false;
            for (String word : lines.get(0).split(" ")) {
                if (StringUtils.getLevenshteinDistance("CURP", word.toUpperCase()) <= 2) {
                    found = true;
                    curpWord = "CURP";
                    plussCURP = true;
                    indexCurp = 0;
                    break;
                } else if (StringUtils.getLevenshteinDistance("ELECTOR", word.toUpperCase()) <= 2) {
                    found = true;
                    claveWord = "ELECTOR";
                    plussEC = true;
                    indexClave = 0;
                    break;
                } else if ((curpWord = StringUtils.findSubstring("CURP", word.toUpperCase(), 0)) != null) {
                    found = true;
                    plussCURP = true;
                    indexCurp = 0;
                    break;
                } else if ((claveWord = StringUtils.findSubstring("ELECTOR", word.toUpperCase(), 2)) != null) {
                    found = true;
                    plussEC = true;
                    indexClave = 0;
                    break;
                }
            }

            // When no keyword is found, both codes are still searched for within the one line.
            if (!found) {
                plussCURP = true;
                plussEC = true;
            }
        } else {
            plussCURP = true;
            plussEC = true;
        }

        // An empty list changes nothing on the document.
        if (!lines.isEmpty()) {
            if (indexCurp != -1) {
                curpLine = lines.get(indexCurp);
            } else if (plussCURP) {
                if (lines.size() == 2) {
                    curpLine = lines.get(1);
                } else if (lines.size() == 3) {
                    curpLine = lines.get(2);
                } else if (lines.size() == 4) {
                    curpLine = lines.get(3);
                }
            }

            if (indexClave != -1) {
                claveLine = lines.get(indexClave);
            } else if (plussEC) {
                if (lines.size() == 2) {
                    claveLine = lines.get(0);
                } else if (lines.size() == 3) {
                    claveLine = lines.get(1);
                } else if (lines.size() == 4) {
                    claveLine = lines.get(2);
                }
            }

            // Only a single unlabeled line reaches the regex fallback; with several lines and no
            // choice, nothing is parsed.
            if (StringUtils.isEmpty(curpLine) && StringUtils.isEmpty(claveLine)) {
                String curp;
                String ce;
                if (lines.size() == 1) {
                    // CURP shape: 4 letters, 6 digits, 6 letters, 2 digits. Clave shape: 6
                    // letters, 8 digits, 1 letter, 3 digits. Either may be null.
                    curp = getCurpOrClaveElectorFromRegularExpression(lines.get(0), "[A-Z]{4}[0-9]{6}[A-Z]{6}[0-9]{2}");
                    ce = getCurpOrClaveElectorFromRegularExpression(lines.get(0), "[A-Z]{6}[0-9]{8}[A-Z]{1}[0-9]{3}");
                    processCurpCe(curp, ce, helper, plussCURP, plussEC, curpWord, claveWord);
                }
            } else {
                processCurpCe(curpLine, claveLine, helper, plussCURP, plussEC, curpWord, claveWord);
            }
        }
    }

    protected void processCurpCe(String curp, String ce, IDDocumentHelper helper, boolean plussCURP, boolean plussEC, String curpWord, String claveWord) {
        String stateOfBirth;

        // Before this step curp and ce are whole lines; afterwards they are candidate tokens.
        if (plussCURP && curp != null) {
            curp = locateCurp(curp.split(" "), curpWord);
        }
        if (plussEC && ce != null) {
            ce = locateClaveElector(ce.split(" "), claveWord);
        }

        // Names are settled first because the corrector receives the helper and may compare the
        // CURP against them.
        helper = selectBackFrontNames(helper);

        // The full path applies only to an exactly 18-character CURP. Shorter or longer readings
        // go to the rebuild branches below, which also need plussCURP.
        if (curp != null && curp.length() == 18) {
            curp = documentCorrectionsMEXID.simpleCURPvalidation(curp, helper);

            int syndrome = documentCorrectionsMEXID.computeCURPDigitControl(curp);

            // The 18th character is compared with the decimal text of the computed control digit.
            if (curp.substring(17).equals(Integer.toString(syndrome))) {
                String curp2 = documentCorrectionsMEXID.correctCURP(curp, helper);
                curp2 = documentCorrectionsMEXID.replaceForbiddenWordCurp(curp2, "CURP");

                // A valid CURP that correction leaves unchanged is accepted as VALID directly.
                if (curp2.equals(curp)) {
                    helper.setValidationCurp(NorsaVioValidationState.VALID);
                    fillCurpField(curp, helper);
                } else {
                    // Correction changed a CURP that already passed the check, so
                    // selectCorrectCurp picks one of the two. The chosen value must pass the
                    // control digit again to be VALID.
                    curp = selectCorrectCurp(curp2, curp);
                    syndrome = documentCorrectionsMEXID.computeCURPDigitControl(curp);
                    if (curp.substring(17).equals(Integer.toString(syndrome))) {
                        helper.setValidationCurp(NorsaVioValidationState.VALID);
                        fillCurpField(curp, helper);
                    } else {
                        helper.setValidationCurp(NorsaVioValidationState.NOT_CHECKED);
                    }
                }
            } else {
                // A failed control digit gets one round of correction. A pass stores the CURP
                // without setting VALID here, leaving the helper's validation as it was.
                curp = documentCorrectionsMEXID.correctCURP(curp, helper);
                curp = documentCorrectionsMEXID.replaceForbiddenWordCurp(curp, "CURP");
                syndrome = documentCorrectionsMEXID.computeCURPDigitControl(curp);

                if (curp.substring(17).equals(Integer.toString(syndrome))) {
                    fillCurpField(curp, helper);
                } else {
                    helper.setValidationCurp(NorsaVioValidationState.NOT_CHECKED);
                }
            }
        } else if (plussCURP && curp != null && ce != null && (ce.length() == 18)) { // CURP incomplete, CE complete
            // A CURP is rebuilt from the complete clave and the helper. The read text counts as
            // VALID only when it is within distance 1 of that rebuild.
            ce = documentCorrectionsMEXID.simpleCEvalidation(ce, helper);
            String builtCurp = documentCorrectionsMEXID.buildCURPWithCE(ce, helper);
            builtCurp = documentCorrectionsMEXID.replaceForbiddenWordCurp(builtCurp, "CURP");

            if (StringUtils.getLevenshteinDistance(curp, builtCurp) <= 1) {
                helper.setValidationCurp(NorsaVioValidationState.VALID);
            } else {
                helper.setValidationCurp(NorsaVioValidationState.NOT_CHECKED);
            }
            curp = builtCurp;
        } else if (plussCURP && curp != null) { // CURP incomplete, no complete CE
            // With neither a full CURP nor a full clave, the CURP is built only from the helper's
            // fields and then compared with the read text.
            String builtCurp = documentCorrectionsMEXID.buildCURPFromScratch(helper);
            builtCurp = documentCorrectionsMEXID.replaceForbiddenWordCurp(builtCurp, "CURP");

            if (StringUtils.getLevenshteinDistance(curp, builtCurp) <= 1) {
                helper.setValidationCurp(NorsaVioValidationState.VALID);
            } else {
                helper.setValidationCurp(NorsaVioValidationState.NOT_CHECKED);
            }
            curp = builtCurp;
        }

        if (curp != null) {
            if (helper.getCurp() == null) {
                // A CURP not 18 characters long is still stored but marked NOT_VALID;
                // fillCurpField then pads or truncates the card's copy.
                if (curp.length() != 18) {
                    helper.setValidationCurp(NorsaVioValidationState.NOT_VALID);
                }

                fillCurpField(curp, helper);
            }
        }

        if (ce != null) {
            // A VALID CURP takes priority: the clave is rebuilt from it once at least 3 characters
            // were read.
            if ((curp != null) && (ce.length() >= 3) && helper.getValidationCurp().equals(NorsaVioValidationState.VALID)) {
                ce = documentCorrectionsMEXID.buildCEWithCURP(curp, ce, helper);
            } else if (ce.length() == 18) {
                ce = documentCorrectionsMEXID.simpleCEvalidation(ce, helper);
            } else if (ce.length() >= 15) {
                // A 15–17 character clave is padded with '0' here, whereas fillClaveElectorField
                // pads with 'X'.
                ce = StringUtils.rightPad(ce, 18, "0");
            } else {
                // A clave under 15 characters is rebuilt only when a CURP exists; otherwise it
                // goes forward as read.
                if (curp != null) {
                    ce = documentCorrectionsMEXID.buildCEWithCURP(curp, ce, helper);
                }
            }

            // The helper's clave is always non-null after this, which the length check below
            // needs.
            if (helper.getClaveElector() == null) {
                helper.setClaveElector(ce);
            }
            if (currentClaveElectorIsBetter(ce, helper.getClaveElector())) {
                helper.setClaveElector(ce);
            }

            // Validity here is judged on length only: exactly 18 characters gives VALID.
            if (helper.getClaveElector().length() != 18) {
                helper.setValidationClaveElector(NorsaVioValidationState.NOT_VALID);
            } else {
                helper.setValidationClaveElector(NorsaVioValidationState.VALID);
            }

            fillClaveElectorField(ce, helper);
        }

        // The state of birth is looked up only when a CURP is present. The clave's code is used
        // only when the CURP is not 18 long and the clave is.
        stateOfBirth = null;
        if (curp != null) {
            if (curp.length() == 18) {
                stateOfBirth = documentCorrectionsMEXID.parseStateOfBirth(curp, helper);
            } else if (ce != null && ce.length() == 18) {
                stateOfBirth = documentCorrectionsMEXID.parseStateOfBirthFromCode(ce, helper);
            }
        }

        if (stateOfBirth != null) {
            fillStateOfBirthField(stateOfBirth, helper);
        }

        // The birth date is derived only from a VALID CURP, and only when the helper has no date
        // yet.
        if (helper.getDateOfBirth() == null && helper.getValidationCurp().equals(NorsaVioValidationState.VALID)) {
            fillDateOfBirthField(helper);
        }

        if ((curp != null || ce != null) && helper.getGender() == null) {
            if (curp != null && curp.length() == 18) {
                // Position 10 of an 18-character CURP holds H or M; anything else leaves the
                // gender unset.
                if (curp.substring(10, 11).equals("M") || curp.substring(10, 11).equals("H")) {
                    fillGenderField(curp.substring(10, 11), helper);
                }
            } else if (ce != null && ce.length() == 18) {
                // For the clave the sex letter is at position 14, used only when no 18-character
                // CURP is available.
                if (ce.substring(14, 15).equals("M") || ce.substring(14, 15).equals("H")) {
                    fillGenderField(ce.substring(14, 15), helper);
                }
            }
        }
    }

    /**
     * Must be called before parse when the no-argument constructor was used.
     */
    public void setDocumentCorrectionsMEXID(MEXIDDocumentCorrector documentCorrectionsMEXID) {
        this.documentCorrectionsMEXID = documentCorrectionsMEXID;
    }
}
