/*
 * The methods share the STATES table. simpleCURPvalidation, simpleCEvalidation and correctCURP
 * repair codes read from a document. buildCURPFromScratch, buildCURPWithCE and buildCEWithCURP
 * derive one code from the other or from the holder's data. The parseStateOfBirth methods turn
 * codes, abbreviations or free text into state names. correctCURP first runs simpleCURPvalidation,
 * then the subclass's table, then single-character swaps from a rebuilt CURP, and it stops as soon
 * as computeCURPDigitControl agrees with the last character. Voter-key state numbers are STATES
 * positions plus one, so reordering STATES changes every numeric lookup.
 */
package com.renrolia.norsavio.corrector;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.vo.DocumentCorrections;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Corrections of the codes of Mexican documents: the CURP (4 letters of the names, birth date
 * yymmdd, sex H/M, 2-letter state, 3 inner consonants, homoclave, check digit) and the voter key
 * (clave de elector: 6 letters, birth date yymmdd, 2-digit state, sex, 3-character homoclave), and
 * the state of birth they give. The correction tables come from the subclass.
 */
public abstract class MEXIDDocumentCorrector {

    /**
     * A character's index here is its value in the check-digit sum: digits are 0–9, A is 10, N is
     * 23, Ñ is 24, O is 25 and Z is 36.
     */
    private static final String CURP_CHARSET = "0123456789ABCDEFGHIJKLMNÑOPQRSTUVWXYZ";
    private static final String VOWELS = "AEIOU";

    /** State name, CURP code, voter key code (index + 1) and usual abbreviation of each state. */
    private static final String[][] STATES = {
            {"AGUASCALIENTES", "AS", "AGS"}, {"BAJA CALIFORNIA", "BC", "BC"}, {"BAJA CALIFORNIA SUR", "BS", "BCS"},
            {"CAMPECHE", "CC", "CAMP"}, {"COAHUILA", "CL", "COAH"}, {"COLIMA", "CM", "COL"}, {"CHIAPAS", "CS", "CHIS"},
            {"CHIHUAHUA", "CH", "CHIH"}, {"CIUDAD DE MEXICO", "DF", "CDMX"}, {"DURANGO", "DG", "DGO"},
            {"GUANAJUATO", "GT", "GTO"}, {"GUERRERO", "GR", "GRO"}, {"HIDALGO", "HG", "HGO"}, {"JALISCO", "JC", "JAL"},
            {"MEXICO", "MC", "MEX"}, {"MICHOACAN", "MN", "MICH"}, {"MORELOS", "MS", "MOR"}, {"NAYARIT", "NT", "NAY"},
            {"NUEVO LEON", "NL", "NL"}, {"OAXACA", "OC", "OAX"}, {"PUEBLA", "PL", "PUE"}, {"QUERETARO", "QT", "QRO"},
            {"QUINTANA ROO", "QR", "QROO"}, {"SAN LUIS POTOSI", "SP", "SLP"}, {"SINALOA", "SL", "SIN"},
            {"SONORA", "SR", "SON"}, {"TABASCO", "TC", "TAB"}, {"TAMAULIPAS", "TS", "TAMPS"}, {"TLAXCALA", "TL", "TLAX"},
            {"VERACRUZ", "VZ", "VER"}, {"YUCATAN", "YN", "YUC"}, {"ZACATECAS", "ZS", "ZAC"}};
    /**
     * NE has no row in STATES, so only parseStateOfBirth and curpStateCode know it.
     * stateByCurpCode gives null for it, and buildCEWithCURP then writes state number 00.
     */
    private static final String FOREIGN_CODE = "NE";
    private static final String FOREIGN_NAME = "NACIDO EN EL EXTRANJERO";

