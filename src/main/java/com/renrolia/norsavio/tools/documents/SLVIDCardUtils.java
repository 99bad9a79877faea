/*
 * Checks and normalises text fields. A marital status is cleaned and matched to one of four fixed
 * labels, and names are tested against short joining particles. Text is also classified as an
 * address or as containing one of a fixed set of labels, and a 14-digit NIT number is validated by
 * its check digit. The methods do not call one another and keep no state except the static address
 * keyword service, which isSLVAddress reads and which must be set through the instance setter
 * before that method runs.
 */
package com.renrolia.norsavio.tools.documents;

import com.renrolia.norsavio.service.AddressKeyWordsService;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLVIDCardUtils {

    private static final int NIT_LENGTH = 14;
    private static String ID_CARD_COUNTRY_CODE = "SLV";
    /**
     * Static even though it is assigned through an instance setter, so one assignment serves every
     * caller.
     */
    private static AddressKeyWordsService addressKeyWordsService;

    public AddressKeyWordsService getAddressKeyWordsService() {
        return addressKeyWordsService;
    }
    public void setAddressKeyWordsService(AddressKeyWordsService addressKeyWordsService) {
        SLVIDCardUtils.addressKeyWordsService = addressKeyWordsService;
    }

    /**
     * detectedStatus must not be null. Zeros and ones are first swapped for D and I, then a
     * trailing "OIA" or "OA" becomes "O(A)". E.g. "S0LTEROIA" becomes "SDLTEROIA", then
     * "SDLTERO(A)", which lies within distance 3 of "SOLTERO(A)".
     */
    public static String correctMaritalStatus(String detectedStatus){
        String qualifiedString = null;
        String correctedString = detectedStatus.replaceAll("0", "D");
        correctedString = correctedString.replaceAll("1", "I");

        //case "OIA"
        if(correctedString.endsWith("OIA")){
            int endPrefixIndex = correctedString.indexOf("OIA");
            correctedString = correctedString.substring(0,endPrefixIndex) +"O(A)";
        //case "OA"
        }else if(correctedString.endsWith("OA")){
            int endPrefixIndex = correctedString.indexOf("OA");
            correctedString = correctedString.substring(0,endPrefixIndex) +"O(A)";
        }

        // Labels are tried in this order and the first within its allowed distance wins (3, 3, 4,
        // then 2); if none is close enough the method returns null.
        if(StringUtils.getLevenshteinDistance(correctedString, "SOLTERO(A)")<=3){
            qualifiedString = "SOLTERO(A)";
        }
        else if(StringUtils.getLevenshteinDistance(correctedString, "CASADO(A)") <= 3){
            qualifiedString = "CASADO(A)";
        }
        else if(StringUtils.getLevenshteinDistance(correctedString, "DIVORCIADO(A)") <= 4){
            qualifiedString = "DIVORCIADO(A)";
        }
        else if(StringUtils.getLevenshteinDistance(correctedString, "VIUDO(A)") <= 2){
            qualifiedString = "VIUDO(A)";
        }

        return qualifiedString;
    }

    /**
     * Matches only these exact upper-case strings.
     */
    public static boolean isParticleName(String name){
        return name.equals("DE")  || name.equals("DEL")
                || name.equals("LA") || name.equals("LAS") || name.equals("LOS");
    }

    /**
     *  Checks if the input is an SLV address, either because it matches one of the address keyword patterns of
     *  "ID_CARD_COUNTRY_CODE" or because most of its words are long and it contains "#" and "-"
     *
     * @param address text to check
     * @return True for SLV Address and False for Not SLV Address
     */
    public static boolean isSLVAddress(String address){
        // If address is just a letter, no address!!
        if (address.length() <= 1)
            return false;

        boolean patternFlag = false;

        // Fails if addressKeyWordsService was never set. Each keyword is compiled as a regular
        // expression and searched anywhere in the text, so metacharacters in stored keywords keep
        // their regex meaning.
        List<String> keyWordsList = addressKeyWordsService.getAddressKeyWordsFromCountryCode(ID_CARD_COUNTRY_CODE);

        for (String keyword : keyWordsList){
            Pattern p = Pattern.compile(keyword);

            Matcher m = p.matcher(address);

            if (m.find()){
                patternFlag = true;
                break;
            }
        }

        // Check for long words
        if (!patternFlag){
            // Fallback: split on single spaces and count words over five characters. E.g. "AVENIDA
            // ESPAÑA #12-4" has two long words out of three, which meets the half, and it holds
            // both '#' and '-', so it is accepted.
            String firsLineStrings[] = address.split(" ");
            int longWords = 0;
            for (String word : firsLineStrings){
                if (word.length() > 5){
                    longWords++;
                }
            }
            if (longWords >= firsLineStrings.length * 0.5 && address.contains("#") && address.contains("-"))
                return true;
        }

        return patternFlag;
    }



    //Checks if the text contains one of the known driving license labels
    public static boolean isSLVDrivingLicenseLabel(String vinNumStr){
        String labelList[] = {"MARCA", "MODELO", "COLOR", "AÑO",
                "CAPACIDAD", "DOMINIO", "TIPO", "CLASE",
                "MOTOR", "CHASIS", "VIN", "CALIDAD"} ;//labelList
        boolean isLabel = false;

        for (int i = 0; i<labelList.length; i++){
            String anlabel = labelList[i];
            String tokens[] = vinNumStr.split(" ");
            double tolerancePerc = .3;
            // Tolerance is 30% of the label length rounded down: 1 for MARCA, 2 for CAPACIDAD, 0
            // for VIN and AÑO.
            int errorTolerance = (int) Math.floor(anlabel.length() * tolerancePerc); //30% Tolerance
            for (String token : tokens){
                // Each token longer than the label lowers the tolerance by one, down to zero, and
                // the lowered value carries over to later tokens for the same label.
                if (token.length() > anlabel.length()){
                    errorTolerance--;
                    if (errorTolerance<0){
                        errorTolerance = 0;
                    }
                }//if token is longer than LABEL
                // An exact substring hit, or a non-null result from StringUtils.findSubstring
                // within the current tolerance, marks the text as a label and ends both loops.
                if (token.contains(anlabel)||StringUtils.findSubstring(anlabel, token, errorTolerance)!=null){
                    isLabel = true;
                    break;
                }
            }//by token

            if (isLabel){
                break;
            }
        }//by Keywords

        // Text with no label match still counts if it holds an ordinal indicator 'º' or 'ª'.
        if (!isLabel){
            if (vinNumStr.contains("º") || vinNumStr.contains("ª"))
                isLabel = true;
        }
        return isLabel;
    }

    public static boolean isValidNITNumber(String nitNumber){
        boolean result = false;

        // Inside the brackets ",-." is a range covering ',', '-' and '.', so commas, hyphens,
        // dots, slashes and spaces are all removed. Only exactly 14 remaining characters are
        // checked, and a non-digit among them makes Integer.parseInt throw NumberFormatException.
        String cleanNIT = nitNumber.replaceAll("[,-./ ]", "");
        if (cleanNIT.length() == NIT_LENGTH) {
            int zipcodeDigit = Integer.parseInt(String.valueOf(cleanNIT.charAt(13)));
            int checkDigit;
            // Digits 11 to 13 choose the scheme. Up to 100, the first 13 digits are weighted 14
            // down to 2 and the sum mod 11 is the check digit, with 10 becoming 0. E.g.
            // "00000000000012": the group is 001, the sum is 1×2=2, so the check digit is 2 and
            // the number is valid.
            if (Integer.parseInt(cleanNIT.substring(10, 13)) <= 100) {
                int sum = 0;
                for (int i = 1; i < cleanNIT.length(); i++) {
                    sum = sum + Integer.parseInt(String.valueOf(cleanNIT.charAt(i - 1))) * (15 - i);
                }
                checkDigit = sum % 11;

                if (checkDigit == 10)
                    checkDigit = 0;
            } else {
                int sum = 0;
                for (int i = 1; i < cleanNIT.length(); i++) {
                    // Gives weights 2,7,6,5,4,3,2,7,6,5,4,3,2 for i = 1 to 13. E.g.
                    // "00000000001015": the group is 101, the sum is 1×4+1×2=6, and 11−6=5, so the
                    // number is valid.
                    int auxMultiplier = 3 + ((i + 4) / 6) * 6 - (i);
                    sum = sum + Integer.parseInt(String.valueOf(cleanNIT.charAt(i - 1))) * auxMultiplier;
                }
                int auxCheckDigit = sum % 11;
                // Remainders 0 and 1 both give check digit 0.
                checkDigit = auxCheckDigit > 1 ? 11 - auxCheckDigit : 0;
            }
            if (zipcodeDigit == checkDigit)
                result = true;
        }

        return result;
    }
}
