package com.renrolia.norsavio.document.deu.idcardaf.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.deu.DEUIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * Class to parse the address
 *
 **/
public class DEUIDCardAFAddressParser extends Parser {

    /**
     *
     * Class {@link AdministrativeDivisionCorrector} to correct administrative division section and fill some document fields with data from administrative division corrector
     */
    private AdministrativeDivisionCorrector administrativeDivisionCorrector;

    /**
     *
     * Method to correct address, document.address is filled with raw address plus administrative division and zip code
     * @param idDocumentHelper document helper
     * @param rawAddress raw address
     *
     */
    private void addressCorrection(IDDocumentHelper idDocumentHelper, String rawAddress) {
        // The address is only set when the card has none yet, so an address that is already filled
        // is kept. Example: last line "HAUPTSTR 5", city "BERLIN" and zip "10115" give "HAUPTSTR
        // 5,BERLIN,10115".
        DEUIDCard idCard = (DEUIDCard)idDocumentHelper.getDocument();

        // If address is not filled
        if(idCard.getAddress() == null) {
            // Parts are joined with a bare comma and no space. If neither city nor zip is known,
            // the raw line is stored unchanged.
            String address = rawAddress;

            // Include administrative division data
            if(idDocumentHelper.getAdSecondLevel() != null) {
                address += "," + idDocumentHelper.getAdSecondLevel();
            }


            // Include zip code
            if(idDocumentHelper.getZipCode() != null) {
                address += "," + idDocumentHelper.getZipCode();
            }

            idCard.setAddress(address);
        }
    }

    /**
     * Method to correct ZIPCode format
     *
     * @param inputString
     *
     * @return String zip code with 5 characters, or empty string
     */
    private String correctZipCodeFormat(String inputString)
    {
        String auxZipCode = inputString;
        // A single letter between whitespace is treated as OCR noise and dropped, so "10 A 115"
        // becomes "10 115".
        auxZipCode = auxZipCode.replaceAll("\\s+[a-zA-Z]\\s+", " "); //eliminate a letter between spaces
        // This drops a single letter plus its whitespace at either end, so "D 10115" becomes
        // "10115". Letters inside a token are left for the mapping below.
        auxZipCode = auxZipCode.replaceAll("(?>^[a-zA-Z]\\s+|\\s+[a-zA-Z]$)", ""); //eliminate a letter before or after space
        auxZipCode = auxZipCode.trim();

		String zipCode = auxZipCode;

        // The letter-to-digit mapping is one character for one character, so the length is
        // unchanged. Example: "1O1I5" becomes "10115".
        if(!StringUtils.isNumeric(auxZipCode))
        {
            zipCode = replaceLetterByNumberAd(auxZipCode);
        }

		// Length is the only check. Anything other than exactly 5 characters becomes "", which the
		// caller treats as no zip found.
		if(zipCode.length()!=5) {
			zipCode = "";
		}

        return zipCode;
    }

    /**
     * Method to fill ID document fields with exiting data from administrative division corrector
     *
     * @param idDocumentHelper (document.city <-- helper.adSecondLevel, document.zipCode<-- helper.zipCode)
     */
    private void fillAdministrativeDivisionFields(IDDocumentHelper idDocumentHelper) {
        // The city is overwritten whenever the helper has a second level. The zip is copied only
        // when the card has none, so an earlier zip wins.
        DEUIDCard idCard = ((DEUIDCard)idDocumentHelper.getDocument());

        if(idDocumentHelper.getAdSecondLevel() != null) {
            idCard.setCity(idDocumentHelper.getAdSecondLevel());
        }

        if(idDocumentHelper.getZipCode() != null && idCard.getZipCode() == null) {
            idCard.setZipCode(idDocumentHelper.getZipCode());
        }
    }

    //-------------------Methods-replace-OCR-errors----------------------

    /**
     *
     * Method to replace letters in ZIPCode section by numbers
     *
     * @param input
     *
     * @return String code number
     */
    private static String replaceLetterByNumberAd(String input) {
        // Only uppercase letters are mapped, and lowercase stays as it is. Order does not matter
        // because no output digit is mapped again. O, D, U and C all become 0.
        input = input.replace("O", "0");
        input = input.replace("D", "0");
        input = input.replace("U", "0");
        input = input.replace("I", "1");
        input = input.replace("Z", "2");
        input = input.replace("L", "4");
        input = input.replace("S", "5");
        input = input.replace("C", "0");
        input = input.replace("B", "8");
        input = input.replace("G", "6");
        input = input.replace("J", "9");

        return input;
    }