    /** Four-letter starts the CURP may not have; their second letter becomes X. */
    private static final Set<String> FORBIDDEN_WORDS = new HashSet<>(Arrays.asList(
            "BACA", "BAKA", "BUEI", "BUEY", "CACA", "CACO", "CAGA", "CAGO", "CAKA", "CAKO", "COGE", "COGI", "COJA",
            "COJE", "COJI", "COJO", "COLA", "CULO", "FALO", "FETO", "GETA", "GUEI", "GUEY", "JETA", "JOTO", "KACA",
            "KACO", "KAGA", "KAGO", "KAKA", "KAKO", "KOGE", "KOGI", "KOJA", "KOJE", "KOJI", "KOJO", "KOLA", "KULO",
            "LILO", "LOCA", "LOCO", "LOKA", "LOKO", "MAME", "MAMO", "MEAR", "MEAS", "MEON", "MIAR", "MION", "MOCO",
            "MOKO", "MULA", "MULO", "NACA", "NACO", "PEDA", "PEDO", "PENE", "PIPI", "PITO", "POPO", "PUTA", "PUTO",
            "QULO", "RATA", "ROBA", "ROBE", "ROBO", "RUIN", "SENO", "TETA", "VACA", "VAGA", "VAGO", "VAKA", "VUEI",
            "VUEY", "WUEI", "WUEY"));

    /**
     * correctCURP applies each row whose two values are non-null as a plain substring replacement,
     * in list order, so each row sees the output of the rows before it.
     */
    public abstract List<DocumentCorrections> getCurpCorrections(String curp);

    /**
     * parseStateOfBirthFromAbb1Result returns the first non-null replacement of these rows as the
     * state name.
     */
    public abstract List<DocumentCorrections> getStateAbbreviationCorrection(String stateAbbreviation);

    /**
     * parseStateOfBirthFromNumericalCode tries each replacement as a state number and keeps the
     * first that names a state. It passes the code untrimmed, possibly null.
     */
    public abstract List<DocumentCorrections> getStateCodeCorrection(String stateCode);

    public abstract List<DocumentCorrections> getZipcodeCorrection(String zipcode);

    public abstract boolean isDataLoaded();

    // ------------------------------------------------------------------ character fixes

    public static String replaceLetterByNumber(String text) {
        return text == null ? null : StringCorrections.replaceLetterByNumber(text);
    }

    /** A field of digits read with look-alike letters (dates, codes). */
    public static String replaceStringByNumberCURP(String text) {
        return replaceLetterByNumber(text);
    }

    private static String letters(String text) {
        // Has no null check, unlike replaceLetterByNumber. Every caller passes a substring of a
        // non-null code.
        return StringCorrections.replaceNumberByLetter(text);
    }

    // ------------------------------------------------------------------ CURP

    /** The check digit of the first 17 characters of a CURP. */
    public int computeCURPDigitControl(String curp) {
        // Weights run from 18 at the first character down to 2 at the seventeenth. A character
        // outside CURP_CHARSET, lower case included, counts as 0, and a shorter string sums only
        // what it has. Example: a start of AB adds 10×18 + 11×17 = 367.
        int sum = 0;
        for (int i = 0; i < 17 && i < curp.length(); i++) {
            int value = CURP_CHARSET.indexOf(curp.charAt(i));
            sum += Math.max(value, 0) * (18 - i);
        }
        // This is the digit that brings the sum up to a multiple of 10, always 0–9. A sum of 367
        // gives (10 − 7) % 10 = 3, and a sum of 370 gives 0 rather than 10.
        return (10 - sum % 10) % 10;
    }

