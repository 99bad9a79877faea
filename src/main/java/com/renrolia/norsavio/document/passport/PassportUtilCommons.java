package com.renrolia.norsavio.document.passport;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * Common methods used by the passport MRZ parsers
 */
public class PassportUtilCommons {
    /**
     * Padding counts below look for this character; isValidLine treats it literally, while the
     * replaceAll calls use it as a pattern.
     */
    public static final String MRZ_PADDING                 = "<";

    /**
     * Returns false if the number contains any listed letter, Ñ included; every other character
     * passes. A null number throws.
     */
    public static boolean DEUPassFormatIsValid(String documentNumber){
        if(documentNumber.contains("A") || documentNumber.contains("B") || documentNumber.contains("D") || documentNumber.contains("E") || documentNumber.contains("I")
                || documentNumber.contains("Ñ") || documentNumber.contains("O") || documentNumber.contains("Q") || documentNumber.contains("S") || documentNumber.contains("U")){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Check if the document type names one of the passport types
     * @param documentTypeCode
     * @return true if it is a passport type
     */
    public static boolean checkDocumentIsPassport(String documentTypeCode){
        // An empty code is never a passport.
        if(StringUtils.isEmpty(documentTypeCode)){
            return false;
        }else{
            if (documentTypeCode.equals(NorsaVioDocumentType.Passport_TD3.toString()) || documentTypeCode.equals(NorsaVioDocumentType.TD3Passport.toString())
                    || documentTypeCode.equals(NorsaVioDocumentType.NLDPassport.toString()) || documentTypeCode.equals(NorsaVioDocumentType.SLVPassport.toString())
                    || documentTypeCode.equals(NorsaVioDocumentType.MEXPassport.toString())) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Check if line corresponds to line 1 based on the nr of digits it contains
     * (10% of the line)
     * @param linia
     * @return
     */
    public static boolean checkIsFirstLine(String linia){
        // Padding is stripped first, so the 10% limit applies to non-padding characters only. For
        // example, 30 such characters give round(3.0)=3, so at most 2 digits are allowed, and the
        // raw line must also hold 3 or more '<'.
        String line = linia.replaceAll("[<]","");
        int numberOfDigits = line.length() - line.replaceAll("[0-9]","").length();
        if(numberOfDigits < Math.round(line.length()*0.1)){
            return isValidLine(linia, 3);
        }else{
            return false;
        }
    }

    /**
     * This is looser than checkIsFirstLine: up to 40% digits, inclusive, with no padding minimum.
     * For example, 20 non-padding characters allow 8 digits.
     */
    public static boolean checkIsFirstLineTD2(String linia){
        String line = linia.replaceAll("[<]","");
        int numberOfDigits = line.length() - line.replaceAll("[0-9]","").length();
        return  (numberOfDigits <= Math.round(line.length()*0.4));
    }

    /**
     * Check if passport contains personal number based on country
     * @param nationality
     * @return
     */
    public static boolean checkPassportContainsPersonalNumber(String nationality){

        //This nationalities has an empty zone in line 2
        if(nationality.equals("DEU") ||
            nationality.equals("GBR") ||
            nationality.equals("HUN") ||
            nationality.equals("POL") ||
            nationality.equals("GHA") ||
            nationality.equals("GRC") ||
            nationality.equals("HRV") ||
            nationality.equals("IND") ||
            nationality.equals("IRN") ||
            nationality.equals("ITA") ||
            nationality.equals("ARE") ||
            nationality.equals("SAU") ||
            nationality.equals("AUT") ||
            nationality.equals("BEL") ||
            nationality.equals("CYP") ||
            nationality.equals("FRA")  ||
            nationality.equals("IRL") ||
            nationality.equals("MLT")){
            // The listed codes return false; any other code, unknown ones included, returns true.
            // A null nationality throws.
            return false;
        }else{
            return true;
        }
    }

    /**
     * Check if a 44 character line looks truncated: it does not end with padding,
     * is mostly non-padding and contains 3 or more paddings (<).
     * @param inputLine
     * @return
     */
    public static boolean checkTruncatedName(String inputLine){
        boolean isTruncated = false;
        // Only 44-character lines are evaluated; any other length is reported as not truncated.
        if(inputLine.length() == 44){
            // True when the last character is not padding, so the name runs to the end of the
            // line.
            boolean isLastNumber = inputLine.lastIndexOf(MRZ_PADDING) != (inputLine.length()-1);
            boolean isLastNumber2 = (inputLine.substring(0,44)).lastIndexOf(MRZ_PADDING) != (inputLine.length()-1);
            // With 44 characters, more than 85% non-padding means at most 6 '<' (38/44 is about
            // 0.86). Together with the next check, this allows 3 to 6 paddings.
            boolean isPercentOfPadding = ((double)inputLine.replaceAll(MRZ_PADDING, "").length()/(double)inputLine.length()) > 0.85;
            boolean isMoreThanThreePaddings = (inputLine.length()-(inputLine.replaceAll(MRZ_PADDING, "")).length()) >= 3;
            isTruncated = (isLastNumber || isLastNumber2) && isPercentOfPadding && isMoreThanThreePaddings;
        }

        return isTruncated;
    }

    /**
     * Validate if the line contains most of the times enough padding(<)
     * @param rawLine
     * @param nMinNumberPadding
     * @return
     */
    public static boolean isValidLine(String rawLine, int nMinNumberPadding){
        // String.replace is literal here, so this counts '<' characters exactly.
        return rawLine.length()-(rawLine.replace(MRZ_PADDING, "")).length()>=nMinNumberPadding;
    }

    /**
     * Count the number of non-digit characters in the String
     * @param text
     * @return
     */
    public static int numberOfLetters(String text){
        // \\D matches non-digits, so the difference is the non-digit count; padding and spaces
        // count as well.
        return text.length()-text.replaceAll("\\D", "").length();
    }

    /**
     * All passport type codes map to the same document type value.
     * @param characters
     * @return
     */
    public static int parsePassportDocumentType(String characters){
        // Throws on null input
        characters.hashCode();
        // Every non-null input yields the same value.
        return 4;
    }

    /**
     * Removes short words from the name, those having a length of 1 or below
     * @param name
     * @return
     */
    public static String removeShortWords(String name){
        if (name != null) {
            // Splitting is on single spaces, so repeated spaces leave empty elements. The length
            // test drops these along with one-letter words: "ANA M  LUZ" becomes "ANA LUZ".
            String[] nameElements = name.split(" ");
            String resString = "";
            for (int i = 0; i < nameElements.length; i++) {
                if (nameElements[i].length() > 1) {
                    resString = resString + nameElements[i] + " ";
                }
            }
            return resString.trim();

        }else{
            // A null name is returned as null.
            return name;
        }
    }

    /**
     * Given a String it replaces the letter O with 0.
     * @param inputString
     * @return
     */
    public static String replaceOuByZero(String inputString){
        // Only uppercase O is replaced.
        inputString = inputString.replace("O","0");
        return inputString;
    }

    /**
     * Drops the first character of a 45-character line when the last '<' is at index 43 with 10 or
     * more paddings, or at index 42 with fewer. The result is 44 characters; other lengths are
     * returned unchanged.
     */
    public static String resizeLine(String line){
        if(line.length() == 45){
            int originalLength = line.length();
            int lengthAfterCount = originalLength-(line.replaceAll("<","")).length();
            if((lengthAfterCount >= 10 && line.lastIndexOf('<') == line.length()-2) || (lengthAfterCount <10 && line.lastIndexOf('<') == line.length()-3)){
                line = line.substring(1);
            }
        }
        return line;
    }
}
