/*
 * Static helpers for reading machine-readable zones (MRZ): padding lines with "<", fixing OCR
 * misreads in names and document numbers, computing and checking MRZ check digits, and judging
 * whether a parsed document's validation states make its MRZ complete. Document-number correction
 * works in two steps: a caller first picks a per-country pattern from one of the pattern getters,
 * then passes it with the raw number to documentNumberCorrectionWithPattern, which corrects each
 * character by its pattern slot. The completeness checks only read validation states, so the
 * caller must set those states before calling them. The class holds no mutable state.
 */
package com.renrolia.norsavio.document.iddocumentmrz.parser;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.esp.nie.NIECard2;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class MRZParserUtils {

    /**
     * Characters per MRZ line for the three ICAO 9303 layouts: TD1 cards, TD2 cards, and TD3
     * passports.
     */
    public static final int TD1_MRZ_LINE_LENGTH = 30;

    public static final int TD2_MRZ_LINE_LENGTH = 36;
    public static final int TD3_MRZ_LINE_LENGTH = 44;

    /**
     * Filler character MRZ uses for empty positions; it also appears as a pattern slot meaning the
     * position is always filler.
     */
    public static final String MRZ_PADDING = "<";

    /**
     * Puts "<" characters at the end of string until specified length is reached
     */
    public static void addFillerCharacters(StringBuffer sb, int length) {
        // Starts at the buffer's current length, so a buffer already at or beyond the target is
        // left unchanged; a 27-character buffer padded to 30 gets three "<" appended.
        for (int i = sb.length(); i < length; i++) {
            sb.append(MRZ_PADDING);
        }
    }

    /**
     * Basic corrections in names (OCR errors)
     */
    public static String basicNameCorrections(String name) {
        // Plain substring replacements, except where a rule marks word boundaries, applied in
        // sequence so each sees the output of the ones before. A null name throws.
        name = name.replace("HARIA", "MARIA"); //OCR error

        name = name.replace("HARITSA", "MARITSA"); //OCR error
        name = name.replace("HUSTERFRAU", "MUSTERFRAU"); //OCR error
        name = name.replace("HUSTERHANN", "MUSTERMANN"); //OCR error
        name = name.replace("NUSTERHANN", "MUSTERMANN"); //OCR error
        name = name.replace("MUSTERHANN", "MUSTERMANN"); //OCR error
        name = name.replace("HUSTERMANN", "MUSTERMANN"); //OCR error
        name = name.replace("RUSTERHAMN", "MUSTERMANN"); //OCR error
        name = name.replace("NANNE", "HANNE"); //OCR error
        name = name.replace("SPECIHEN", "SPECIMEN"); //OCR error
        name = name.replace("ANONYNOU", "ANONYMOU"); //OCR error
        name = name.replace("ANONYHOU", "ANONYMOU"); //OCR error
        name = name.replace("ANONYMDU", "ANONYMOU"); //OCR error
        name = name.replace("ANOHYMOU", "ANONYMOU"); //OCR error
        name = name.replace("AFRDDITI", "AFRODITI"); //OCR error
        // Runs after the AFRDDITI rule, so an OCR form such as AFRDDITIK is first turned into
        // AFRODITIK and then trimmed to AFRODITI.
        name = name.replace("AFRODITIK", "AFRODITI"); //OCR error
        name = name.replace("AMONYMOU", "ANONYMOU"); //OCR error
        name = name.replace("AMONYHOU", "ANONYMOU"); //OCR error
        name = name.replace("ELLXNAS", "ELLINAS"); //OCR error
        name = name.replace("JAHANSHANI", "JAHANSHAHI"); //OCR error
        name = name.replace("JAHANSHAMI", "JAHANSHAHI"); //OCR error
        name = name.replace("IAHADPUAHI", "JAHANSHAHI"); //OCR error
        name = name.replace("KEYUAN", "KEYWAN"); //OCR error
        // The only regex rule: the word boundaries restrict the replacement to AHIR as a
        // standalone word, so a longer name containing AHIR is not altered.
        name = name.replaceAll("\\bAHIR\\b", "AMIR");
        name = name.replace("BRUIJH", "BRUIJN"); //OCR error
        name = name.replace("UILLEKE", "WILLEKE"); //OCR error
        name = name.replace("HILLEKE", "WILLEKE"); //OCR error
        name = name.replace("MILLEKE", "WILLEKE"); //OCR error
        // Applied to every HD pair anywhere in the string, including inside longer names.
        name = name.replace("HD", "HO");
        name = name.replace("KOHALSKA", "KOWALSKA");
        return name;
    }

    /**
     * Calculates the control digit of a number
     */
    private static int calculateControlDigit(String sequence) {
        // Weights 7, 3, 1 repeat by character index; the weighted sum modulo 10 is the digit. For
        // "123" the sum is 1*7 + 2*3 + 3*1 = 16, giving 6.
        int calculatedControlDigit = 0;
        int[] weights = {7, 3, 1};

        for (int i = 0; i < sequence.length(); i++) {
            // Reads the character as its code point so digits and letters can be converted to
            // values by subtracting '0' or 'A'.
            int value = sequence.charAt(i);
            if (Character.isDigit((char) value)) {
                value = value - '0';
                value = value * weights[i % 3];
            } else if (Character.isLetter((char) value)) {
                // A letter counts as 10 plus its offset from 'A', so 'A' adds 10 and 'B' adds 11
                // before weighting.
                value = value - 'A' + 10;
                value = value * weights[i % 3];
            } else {
                // Characters that are neither digits nor letters, such as "<", add nothing but
                // still advance the index and so the weight cycle: "1<2" gives 1*7 + 0 + 2*1 = 9.
                continue;
            }
            calculatedControlDigit = calculatedControlDigit + value;
        }

        // Result is always in 0..9, so it can be compared with a single-character check digit.
        calculatedControlDigit = calculatedControlDigit % 10;

        return calculatedControlDigit;
    }

    /**
     * Computes the digit over the whole field and compares its one-character string form with the
     * supplied digit. A "<", any multi-character value, or null in digitControl gives false.
     */
    public static boolean controlDigitIsCorrect(String mrz, String digitControl) {
        int calculatedControlDigit = 0;
        boolean correctControlDigit = false;

        calculatedControlDigit = calculateControlDigit(mrz);

        if (String.valueOf(calculatedControlDigit).equalsIgnoreCase(digitControl)) {
            correctControlDigit = true;
        }
        return correctControlDigit;
    }

    /**
     * Resets the not-expired state to NOT_CHECKED first, so a null expiry, one not exactly 10
     * characters long, or one that fails to parse leaves it at NOT_CHECKED. The expiry-date state
     * is only written when the length is 10.
     */
    public static void checkDocumentExpired(IDDocument idDocument) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // Non-lenient parsing rejects impossible values such as day 31 in February or month 13
        // instead of rolling them over.
        sdf.setLenient(false);
        Date doe = null;
        String dateOfExpiry = idDocument.getDateOfExpiry();
        idDocument.setValidationDocumentNotExpired(NorsaVioValidationState.NOT_CHECKED);
        if (dateOfExpiry != null) {
            if (dateOfExpiry.length() == 10) {
                try {
                    doe = sdf.parse(dateOfExpiry);
                    idDocument.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
                    Date today = new Date();
                    // The parsed date is midnight at the start of its day, so a document whose
                    // expiry day is today is not after the current instant and is marked
                    // NOT_VALID.
                    if (doe.after(today)) {
                        idDocument.setValidationDocumentNotExpired(NorsaVioValidationState.VALID);
                    } else {
                        idDocument.setValidationDocumentNotExpired(NorsaVioValidationState.NOT_VALID);
                    }
                } catch (ParseException e) {
                    idDocument.setValidationDateOfExpiry(NorsaVioValidationState.NOT_CHECKED);
                }
            }
        }
    }

    /**
     * Requires a name and a surname, although MYS nationality waives the surname. It then requires
     * issuing state, nationality, gender and the date-of-birth, date-of-expiry and document-number
     * check digits all to be VALID, in that order. Spanish documents other than ESPIDCardV1 also
     * need a VALID personal-number check. Any failed step falls through to the final false. Each
     * validation getter must be non-null, because equals is called on its result.
     */
    public static boolean checkMRZIsComplete(IDDocumentHelper idDocument) {
        if(idDocument.getName() !=null && (idDocument.getSurname() != null || isMYSPassport(idDocument))) {
            if (idDocument.getValidationIssuingState().equals(NorsaVioValidationState.VALID)) {
                if (idDocument.getValidationNationality().equals(NorsaVioValidationState.VALID)) {
                    if (idDocument.getValidationGender().equals(NorsaVioValidationState.VALID)) {
                        if (idDocument.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID)) {
                            if (idDocument.getValidationMRZCheckDateOfExpiry().equals(NorsaVioValidationState.VALID)) {
                                if (idDocument.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.VALID)) {
                                    if (validPersonalNumberNeeded(idDocument)) {
                                        return idDocument.getValidationMRZCheckPersonalNumber().equals(NorsaVioValidationState.VALID);
                                    } else {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }else{
            return false;
        }
        return false;
    }

    /**
     * Looser French variant: needs a name and surname plus VALID issuing state, gender,
     * date-of-birth check and document-number check. Nationality, the expiry check digit and the
     * personal number are not consulted.
     */
    public static boolean checkMRZIsCompleteFRA(IDDocumentHelper idDocument) {
        if (idDocument.getName() != null && idDocument.getSurname() != null) {
            if (idDocument.getValidationIssuingState().equals(NorsaVioValidationState.VALID)) {
                if (idDocument.getValidationGender().equals(NorsaVioValidationState.VALID)) {
                    if (idDocument.getValidationMRZCheckDateOfBirth().equals(NorsaVioValidationState.VALID)) {
                        return (idDocument.getValidationMRZCheckDocumentNumber().equals(NorsaVioValidationState.VALID));
                    }
                }
            }
        }
        return false;
    }

    public static boolean isMYSPassport(IDDocumentHelper idDocument) {
        // Reads nationality, not issuing state, so a MYS national holding a document issued
        // elsewhere also counts.
        return "MYS".equals(idDocument.getNationality());
    }

    /**
     * Checks if personal number must be valid
     */
    private static boolean validPersonalNumberNeeded(IDDocumentHelper idDocument) {
        //esp must check personal number and type is not DNI1
        return idDocument.getIssuingState() != null
                && idDocument.getIssuingState().equals("ESP")
                && idDocument.getDocumentType() != null
                && !idDocument.getDocumentType().equals(NorsaVioDocumentType.ESPIDCardV1);
    }


    /**
     * Reorders a 10-character dd/MM/yyyy string into MRZ YYMMDD form. It takes the last two year
     * characters (index 8 on), then the month (indexes 3-4), then the day (indexes 0-1). Any other
     * length gives an empty string, and null throws.
     */
    public static String dateOfBirth2Code(String dateFormat) {
        String dateOfBirthCode = "";
        int length = dateFormat.length();
        if (length == 10) {
            dateOfBirthCode = dateFormat.substring(8);
            dateOfBirthCode += dateFormat.substring(3, 5);
            dateOfBirthCode += dateFormat.substring(0, 2);
        }
        return dateOfBirthCode;
    }

    /**
     * Return true if first letter of document number is a valid one for an ESP Dni
     */
    public static boolean firstLetterIsCorrect(String documentNumber) {
        // Only the first character is examined; an empty string matches none of the prefixes and
        // gives false.
        return documentNumber.startsWith("C") ||
                documentNumber.startsWith("F") ||
                documentNumber.startsWith("G") ||
                documentNumber.startsWith("H") ||
                documentNumber.startsWith("J") ||
                documentNumber.startsWith("K");
    }

    /**
     * Walks the number character by character and corrects each one by the pattern character at
     * the same index. 'L' calls the number-to-letter correction, 'N' calls the letter-to-number
     * correction, '<' forces filler, and '?' only replaces O with 0. Any other pattern character
     * drops that position. The pattern must be at least as long as the number, or charAt throws.
     * If either argument is null and the pattern is not the catch-all, the result is empty.
     */
    public static String documentNumberCorrectionWithPattern(String documentNumber, String documentNumberPattern) {
        String doc = "";
        // The catch-all pattern returned by the getters is the same interned string literal, so
        // this reference comparison sends it to the whole-string O-to-0 branch below.
        if (documentNumber != null && documentNumberPattern != null && documentNumberPattern != "?????????") {
            for (int i = 0; i < documentNumber.length(); i++) {
                if (documentNumberPattern.charAt(i) == 'L') {
                    doc += StringCorrections.replaceNumberByLetter(documentNumber.charAt(i) + "");
                } else if (documentNumberPattern.charAt(i) == 'N') {
                    doc += StringCorrections.replaceLetterByNumber(documentNumber.charAt(i) + "");
                } else if (documentNumberPattern.charAt(i) == '<') {
                    doc += "<";
                } else if (documentNumberPattern.charAt(i) == '?') {
                    doc += StringCorrections.replaceOby0(documentNumber.charAt(i) + "");
                }
            }
        } else if (documentNumberPattern == "?????????") {
            doc = StringCorrections.replaceOby0(documentNumber);
        }
        return doc;
    }

    public static void parseFirstCNPDigit(IDDocumentHelper idDocument, String genderCode) {
        // Odd codes 1, 3, 5 and 7 map to M, and even codes 2, 4, 6 and 8 map to F. A gender
        // already set is never overwritten, and any other code, such as 0 or 9, leaves the gender
        // untouched.
        if (genderCode.equals("1") || genderCode.equals("3") || genderCode.equals("5") || genderCode.equals("7")) {
            if (idDocument.getGender() == null) {
                idDocument.setGender("M");
            }
        } else if (genderCode.equals("2") || genderCode.equals("4") || genderCode.equals("6") || genderCode.equals("8")) {
            if (idDocument.getGender() == null) {
                idDocument.setGender("F");
            }
        }
    }

    /**
     * Returns the per-issuing-state passport number pattern used by
     * documentNumberCorrectionWithPattern: L is a letter, N a digit, ? either (only O is
     * corrected), and < filler. Unlisted states get the all-? pattern, which only applies O-to-0
     * over the whole number. A null issuing state throws, because switching on a null String
     * fails.
     */
    public static String getPassportDocumentNumberPattern(String issuingState){
        switch (issuingState){
            case "AFG":
            case "CZE":
            case "ISR":
            case "LTU":
            case "NPL":
            case "QAT":
            case "SWE":
                return "NNNNNNNN<";
            case "ALB":
            case "LBN":
            case "BGD":
            case "PAK":
            case "ARM":
            case "GRC":
            case "BLR":
            case "IRL":
            case "HUN":
            case "THA":
            case "JPN":
            case "LVA":
            case "MAR":
            case "POL":
            case "ITA":
                return "LLNNNNNNN";
            case "ARE":
                return "LLLLNNNNN";
            case "AUS":
                return "L?NNNNNN?";
            case "UZB":
                return "LLNNNNNNN";
            case "AUT":
            case "BIH":
            case "IND":
            case "LKA":
            case "VNM":
            case "IRQ":
            case "IDN":
                return "LNNNNNNN<";
            case "CYP":
            case "AZE":
            case "ZAF":
            case "KAZ":
            case "TUR":
            case "SEN":
            case "RKS":
            case "NGA":
            case "MYS":
            case "KWT":
            case "EGY":
                return "LNNNNNNNN";
            case "COL":
            case "BRA":
            case "CAN":
            case "BEL":
            case "UKR":
                return "LLNNNNNN<";
            case "BGR":
            case "VEN":
            case "USA":
            case "SRB":
            case "SYR":
            case "RUS":
            case "ROU":
            case "HRV":
            case "GBR":
            case "DZA":
            case "DNK":
                return "NNNNNNNNN";
            case "CHN":
                return "??NNNNNNN";
            case "NAM":
            case "CMR":
                return "NNNNNNN<<";
            case "PRT":
            case "TUN":
            case "CUB":
                return "LNNNNNN<<";
            case "ESP":
                return "LL?NNNNN?";
            case "FRA":
            case "GEO":
                return "NNLLNNNNN";
            case "IRN":
                return "LNNNNNNN?";
            case "MEX":
                return "???NNNNNN";
            case "MNE":
                return "LNNLLNNNN";
            case "SAU":
                return "LNNNNNN?<";
            case "SGP":
                return "LNNNNNNNL";
            default:
                return "?????????";
        }
    }

    public static String getIDDocumentNumberPattern(String issuingState) {
        // Passes no subtype or nationality, so the BEL and PRT cases, which depend on them, are
        // decided without that information.
        return getIDDocumentNumberPattern(null, null, issuingState);
    }

    /**
     * Besides ISO country codes, callers can pass keys such as ESP_NIE, ITA_V1, ESP_V1 and
     * ESP_V2_V3 to pick a layout variant. BEL returns an 11-character pattern for non-Belgian
     * nationals, a 13-character one for Belgians, and the catch-all when nationality is empty. PRT
     * returns the 13-character pattern unless the subtype is IR, which falls to the catch-all.
     */
    public static String getIDDocumentNumberPattern(String mrzSubType, String nationality, String issuingState) {
        switch (issuingState){
            case "AFG":
            case "SWE":
            case "MLT":
                return "NNNNNNNN<";
            case "MDA":
            case "ESP_NIE":
                return "LNNNNNNNN";
            case "ITA_V1":
                return "NNNNNNNLL";
            case "HUN":
                return "NNNNNNLL<";
            case "AUT":
                return "?NNNNNNN<";
            case "BIH":
            case "LVA":
            case "CYP":
            case "RKS":
                return "LLNNNNNNN";
            case "ITA":
                return "LLNNNNNLL";
            case "BEL":
                // An empty nationality breaks out of the switch and reaches the final catch-all
                // return.
                if(!StringUtils.isEmpty(nationality)){
                    if (!nationality.equals("BEL")) {
                        return "LNNNNNNNN<N";
                    }
                    return "NNNNNNNNN<???";
                }
                break;
            case "ESP":
                return "LL?NNNNN?";
            case "MKD":
            case "CHE":
                return "LNNNNNNN<";
            case "ROU":
            case "UKR":
            case "SVK":
                return "LLNNNNNN<";
            case "ESP_V2_V3":
            case "POL":
                return "LLLNNNNNN";
            case "PRT":
                // Only the IR subtype, compared case-insensitively, skips the 13-character pattern
                // and falls through to the catch-all.
                if(!( !StringUtils.isEmpty(mrzSubType) && mrzSubType.equalsIgnoreCase("IR"))){
                    return "NNNNNNNNN<???";
                }
                break;
            case "ESP_V1":
                return "NNNNNNNNL";
            case "HRV":
            case "LTU":
            case "CZE":
            case "SRB":
            case "FIN":
            case "SVN":
            case "MEX":
            case "BGR":
            case "CHL":
            case "BRA":
            case "ARE":
            case "ALB":
                return "NNNNNNNNN";
            default:
                return "?????????";
        }
        return "?????????";
    }

    /**
     * Same steps as the IDDocument overload, applied to a NIECard2: reset to NOT_CHECKED, parse
     * non-leniently, then compare the expiry with the current instant.
     */
    public static void checkDocumentExpired(NIECard2 idDocument) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        sdf.setLenient(false);
        Date doe = null;
        String dateOfExpiry = idDocument.getDateOfExpiry();
        idDocument.setValidationDocumentNotExpired(NorsaVioValidationState.NOT_CHECKED);
        if (dateOfExpiry != null) {
            if (dateOfExpiry.length() == 10) {
                try {
                    doe = sdf.parse(dateOfExpiry);
                    idDocument.setValidationDateOfExpiry(NorsaVioValidationState.VALID);
                    Date today = new Date();
                    if (doe.after(today)) {
                        idDocument.setValidationDocumentNotExpired(NorsaVioValidationState.VALID);
                    } else {
                        idDocument.setValidationDocumentNotExpired(NorsaVioValidationState.NOT_VALID);
                    }
                } catch (ParseException e) {
                    idDocument.setValidationDateOfExpiry(NorsaVioValidationState.NOT_CHECKED);
                }
            }
        }
    }

    public static boolean validDate(String day, String month, String year) {
        try {
            // Any non-numeric or null part makes parseInt throw, and the catch below then returns
            // false.
            int int_day = Integer.parseInt(day);
            int int_month = Integer.parseInt(month);
            int int_year = Integer.parseInt(year);

            // Calendar months are zero-based, hence month minus one. A non-lenient calendar only
            // checks fields when getTime is called, so that call is what rejects something like
            // day 30 in month 2. Two-digit years are checked as that literal year, not as 19xx or
            // 20xx.
            GregorianCalendar gc = new GregorianCalendar();
            gc.setLenient(false);
            gc.set(int_year, int_month - 1, int_day);
            gc.getTime();

            return true;
        } catch (Exception e) {
            // Year 0 is rejected with message "YEAR", so a two-digit "00" year is still accepted
            // here when its day and month are valid for 2000. Non-numeric or null inputs give false.
            return (e.getMessage() != null && year != null && e.getMessage().equals("YEAR") && year.equals("00")
                    && validDate(day, month, "2000"));
        }
    }

    public static boolean validLength(String line, int length) {
        // Accepts a line up to five characters longer than the layout length, so a TD1 line of 30
        // to 35 characters passes, while a shorter line fails.
        return line.length() >= length && line.length() <= length + 5;

    }

    public static boolean isESPIDCard(NorsaVioDocumentType documentType) {
        // Guards the switch, because switching on a null enum throws. Any type outside the four
        // Spanish ID cards returns false.
        if(documentType != null){
            switch (documentType) {
                case ESPIDCardV1:
                case ESPIDCardV2:
                case ESPIDCardV3:
                case ESPIDCard:
                    return true;
            }
        }
        return false;
    }
}
