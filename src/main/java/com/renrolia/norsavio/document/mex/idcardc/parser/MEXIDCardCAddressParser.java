/*
 * Extracts the address, city, state, borough and zip code from the last OCR lines of the card's
 * address block. The last line is normalised into a "city,state" pair, the line before it gives
 * the borough words and a trailing zip code, and the line third from the end gives the street
 * address. parse stores these candidates on the IDDocumentHelper and then asks the administrative
 * division corrector to resolve each level. Raw-correction fallbacks run while levels are still
 * unresolved, and fillAdministrativeDivisionFields copies the resolved values into the MEXIDCard
 * last. Both correctors must be set through their setters before parse runs.
 */
package com.renrolia.norsavio.document.mex.idcardc.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.corrector.MEXIDDocumentCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MEXIDCardCAddressParser extends Parser {
	
    /**
     * Resolves candidate text into first, second and third administrative levels on the helper,
     * always with country "MEX"; parse also uses it for the raw fallbacks.
     */
    private AdministrativeDivisionCorrector administrativeDivisionCorrector;
    /**
     * Used only to turn the state part of the last line into a state value via
     * parseStateOfBirthFromAd.
     */
    private MEXIDDocumentCorrector documentCorrectionsMEXID;

    /**
     * Strips single-letter tokens and commas or semicolons, then stores the result only if the
     * document has no address yet, so an address set earlier is kept; e.g. "CALLE a 5, COL"
     * becomes "CALLE 5 COL".
     */
    private void addressCorrection(IDDocumentHelper docHelper, String addressCaptured){
        MEXIDCard document = (MEXIDCard) docHelper.getDocument();
        
        String address =  addressCaptured.replaceAll("\\s+[a-zA-Z]\\s+"," ").replaceAll("(?>^[a-zA-Z]\\s+|\\s+[a-zA-Z]$)","").replaceAll("[,;]", "");
 
        if (document.getAddress()== null)
            document.setAddress(address);

    }

    /**
     * Drops single-letter tokens and the first word, then rejoins the rest with single spaces;
     * e.g. "COL a CENTRO 06000" gives "CENTRO 06000", and parse later cuts the trailing zip. A
     * one-word or empty input returns "".
     */
    private String correctBoroughFormat(String inputString){
        inputString = inputString.replaceAll("\\s+[a-zA-Z]\\s+"," ");
        String cleanedDistrict = "";

        String[] addressWords = inputString.replaceAll("(?>^[a-zA-Z]\\s+|\\s+[a-zA-Z]$)","").split(" ");

        // The first word is skipped
        for (int i = 1; i < addressWords.length; i++){
            if ( i == (addressWords.length-1))
                cleanedDistrict += addressWords[i];
            else
                cleanedDistrict += addressWords[i]+ " ";
        }

        return cleanedDistrict;
    }

    /**
     * Returns a five-digit zip code or "". A non-numeric value gets one letter-to-digit pass, and
     * if it is still not numeric it is emptied.
     */
    private String correctZipCodeFormat(String zipCode){
        zipCode = zipCode.replaceAll("\\s+[a-zA-Z]\\s+"," ");
        String formatedZipCode = "";
        String cleanedzipCode = zipCode.replaceAll("(?>^[a-zA-Z]\\s+|\\s+[a-zA-Z]$)","").trim();

        if (!StringUtils.isNumeric(cleanedzipCode)){
            cleanedzipCode = StringCorrections.replaceLetterByNumber(cleanedzipCode);
            if (!StringUtils.isNumeric(cleanedzipCode))
                cleanedzipCode = "";
        }


        // Only an exact length of five is accepted, so "0600" or "060000" yield "".
        if (cleanedzipCode.length() == 5){
            formatedZipCode = cleanedzipCode;
        }
        return formatedZipCode;
    }

    /**
     * Raw level values hold "code#name", so the part before "#" becomes the state code, city code
     * or, for the third level, the zip code. The zip parsed from the text is used only when the
     * third level has no raw value and the document has no zip yet.
     */
    private void fillAdministrativeDivisionFields(IDDocumentHelper docHelper) {
        MEXIDCard document = (MEXIDCard) docHelper.getDocument();        
        if (docHelper.getAdFirstLevel() != null){
            document.setState(docHelper.getAdFirstLevel());
            if (docHelper.getAdFirstLevelRaw() != null)
            	document.setStateCode(docHelper.getAdFirstLevelRaw().split("#")[0]);
        }
        
        if (docHelper.getAdSecondLevel() != null){
            document.setCity(docHelper.getAdSecondLevel());
            if (docHelper.getAdSecondLevelRaw() != null)
            	document.setCityCode(docHelper.getAdSecondLevelRaw().split("#")[0]);
        }
        
        if (docHelper.getAdThirdLevel() != null){
            document.setBorough(docHelper.getAdThirdLevel());
            if (docHelper.getAdThirdLevelRaw() != null)
            	document.setZipCode(docHelper.getAdThirdLevelRaw().split("#")[0]);
            else if (docHelper.getZipCode() != null && document.getZipCode() == null)
            	document.setZipCode(docHelper.getZipCode());
        }
    }

    /**
     * Applies number-to-letter correction, rewrites a set of misread variants to "D.F." and a few
     * misread "SIN" forms, then turns the text before "D.F." into the city. E.g. "CUAUHTEMOC D.F."
     * has "D.F." at index 11, so substring(0, 10) plus ",D.F." gives "CUAUHTEMOC,D.F.".
     */
    private String fixStateCorrection(String lastLine){
        String returnedString = StringCorrections.replaceNumberByLetter(lastLine.replace(" .", " ,"));

        returnedString =  returnedString.replace("O.F.","D.F.").replace("0.F.","D.F.").replace("D.B.","D.F.").replace("O.B.","D.F.");
        returnedString =  returnedString.replace("0.B.","D.F.").replace("D.8.","D.F.").replace("O.8.","D.F.").replace("0.8.","D.F.");
        // The regex turns any "0." or "O." not preceded by a letter into "D.F.".
        returnedString =  returnedString.replaceAll("(?<![A-Za-z])[0O]\\.","D.F.").replace("DE*","D.F.").replace("D.F","D.F.");
        returnedString =  returnedString.replace("S1N","SIN").replace("S9L","SIN");
    
        // When "D.F." is absent, or sits at index 0, the line is returned unchanged.
        int index = returnedString.indexOf("D.F.");

        // Cut the line before "D.F." (dropping the preceding character) and append it as the state
        if (index > 0){
            index  = index-1;
            returnedString = returnedString.substring(0, index) + ",D.F.";
        }

        return returnedString;
    }

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    public MEXIDDocumentCorrector getDocumentCorrectionsMEXID() {
        return documentCorrectionsMEXID;
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        // Lines with ten or more separators are discarded
        Pattern pattern = Pattern.compile("^([^,]*,){10}.*$");


        List<String> returnedLines = new ArrayList<String>();
        for (String line : getRawLines(documentRawData)){
            // Dots are turned into commas before the test, so a line of ten or more dots is also
            // dropped; lines of two characters or fewer are skipped.
            if (line.length()>2 && !pattern.matcher(line.trim().replace(".", ",")).find())
                returnedLines.add(line.trim());
        }

        return returnedLines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {

        if (lines.size() > 0) {
        	
        	IDDocumentHelper docHelper = (IDDocumentHelper) document;

            // The last line is expected to end with the state and to become exactly "city,state"
            // after fixStateCorrection.
            String possibleAdress = fixStateCorrection(lines.get(lines.size()-1));
            String[] splittedCommaAd = possibleAdress.split(",");

            String possibleBoroughTitle = "";
            String possibleCity = "", locality = "";

            // Any other number of comma parts leaves possibleCity and locality as "", which gives
            // a maxDistance of 0 below.
            if (splittedCommaAd.length == 2){
                possibleCity = splittedCommaAd[0];
                String possibleState = splittedCommaAd[1];
                locality = documentCorrectionsMEXID.parseStateOfBirthFromAd(possibleState);
            }

            // With two or more lines, the line before the last holds the borough words followed by
            // the zip code.
            if (lines.size() >= 2) {
                String possibleZipCodeBorough = lines.get(lines.size()-2);
                possibleBoroughTitle = correctBoroughFormat(possibleZipCodeBorough);

                // Removes the last word, which is the zip code, so only the borough name is
                // matched.
                if(possibleBoroughTitle.lastIndexOf(" ")!=-1)
                    possibleBoroughTitle = possibleBoroughTitle.substring(0, possibleBoroughTitle.lastIndexOf(" "));
                if(possibleZipCodeBorough.lastIndexOf(" ")!=-1){
                    // The substring starts at the last space, and correctZipCodeFormat trims it
                    // away.
                    String rawZipCode = correctZipCodeFormat(possibleZipCodeBorough.substring(possibleZipCodeBorough.lastIndexOf(" ")));
                    if (rawZipCode !="")
                    	docHelper.setZipCode(rawZipCode);
                }
            }

            // Each level is corrected only when its stored distance is nonzero, with a tolerance
            // of 30% of the candidate length rounded down; e.g. "JALISCO" (7 characters) allows a
            // distance of 2.
            if (docHelper.getDistances().getAdFirstLevelDistance() != 0 && locality!=null) {
                int maxDistance = (int) Math.floor(locality.length() * 0.3);
                administrativeDivisionCorrector.firstLevelCorrection(docHelper, locality, maxDistance, "MEX");
            }
            
            if (docHelper.getDistances().getAdSecondLevelDistance() != 0 && possibleCity!=null) {
                int maxDistance = (int) Math.floor(possibleCity.length() * 0.3);
                administrativeDivisionCorrector.secondLevelCorrection(docHelper, possibleCity, maxDistance, "MEX");
            }

            if (docHelper.getDistances().getAdThirdLevelDistance() != 0 && possibleBoroughTitle!=null) {
                int maxDistance = (int) Math.floor(possibleBoroughTitle.length() * 0.3);
                administrativeDivisionCorrector.thirdLevelCorrection(docHelper, possibleBoroughTitle, maxDistance, "MEX");
            }

            // The street line is always third from the end: index 0 for 3 lines, 1 for 4 and 2 for
            // 5; other line counts set no address.
            if (lines.size() == 3)
                addressCorrection(docHelper,lines.get(0));
            else if (lines.size() == 4)
                addressCorrection(docHelper,lines.get(1));
            else if (lines.size() == 5)
                addressCorrection(docHelper,lines.get(2));

            // The raw fallbacks run in a fixed order (third level, then second, then first), and
            // each later one runs only while the raw values it needs are still null.
            if ( docHelper.getDistances().getAdFirstLevelDistance()!= 0 ||  docHelper.getDistances().getAdSecondLevelDistance()!= 0 || docHelper.getDistances().getAdThirdLevelDistance()!= 0)
                administrativeDivisionCorrector.rawCorrectionWithThirdLevel(docHelper, "MEX");

            if (docHelper.getAdFirstLevelRaw() ==null || docHelper.getAdSecondLevelRaw() ==null)
                administrativeDivisionCorrector.rawCorrectionWithSecondLevel(docHelper, "MEX");
            if (docHelper.getAdFirstLevelRaw() ==null)
                administrativeDivisionCorrector.rawCorrectionWithFirstLevel(docHelper, "MEX");

            // Runs last so the document receives whatever the correctors left on the helper.
            fillAdministrativeDivisionFields(docHelper);
        }
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }
    
    public void setDocumentCorrectionsMEXID(MEXIDDocumentCorrector documentCorrectionsMEXID) {
        this.documentCorrectionsMEXID = documentCorrectionsMEXID;
    }
}