    /** Puts letters where the CURP has letters and digits where it has digits. */
    public String simpleCURPvalidation(String curp, IDDocumentHelper helper) {
        // Anything other than exactly 18 characters, null included, comes back unchanged.
        if (curp == null || curp.length() != 18) {
            return curp;
        }
        curp = curp.toUpperCase();
        // Position 10 is the sex. When it was read as something other than H or M, the helper's
        // gender replaces it. With no helper, or with an unknown gender, the read character stays.
        String sex = curp.substring(10, 11);
        if (!sex.equals("H") && !sex.equals("M")) {
            sex = sexFromGender(helper != null ? helper.getGender() : null, sex);
        }
        // Positions 0–3 are forced to letters, 4–9 (the birth date) to digits, 11–15 (the state
        // code and three consonants) to letters, and 17 to a digit. Position 16 is kept as read,
        // since it may be a letter or a digit (buildCurp writes A or 0 there).
        return letters(curp.substring(0, 4)) + replaceLetterByNumber(curp.substring(4, 10)) + sex
                + letters(curp.substring(11, 16)) + curp.charAt(16) + replaceLetterByNumber(curp.substring(17));
    }

    /**
     * Applies the correction table, then takes characters from the CURP the holder's data give
     * wherever that makes the check digit right.
     */
    public String correctCURP(String curp, IDDocumentHelper helper) {
        String corrected = simpleCURPvalidation(curp, helper);
        if (corrected == null || corrected.length() != 18) {
            return corrected;
        }
        // String.replace changes every occurrence of the original text, not only the first one.
        for (DocumentCorrections correction : getCurpCorrections(corrected)) {
            if (correction.getOriginalValue() != null && correction.getReplacementValue() != null
                    && corrected.contains(correction.getOriginalValue())) {
                corrected = corrected.replace(correction.getOriginalValue(), correction.getReplacementValue());
            }
        }
        if (isCurpValid(corrected)) {
            return corrected;
        }
        // Each position 0–15 where the rebuilt CURP differs from the read one is tried alone, and
        // the first candidate whose check digit fits is returned. X in the rebuilt code marks
        // missing data and is never copied. Positions 16 and 17 are never changed.
        String built = buildCURPFromScratch(helper);
        if (built != null && built.length() == 18) {
            for (int i = 0; i < 16; i++) {
                if (built.charAt(i) != 'X' && built.charAt(i) != corrected.charAt(i)) {
                    String candidate = corrected.substring(0, i) + built.charAt(i) + corrected.substring(i + 1);
                    if (isCurpValid(candidate)) {
                        return candidate;
                    }
                }
            }
        }
        // No single swap made the check digit fit, so the table-corrected CURP is returned as it
        // is.
        return corrected;
    }

    private boolean isCurpValid(String curp) {
        // computeCURPDigitControl gives 0–9, so comparing the single last character as text is
        // enough.
        return curp.length() == 18 && curp.substring(17).equals(Integer.toString(computeCURPDigitControl(curp)));
    }

    /** The second letter of a forbidden four-letter start becomes X. */
    public String replaceForbiddenWordCurp(String code, String codeType) {
        // Only the first four characters are checked, and the rest is kept. This is why buildCurp
        // runs it before computing its digit. Example: a start of PUTO becomes PXTO.
        if (code != null && code.length() >= 4 && FORBIDDEN_WORDS.contains(code.substring(0, 4))) {
            code = code.charAt(0) + "X" + code.substring(2);
        }
        return code;
    }

    /** The CURP the holder's names, birth date, sex and state give (X where data are missing). */
    public String buildCURPFromScratch(IDDocumentHelper helper) {
        // helper is dereferenced directly here and in buildCurp, so it must not be null.
        String date = birthDateYYMMDD(helper.getDateOfBirth());
        String sex = sexFromGender(helper.getGender(), "X");
        String state = curpStateCode(helper.getStateOfBirth());
        return buildCurp(helper, date, sex, state);
    }

    /** The CURP the voter key (birth date, state, sex) and the holder's names give. */
    public String buildCURPWithCE(String ce, IDDocumentHelper helper) {
        // Fewer than 15 characters cannot hold the date, state and sex read below, so the CURP
        // comes from the holder's data alone.
        if (ce == null || ce.length() < 15) {
            return buildCURPFromScratch(helper);
        }
        String date = replaceLetterByNumber(ce.substring(6, 12));
        // Characters 12–13 are the state number, which is the STATES position plus one. For
        // example, 14 gives JALISCO and its code JC. A non-number or an out-of-range value gives
        // XX.
        String[] state = stateByNumericCode(replaceLetterByNumber(ce.substring(12, 14)));
        String sex = ce.substring(14, 15);
        return buildCurp(helper, date, sex.equals("H") || sex.equals("M") ? sex : "X",
                state != null ? state[1] : "XX");
    }

