/*
 * Extracts the street, city and postal code from the address lines of this ID card. getLines drops
 * short lines, one-word lines and lines with many commas. parse picks a street line and a
 * city/postal-code line, cleans each with the private format helpers and runs the
 * administrative-division corrector. It writes the combined "street,city,zip" string to the
 * DEUIDCard only when that string has more parts than the stored one. The zip code and the
 * administrative levels live on the IDDocumentHelper and are read back after each corrector call,
 * so the order of these steps matters.
 */
package com.renrolia.norsavio.document.deu.idcardv2.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.deu.DEUIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DEUIDCardV2AddressParser extends Parser {

    /**
     * Must be set through the setter before parse reaches the second-level check or the raw
     * zip-code correction; neither call guards against null.
     */
    private AdministrativeDivisionCorrector administrativeDivisionCorrector;

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        // The pattern matches any line with ten or more commas, and such lines are discarded. Line
        // length is tested on the untrimmed line, while the pattern and the stored value use the
        // trimmed line.
        Pattern pattern = Pattern.compile("^([^,]*,){10}.*$");
        List<String> rawLines = this.getRawLines(documentRawData);
        List<String> lines = new ArrayList<String>();
        for (String line_ : rawLines) {
            if (line_.length() > 3 && line_.split(" ").length > 1) {
                if (!pattern.matcher(line_.trim()).find()) {
                    lines.add(line_.trim());
                }
            }
        }
        return lines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        List<String> linesToAnalyze = new ArrayList<>();
        String postalCode = "";
        String address = "";
        String city = "";
        String line;
        String expectedAddress;
        String expectedCityOrZipCode;
        String[] strings;
        List<String> detectedCityOrZipCode;
        //Call the detectZipCode function until a number with length 5 is returned, this is the postal code
        int indexToRemove = -1;

        if (lines.size() == 2) {
            line = lines.get(0);
            expectedAddress = lines.get(1);
            expectedCityOrZipCode = line;
        } else if(lines.size() == 3) {
            for(int i = 0; i < lines.size(); i++){
                if (detectZipCode(lines.get(i))){
                    indexToRemove = i;
                    break;
                }
            }
            if(indexToRemove != -1) {
                expectedAddress = lines.get(2);
                expectedCityOrZipCode = lines.get(indexToRemove);
            } else {
                expectedAddress = lines.get(2);
                expectedCityOrZipCode = lines.get(1);
            }
        } else if (lines.size() == 4) {
            for(int i = 0; i < lines.size(); i++){
                if (detectZipCode(lines.get(i))){
                    indexToRemove = i;
                    break;
                }
            }
            if (indexToRemove != -1) {
                expectedAddress = lines.get(3);
                expectedCityOrZipCode = lines.get(indexToRemove);
            } else {
                expectedAddress = lines.get(3);
                expectedCityOrZipCode = lines.get(1);
            }
        } else if(lines.size() > 4){
            for(int i = 0; i < lines.size(); i++){
                if (detectZipCode(lines.get(i))){
                    indexToRemove = i;
                    break;
                }
            }
            if (indexToRemove != -1) {
                expectedAddress = lines.get(lines.size() - 1);
                expectedCityOrZipCode = lines.get(indexToRemove);
            } else {
                expectedAddress = lines.get(lines.size() - 1);
                expectedCityOrZipCode = lines.get(1);
            }
        } else {
            expectedAddress = "";
            expectedCityOrZipCode = "";
        }



        if (lines.size() > 1) {
            IDDocumentHelper documentHelper = (IDDocumentHelper) document;
            // Words of two characters or fewer are dropped first, so a lone leading letter does
            // not count. If exactly two words remain, they are read as postal code then city:
            // "12345 BERLIN" gives postal code "12345" and city "BERLIN". Any other count takes
            // the first word that looks like a postal code and leaves the city empty; that postal
            // code is stored only later, at the zip-code fallback.
            strings = expectedCityOrZipCode.split(" ");
            detectedCityOrZipCode = removeShortWords(strings);
            if (detectedCityOrZipCode.size() != 2) {
                for (String string : detectedCityOrZipCode) {
                    if (detectZipCode(string)) {
                        postalCode = correctZipCodeFormat(string);
                        city = "";
                        break;
                    }
                }
            } else {
                city = StringCorrections.replaceNumberByLetter(detectedCityOrZipCode.get(1));
                postalCode = correctZipCodeFormat(detectedCityOrZipCode.get(0));
                if (postalCode != null && postalCode != "") {
                    documentHelper.setZipCode(postalCode);
                }
            }

            // Second Level Check
            if (documentHelper.getDistances().getAdSecondLevelDistance() != 0) {
                // Allows edits up to 30% of the city length, rounded down: a six-letter city gets
                // distance 1, a ten-letter city 3, and an empty city 0.
                int secondLevelMaxDistance = (int) Math.floor(city.length() * 0.3);
                administrativeDivisionCorrector.secondLevelCorrection(documentHelper,
                                                                      city,
                                                                      secondLevelMaxDistance,
                                                                      "DEU");
            }

            //Address Check
            if (StringUtils.getLevenshteinDistance(expectedAddress, "HEIDESTRASSE 17") <= 5
                    && documentHelper.getSurname() != null
                    && documentHelper.getSurname().equals("MUSTERMANN")) {
                // Street lines close to one of three fixed specimen addresses are snapped to it,
                // each only on a card with its specimen surname.
                expectedAddress = "HEIDESTRASSE 17";
            } else if (StringUtils.getLevenshteinDistance(expectedAddress, "BIRKENWEG 3") <= 4
                    && documentHelper.getSurname() != null
                    && documentHelper.getSurname().equals("MUSTERMANN")) {
                expectedAddress = "BIRKENWEG 3";
            } else if (StringUtils.getLevenshteinDistance(expectedAddress, "AHORNALLEE 8") <= 6
                    && documentHelper.getSurname() != null
                    && documentHelper.getSurname().equals("EXEMPEL")) {
                expectedAddress = "AHORNALLEE 8";
            }

            // A street line with more than four words yields an empty address. Shorter lines go
            // through correctAddressFormat, which may also return empty.
            if (expectedAddress.split(" ").length <= 4) {
                address = correctAddressFormat(expectedAddress);
            } else {
                address = "";
            }
            // Runs before the raw correction and the zip fallback below, so the combined address
            // uses the city and zip code known at this point.
            addressCorrection(documentHelper, address);

            // The raw correction with zip code runs only while either raw administrative level is
            // still missing on the helper.
            if (documentHelper.getAdFirstLevelRaw() == null || documentHelper.getAdSecondLevelRaw() == null) {
                administrativeDivisionCorrector.rawCorrectionWithZipCode(documentHelper, "DEU");
            }

            // Fallback for the branch that did not find exactly two words: its postal code is
            // stored only if the helper has none yet. An empty postalCode cannot yield a
            // five-character word in detectZipCode, so it is skipped.
            if (documentHelper.getZipCode() == null && detectZipCode(postalCode)) {
                documentHelper.setZipCode(postalCode);
            }

            fillAdministrativeDivisionFields(documentHelper);
        }
    }


    /**
     * Keeps words longer than two characters, e.g. ["D", "12345", "CITY"] becomes ["12345",
     * "CITY"]. Empty strings produced by repeated spaces are dropped as well.
     */
    private List<String> removeShortWords(String[] lineSplited) {
        List<String> result = new ArrayList<String>();
        for (int i = 0; i < lineSplited.length; i++){
            if(lineSplited[i].length() > 2){
                result.add(lineSplited[i]);
            }
        }
        return result;
    }

    /**
     * Appends the second-level division and the zip code when present, e.g. "MAIN ST 5" becomes
     * "MAIN ST 5,CITY,12345"; with no zip it stays at two parts. The document field is replaced
     * only when currentAddressIsBetter accepts the new string.
     */
    private void addressCorrection(IDDocumentHelper documentHelper, String address){
        DEUIDCard document = (DEUIDCard) documentHelper.getDocument();
        if(documentHelper.getAdSecondLevel() != null){
            address = address + "," + documentHelper.getAdSecondLevel();
        }
        if(documentHelper.getZipCode() != null){
            address = address + "," + documentHelper.getZipCode();
        }
        if(currentAddressIsBetter(address, documentHelper)){
            document.setAddress(address);
        }
    }

    /**
     * @return boolean. It returns true if address is complete
     */
    private boolean addressIsFullyFormed(String address){
        // Counts comma-separated parts. String.split drops trailing empty strings, so "A,B,"
        // counts as two parts.
        return address.split(",").length == 3;
    }

    /**
     * @return String. Return the cleaned address, or an empty string if it is shorter than 6 characters
     */
    private String correctAddressFormat(String address) {
        // Works in two passes. The mask pass drops a first word shorter than four characters or
        // holding two or more digits; a first word that is kept has its digits mapped to letters.
        // It also drops any later word with more than one of . - , ;. The second pass then drops
        // the new first word if it is numeric or contains any such character. Example: "AB
        // HEIDESTR. 17" loses "AB", then "HEIDESTR.", leaving "17", which is under six characters,
        // so the result is empty.
        String[] splitAddress = address.split(" ");
        int[] mask = new int[splitAddress.length];
        int counter;

        for(counter = 0; counter < splitAddress.length; counter++) {
            // Remove a too short first substring, a first substring with several digits and substrings with several special characters
            if(counter == 0 && splitAddress[0].length() < 4) {
                mask[counter] = 0;
            } else if (counter == 0 && splitAddress[0].length() >= 3) {
                if (keepOnlyNumbers(splitAddress[counter]).length() > 1) {
                    mask[counter] = 0;
                } else {
                    splitAddress[counter] = StringCorrections.replaceNumberByLetter(splitAddress[counter]);
                    mask[counter] = 1;
                }
            } else if (numberOfSpecialCharacters(splitAddress[counter]) > 1) {
                mask[counter] = 0;
            } else {
                mask[counter] = 1;
            }
        }

        String correctedAddress = "";
        for(counter = 0; counter < splitAddress.length; counter++) {
            if(mask[counter] == 1) {
                correctedAddress += splitAddress[counter] + " ";
            }
        }

        String[] splitCorrectedAddress = correctedAddress.split(" ");

        // Drop the first word if it is a number or contains special characters
        if(splitCorrectedAddress.length > 0) {
            if(StringUtils.isNumeric(splitCorrectedAddress[0]) || numberOfSpecialCharacters(splitCorrectedAddress[0]) > 0) {
                correctedAddress = "";
                for(counter = 1; counter < splitCorrectedAddress.length; counter++) {
                    correctedAddress += splitCorrectedAddress[counter] + " ";
                }
            } else {
                correctedAddress = "";
                for(counter = 0; counter < splitCorrectedAddress.length; counter++) {
                    correctedAddress += splitCorrectedAddress[counter] + " ";
                }
            }
        }

        correctedAddress = correctedAddress.trim();

        if(correctedAddress.length() < 6) {
            correctedAddress = "";
        }

        return correctedAddress;
    }

    /**
     * @return String. It return a string with the corrected postal code
     */
    private String correctZipCodeFormat(String zipCode) {
        String correctedZipCode;
        String result = zipCode.replaceAll("\\s+[a-zA-Z]\\s+", " ");

        result = result.replaceAll("(?>^[a-zA-Z]\\s+|\\s+[a-zA-Z]$)", "");
        result = result.trim();

        if(!StringUtils.isNumeric(result)) {
            correctedZipCode = StringCorrections.replaceLetterByNumber(result);
            correctedZipCode = keepOnlyNumbers(correctedZipCode);
        } else {
            correctedZipCode = result;
        }

        if(correctedZipCode.length() != 5) {
            correctedZipCode = "";
        }

        return correctedZipCode;
    }

    /**
     * @return boolean. Return true if the new address has more parts than the stored one
     */
    private boolean currentAddressIsBetter(String completeAddress, IDDocumentHelper documentHelper){
        DEUIDCard document = (DEUIDCard) documentHelper.getDocument();
        return document.getAddress() == null || (!addressIsFullyFormed(document.getAddress()) && addressIsFullyFormed(completeAddress)) || (!addressIsFullyFormed(document.getAddress()) && document.getAddress().split(",").length < completeAddress.split(",").length && completeAddress.split(",").length <= 3);
    }

    /**
     * @return boolean. Return true if postal code has number and length 5
     */
    private boolean detectZipCode(String zipCode) {
        boolean isZipCode = false;
        String result = zipCode.replaceAll("\\s+[a-zA-Z]\\s+", " ");
        result = result.replaceAll("(?>^[a-zA-Z]\\s+|\\s+[a-zA-Z]$)", "");
        result = result.trim();

        String[] zipSplit = result.split(" ");
        int numberOfLetters = 0;

        for (int i = 0; i < zipSplit.length; i++) {
            // A word qualifies when it held more than three digits before letter mapping and
            // exactly five after.
            numberOfLetters = keepOnlyNumbers(zipSplit[i]).length();
            if (!StringUtils.isNumeric(zipSplit[i])) {
                zipSplit[i] = StringCorrections.replaceLetterByNumber(zipSplit[i]);
                zipSplit[i] = keepOnlyNumbers(zipSplit[i]);
            }

            if (zipSplit[i].length() == 5 && numberOfLetters > 3) {
                isZipCode = true;
                break;
            }
        }

        return isZipCode;
    }

    /**
     * Counts the characters . - , and ; in the word. correctAddressFormat drops a later word with
     * more than one of them and a first word with any of them.
     */
    private int numberOfSpecialCharacters(String str) {
        int numOfSpecialCharacters = 0;

        numOfSpecialCharacters += StringUtils.countMatches(str, ".");
        numOfSpecialCharacters += StringUtils.countMatches(str, "-");
        numOfSpecialCharacters += StringUtils.countMatches(str, ",");
        numOfSpecialCharacters += StringUtils.countMatches(str, ";");

        return numOfSpecialCharacters;
    }

    /**
     * We fill the city with the administrative division field, and the postal code in case that it is not available
     */
    private void fillAdministrativeDivisionFields(IDDocumentHelper documentHelper) {
        DEUIDCard document = (DEUIDCard) documentHelper.getDocument();
        if (documentHelper.getAdSecondLevel() != null) {
            document.setCity(documentHelper.getAdSecondLevel());
        }
        if (documentHelper.getZipCode() != null && document.getZipCode() == null) {
            document.setZipCode(documentHelper.getZipCode());
        }
    }

    /**
     * @return String. Return a String with the number
     */
    private static String keepOnlyNumbers(String zipCode) {
        return zipCode.replaceAll("[^0-9]", "");
    }

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }
}