    /**
     *
     * Method to replace numbers in administrative division section by letters
     *
     * @param input
     *
     * @return String code letter
     */
    private static String replaceNumberByLetterAd(String input) {
        // 3, 7 and 9 have no letter and stay digits. 0 always becomes O, so this is not the
        // inverse of the mapping above (D, U and C do not come back).
        input = input.replace("0", "O");
        input = input.replace("1", "I");
        input = input.replace("2", "Z");
        input = input.replace("4", "L");
        input = input.replace("5", "S");
        input = input.replace("6", "G");
        input = input.replace("8", "B");

        return input;
    }
    //-------------------------------------------------------------------

    /**
     *
     * Method to get {@link AdministrativeDivisionCorrector}
     *
     * @return {@link AdministrativeDivisionCorrector}
     */
    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    /**
     *
     * Method to validate lines, lines with at least 10 commas (dots counted as commas) are discarded
     *
     * @param rawData raw data
     *
     * @return List of lines
     */
    @Override
    public List<String> getLines(DocumentRawData rawData) {
        // This matches a line with 10 or more commas anywhere. Dots are turned into commas before
        // the test, so dots count toward the 10.
        final Pattern regexComa = Pattern.compile("^([^,]*,){10}.*$");
        List<String> validLines = new ArrayList<String>();

        for(String line : getRawLines(rawData)) {
            // A line must be longer than 5 characters and have a space followed by more text. The
            // check runs on the untrimmed line.
            if(line.length() > 5 && line.split(" ").length > 1) {
                String auxLine = line.trim().replace(".",",");
                Matcher m = regexComa.matcher(auxLine);
                if (!m.find()) {
                    // The stored line is trimmed but keeps its dots. The dot-to-comma swap is only
                    // for the test.
                    validLines.add(line.trim());
                }
            }
        }

        return validLines;
    }

    /**
     *
     * Method to parse lines, zip code and administrative division are taken from the second-to-last line
     * and the address from the last line, corrections are applied if necessary
     *
     * @param lineAddress line with address
     * @param document document
     *
     */
    @Override
    public void parse(List<String> lineAddress, IDDocument document) {
        IDDocumentHelper idDocumentHelper;
        // At least two lines are needed: second-to-last is "zip city", last is the street. With
        // fewer lines the document is left untouched.
        if(lineAddress.size()>1)
        {
            idDocumentHelper = (IDDocumentHelper) document;

            //Is the second-to-last line the zipcode?
            String[] secondToLastLineSplit = lineAddress.get(lineAddress.size()-2).split(" ");
            String zipCode = "";
            String adSecondLevelRaw = "";

            // Only exactly two space-separated tokens are parsed. "10115 A B" gives three tokens,
            // so no zip is found and the raw city stays "".
            if(secondToLastLineSplit.length == 2)
            {
                adSecondLevelRaw = secondToLastLineSplit[1];

                //Replace numbers by letters
                adSecondLevelRaw = replaceNumberByLetterAd(adSecondLevelRaw);

                //Do we find the zipcode?
                zipCode = correctZipCodeFormat(secondToLastLineSplit[0]);
                // An empty result means the format was rejected, so any zip already in the helper
                // is kept.
                if(zipCode != null && zipCode != "") {
                    idDocumentHelper.setZipCode(zipCode);
                }
            }
            //else adSecondLevelRaw is empty

            //-------------------CORRECTIONS-----------------

            int distance = idDocumentHelper.getDistances().getAdSecondLevelDistance();

            // A distance of 0 turns this correction off. The tolerance is 30% of the raw length,
            // rounded down: "BERLIN" (6) gives 1, and "" gives 0.
            if(distance != 0) {
                int maxDistance = (int)Math.floor(adSecondLevelRaw.length() * 0.3);
                administrativeDivisionCorrector.secondLevelCorrection(idDocumentHelper, adSecondLevelRaw, maxDistance, "DEU");
            }

            // This runs after the second-level correction so the city and zip appended to the
            // address are the corrected values.
            addressCorrection(idDocumentHelper, lineAddress.get(lineAddress.size()-1));

            //If raw administrative division levels have not been filled
            if(idDocumentHelper.getAdFirstLevelRaw() == null || idDocumentHelper.getAdSecondLevelRaw() == null)
            {
                // This is a fallback lookup by zip, run only when a raw first or second level is
                // still missing.
                administrativeDivisionCorrector.rawCorrectionWithZipCode(idDocumentHelper, "DEU");
            }
            //---------------------------------------------------

            fillAdministrativeDivisionFields(idDocumentHelper);
        }
    }

    /**
     *
     * Method to set {@link AdministrativeDivisionCorrector}
     *
     * @param administrativeDivisionCorrector administrative division corrector, to correct administrative division section
     *
     */
    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }
}