    private String buildCurp(IDDocumentHelper helper, String date, String sex, String state) {
        String firstSurname = clean(helper.getFirstSurname(), false);
        String secondSurname = clean(helper.getSecondSurname(), false);
        String name = clean(helper.getName(), true);
        StringBuilder curp = new StringBuilder();
        // Positions 0–3 are: the first letter of the first surname, that surname's first inner
        // vowel, the first letter of the second surname, and the first letter of the name. Each
        // empty part gives X.
        curp.append(firstSurname.isEmpty() ? 'X' : firstSurname.charAt(0));
        curp.append(firstInner(firstSurname, true));
        curp.append(secondSurname.isEmpty() ? 'X' : secondSurname.charAt(0));
        curp.append(name.isEmpty() ? 'X' : name.charAt(0));
        // A date that did not parse is written as 000000, which keeps the code at 18 characters.
        curp.append(date != null ? date : "000000");
        curp.append(sex);
        curp.append(state);
        curp.append(firstInner(firstSurname, false));
        curp.append(firstInner(secondSurname, false));
        curp.append(firstInner(name, false));
        // In a dd/mm/yyyy date, characters 6–7 are the century. So 15/03/2004 puts A at position
        // 16, and 15/03/1998 puts 0.
        boolean born2000 = date != null && helper.getDateOfBirth() != null && helper.getDateOfBirth().trim().length() >= 8
                && helper.getDateOfBirth().trim().substring(6, 8).equals("20");
        curp.append(born2000 ? 'A' : '0');
        // The result is always 18 characters, and its check digit is computed over the text after
        // the forbidden-start replacement.
        String code = replaceForbiddenWordCurp(curp.toString(), "CURP");
        return code + computeCURPDigitControl(code);
    }

    /** The first vowel (vowel) or consonant after the first letter; X when there is none. */
    private static char firstInner(String word, boolean vowel) {
        // The loop starts at index 1 because the first letter is taken separately. GOMEZ gives O
        // as its vowel and M as its consonant. A word with no match after its first letter gives
        // X. Ñ counts as a consonant and is written as X.
        for (int i = 1; i < word.length(); i++) {
            char c = word.charAt(i);
            if (Character.isLetter(c) && (VOWELS.indexOf(c) >= 0) == vowel) {
                return c == 'Ñ' ? 'X' : c;
            }
        }
        return 'X';
    }

    /** The word of a name the CURP uses: particles are skipped, and MARIA / JOSE in compound names. */
    private static String clean(String text, boolean givenName) {
        if (text == null || text.trim().isEmpty()) {
            return "";
        }
        String upper = StringUtils.removeWrittenAccents(text.trim().toUpperCase());
        // The first word that is not a particle (and, for a given name, not MARIA or JOSE) is
        // used: DE LA CRUZ gives CRUZ, and JOSE LUIS gives LUIS. A lone word is always used. When
        // every word is skipped, as in MARIA JOSE, the first word is used.
        String[] words = upper.split("\\s+");
        List<String> skipped = Arrays.asList("DA", "DAS", "DE", "DEL", "DER", "DI", "DIE", "DD", "EL", "LA", "LOS",
                "LAS", "LE", "LES", "MAC", "MC", "VAN", "VON", "Y");
        for (String word : words) {
            boolean skip = skipped.contains(word) || (givenName && (word.equals("MARIA") || word.equals("JOSE")));
            if (!skip || words.length == 1) {
                // Only A–Z and Ñ are kept, so O'NEIL becomes ONEIL.
                return word.replaceAll("[^A-ZÑ]", "");
            }
        }
        return words[0].replaceAll("[^A-ZÑ]", "");
    }

    private static String birthDateYYMMDD(String date) {
        // Only the exact dd/mm/yyyy form is accepted, with no trimming. For example, 25/12/1990
        // gives 901225, and any other form gives null.
        if (date == null || !date.matches("[0-9]{2}/[0-9]{2}/[0-9]{4}")) {
            return null;
        }
        return date.substring(8, 10) + date.substring(3, 5) + date.substring(0, 2);
    }

    private static String sexFromGender(String gender, String otherwise) {
        if (gender == null) {
            return otherwise;
        }
        // M, H, MALE and HOMBRE give H, and F, MUJER and FEMALE give M, so a lone M is read as
        // male here.
        switch (gender.trim().toUpperCase()) {
            case "M":
            case "H":
            case "MALE":
            case "HOMBRE":
                return "H";
            case "F":
            case "MUJER":
            case "FEMALE":
                return "M";
            default:
                return otherwise;
        }
    }

    // ------------------------------------------------------------------ voter key

    /** Puts letters where the voter key has letters and digits where it has digits. */
    public String simpleCEvalidation(String ce, IDDocumentHelper helper) {
        if (ce == null || ce.length() != 18) {
            return ce;
        }
        ce = ce.toUpperCase();
        String sex = ce.substring(14, 15);
        if (!sex.equals("H") && !sex.equals("M")) {
            sex = sexFromGender(helper != null ? helper.getGender() : null, sex);
        }
        // Positions 0–5 are forced to letters, and 6–13 (the birth date and state number) and
        // 15–16 to digits. The last character is kept as read.
        return letters(ce.substring(0, 6)) + replaceLetterByNumber(ce.substring(6, 14)) + sex
                + replaceLetterByNumber(ce.substring(15, 17)) + ce.substring(17);
    }

    /** The voter key with its birth date, state and sex taken from the CURP. */
    public String buildCEWithCURP(String curp, String ce, IDDocumentHelper helper) {
        if (curp == null || curp.length() < 13) {
            return ce;
        }
        // The six name letters come from the voter key, padded with X when it is shorter than six.
        String start = ce != null && ce.length() >= 6 ? letters(ce.substring(0, 6)) : StringUtils.rightPad(ce == null ? "" : ce, 6, "X");
        String[] state = stateByCurpCode(curp.substring(11, 13));
        // stateByCurpCode returns the very row array held in STATES, so indexOf finds it by
        // identity. JC gives "14", and NE or an unknown code gives "00".
        String stateNumber = state != null ? String.format("%02d", Arrays.asList(STATES).indexOf(state) + 1) : "00";
        // The last three characters are kept only from a full 18-character voter key; otherwise
        // 000 is used.
        String homoclave = ce != null && ce.length() == 18 ? ce.substring(15) : "000";
        return start + curp.substring(4, 10) + stateNumber + curp.charAt(10) + homoclave;
    }

    // ------------------------------------------------------------------ state of birth

    /** The state of birth the CURP gives (its characters 12 and 13). */
    public String parseStateOfBirth(String curp, IDDocumentHelper helper) {
        if (curp == null || curp.length() < 13) {
            return null;
        }
        // Characters 11–12, counted from 0, hold the state code. NE is checked first because it
        // has no STATES row.
        String code = curp.substring(11, 13);
        if (FOREIGN_CODE.equals(code)) {
            return FOREIGN_NAME;
        }
        String[] state = stateByCurpCode(code);
        return state != null ? state[0] : null;
    }

    /** The state of birth the voter key gives (its characters 13 and 14, a number). */
    public String parseStateOfBirthFromCode(String ce, IDDocumentHelper helper) {
        if (ce == null || ce.length() < 14) {
            return null;
        }
        String[] state = stateByNumericCode(replaceLetterByNumber(ce.substring(12, 14)));
        return state != null ? state[0] : null;
    }

    /** The state of a two-digit code ("01" to "32"); the code itself when it is none. */
    public String parseStateOfBirthFromNumericalCode(String code, IDDocumentHelper helper) {
        // One or two digits are accepted, so 9 and 09 both give CIUDAD DE MEXICO. The subclass
        // table is consulted only when the code itself names no state.
        String[] state = stateByNumericCode(code == null ? null : replaceLetterByNumber(code.trim()));
        if (state == null) {
            for (DocumentCorrections correction : getStateCodeCorrection(code)) {
                state = stateByNumericCode(correction.getReplacementValue());
                if (state != null) {
                    break;
                }
            }
        }
        // An unresolved code is returned as given and untrimmed, not as null.
        return state != null ? state[0] : code;
    }

    /** The state of an abbreviation ("JAL", "CDMX", ...) or a state name; the text itself else. */
    public String parseStateOfBirthFromAbb1Result(String abbreviation, IDDocumentHelper helper) {
        if (abbreviation == null) {
            return null;
        }
        // Dots are removed first, so Jal. matches JAL. Only the abbreviation and CURP-code columns
        // are compared.
        String text = abbreviation.trim().toUpperCase().replace(".", "");
        for (String[] state : STATES) {
            if (state[2].equals(text) || state[1].equals(text)) {
                return state[0];
            }
        }
        for (DocumentCorrections correction : getStateAbbreviationCorrection(text)) {
            if (correction.getReplacementValue() != null) {
                return correction.getReplacementValue();
            }
        }
        // With no match, the original text is returned, not the cleaned text.
        return abbreviation;
    }

    /** The state name closest to text (at most 30% of edits), or text when none is. */
    public String parseStateOfBirthFromAd(String text) {
        if (StringUtils.isEmpty(text)) {
            return text;
        }
        String upper = StringUtils.removeWrittenAccents(text.trim().toUpperCase());
        String best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (String[] state : STATES) {
            int distance = StringUtils.getLevenshteinDistance(upper, state[0]);
            // The strict < keeps the earlier state, in STATES order, when two distances tie.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = state[0];
            }
        }
        // The allowed distance is 30% of the matched name's length, rounded down. JALISCO allows 2
        // edits, so JALISKO (1 edit) becomes JALISCO. COLIMA allows only 1 edit.
        if (best != null && bestDistance <= Math.floor(best.length() * 0.3)) {
            return best;
        }
        // parseStateOfBirthFromAbb1Result returns its input when nothing matches. So a result
        // equal to upper means no state was found, and the original text is returned.
        String abbreviation = parseStateOfBirthFromAbb1Result(upper, null);
        return abbreviation != null && !abbreviation.equals(upper) ? abbreviation : text;
    }

    private static String[] stateByCurpCode(String code) {
        for (String[] state : STATES) {
            if (state[1].equals(code)) {
                return state;
            }
        }
        return null;
    }

    private static String[] stateByNumericCode(String code) {
        if (code == null || !code.matches("[0-9]{1,2}")) {
            return null;
        }
        // Codes 1–32 map to rows. 0 and 00 give index −1, which is rejected, as is anything above
        // 32.
        int index = Integer.parseInt(code) - 1;
        return index >= 0 && index < STATES.length ? STATES[index] : null;
    }

    private static String curpStateCode(String stateName) {
        if (stateName == null) {
            return "XX";
        }
        // Accents are removed before comparing, because STATES holds names without them. A full
        // name, a CURP code or an abbreviation all give the CURP code.
        String upper = StringUtils.removeWrittenAccents(stateName.trim().toUpperCase());
        if (upper.equals(FOREIGN_NAME)) {
            return FOREIGN_CODE;
        }
        for (String[] state : STATES) {
            if (state[0].equals(upper) || state[1].equals(upper) || state[2].equals(upper)) {
                return state[1];
            }
        }
        return "XX";
    }
}
