/*
 * Parses the card's bottom area of two to four lines into a state code, a city code and an expiry
 * date. parse finds the label line by fuzzy-matching the words "ESTADO"/"MUNICIPIO" and
 * "EMISION"/"VIGENCIA", and falls back to line positions when no label is found. From the label
 * line it takes a two-digit state code and a three-digit city code. validateCityAndState then
 * marks the helper's existing raw codes VALID when they agree, or fills state and city from the
 * codes and marks them NOT_CHECKED. The corrector fields must be set before parsing, and the
 * one-argument constructor sets only idCardsCorrections.
 */
package com.renrolia.norsavio.document.mex.idcardc.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.corrector.MEXIDDocumentCorrector;
import com.renrolia.norsavio.document.IDCardsCorrections;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MEXIDCardCBottomParser extends Parser {

    private MEXIDDocumentCorrector documentCorrectionsMEXID;
    private IDCardsCorrections idCardsCorrections;
    private AdministrativeDivisionCorrector administrativeDivisionCorrector;


    public MEXIDCardCBottomParser() {}

    /**
     * Only an IDCardsCorrections instance is kept; any other argument leaves idCardsCorrections
     * null.
     */
    public MEXIDCardCBottomParser(IDDocumentCorrections idDocumentCorrections) {
        if (idDocumentCorrections instanceof IDCardsCorrections){
            setIdCardsCorrections((IDCardsCorrections) idDocumentCorrections);
        }
    }

    // Builds a "31/12/yyyy" date from the last four characters of the captured value
    protected String completeDateOfExpiry(String emissionDateOfExpiry){
        String completedDateOfExpiry = null;
        if (emissionDateOfExpiry != null) {
            // Commas, hyphens, dots, slashes and spaces are removed, and only the last four
            // characters are kept; e.g. "12-2024" gives "122024", which becomes "2024" and then
            // "31/12/2024".
            emissionDateOfExpiry = emissionDateOfExpiry.replaceAll("[,-./ ]","");


            if (emissionDateOfExpiry.length()> 4)
                emissionDateOfExpiry = emissionDateOfExpiry.substring(emissionDateOfExpiry.length()-4);

            emissionDateOfExpiry =  MEXIDDocumentCorrector.replaceStringByNumberCURP(emissionDateOfExpiry);
            completedDateOfExpiry = "31/12/" + emissionDateOfExpiry;
        }

        // A value shorter than four characters gives a result whose length is not 10, so it
        // returns null; e.g. "24" would give "31/12/24".
        if (completedDateOfExpiry != null && completedDateOfExpiry.length() != 10)
            completedDateOfExpiry  = null;
        return completedDateOfExpiry;
    }

    /**
     * A single token yields its first two-digit run (null if none), while several tokens yield the
     * second token. E.g. "ESTADO 09 MUNICIPIO 015" gives "09". A code of 0, a code above 32 or a
     * non-numeric code becomes "".
     */
    protected String correctFirstLevelCode(String firstLevelCode){
        String[] firstLevelCodeSplitted = firstLevelCode.split(" ");

        String firstLevelCodeString  = null;
        if (firstLevelCodeSplitted.length == 1){
            Pattern pattern = Pattern.compile("[0-9]{2}");
            Matcher matcher = pattern.matcher(firstLevelCodeSplitted[0]);
            if (matcher.find()) {
                firstLevelCodeString  = firstLevelCodeSplitted[0].substring(matcher.start(), matcher.end());
            }
        }
        else
            firstLevelCodeString = firstLevelCodeSplitted[1];

        if (firstLevelCodeString != null){
            firstLevelCodeString = MEXIDDocumentCorrector.replaceLetterByNumber(firstLevelCodeString);
            try {
                if ( (firstLevelCodeString.length()<9 && (Integer.valueOf(firstLevelCodeString) == 0)) || Integer.valueOf(firstLevelCodeString) > 32)
                    firstLevelCodeString = "";
            } catch (NumberFormatException ex) {
                firstLevelCodeString = "";
            }
        }
        return firstLevelCodeString;
    }

    /**
     * Takes the last token, or the first three-digit run of a single token. A code of 0, more than
     * three characters or a non-numeric code becomes ""; e.g. "ESTADO 09 MUNICIPIO 015" gives
     * "015".
     */
    protected String correctSecondLevelCode(String secondLevelCode){
        String[] secondLevelCodeSplitted = secondLevelCode.split(" ");

        String secondLevelCodeString = null;
        if (secondLevelCodeSplitted.length == 1){
            Pattern pattern = Pattern.compile("[0-9]{3}");
            Matcher matcher = pattern.matcher(secondLevelCodeSplitted[0]);
            if (matcher.find()) {
                secondLevelCodeString = secondLevelCodeSplitted[0].substring(matcher.start(), matcher.end());
            }
        }
        else
            secondLevelCodeString = secondLevelCodeSplitted[secondLevelCodeSplitted.length-1];

        if (secondLevelCodeString != null){
            secondLevelCodeString = MEXIDDocumentCorrector.replaceLetterByNumber(secondLevelCodeString);
            try {
                if ( (secondLevelCodeString.length()<9 && (Integer.parseInt(secondLevelCodeString) == 0)) || secondLevelCodeString.length()>3)
                    secondLevelCodeString = "";
            } catch (NumberFormatException ex) {
                secondLevelCodeString = "";
            }
        }
        return secondLevelCodeString;
    }

    /**
     * Turns the numeric code into a state through two corrector calls and writes it only when no
     * first level is set. The raw value is stored as "code#name", the format that other methods
     * split on "#".
     */
    protected void fillFirstLevelCode(String adFirstLevelCode, IDDocumentHelper docHelper){
        MEXIDCard document = (MEXIDCard) docHelper.getDocument();
        
        String stateOfBirth = documentCorrectionsMEXID.parseStateOfBirthFromNumericalCode(adFirstLevelCode, docHelper);
        stateOfBirth  = documentCorrectionsMEXID.parseStateOfBirthFromAd(stateOfBirth);
        
        if (docHelper.getAdFirstLevel() == null) {
            docHelper.setAdFirstLevel(stateOfBirth);
            document.setState(docHelper.getAdFirstLevel());
            if (docHelper.getAdFirstLevelRaw() == null){
                docHelper.setAdFirstLevelRaw(adFirstLevelCode+"#"+stateOfBirth );
                document.setStateCode(docHelper.getAdFirstLevelRaw().split("#")[0]);
            }
        }
    }

    protected void fillSecondLevelCode(String adSecondLevelCode, IDDocumentHelper docHelper){
        MEXIDCard document = (MEXIDCard) docHelper.getDocument();
        
        // The corrector looks the code up and may set the helper's second level and raw value,
        // which are then copied to the document.
        administrativeDivisionCorrector.rawCorrectionWithSecondLevelCode(docHelper, "MEX", adSecondLevelCode);
        if (docHelper.getAdSecondLevel() != null){
            document.setCity(docHelper.getAdSecondLevel());
            if (docHelper.getAdSecondLevelRaw() != null)
                document.setCityCode(docHelper.getAdSecondLevelRaw().split("#")[0]);
        }
    }

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    public MEXIDDocumentCorrector getDocumentCorrectionsMEXID() {
        return documentCorrectionsMEXID;
    }

    public IDCardsCorrections getIdCardsCorrections() {
        return idCardsCorrections;
    }

    @Override
    public List<String> getLines(DocumentRawData norsaVioRawData) {
        List<String> lines = new ArrayList<String>();
        for (String line: getRawLines(norsaVioRawData)){
            // Keeps lines longer than three characters; more than four remaining lines empties the
            // list, so parse, which needs at least two, does nothing.
            if (line.length() > 3)
                lines.add(line);
        }

        if (lines.size() > 4){
            lines = new ArrayList<String>();
        }

        return lines;
    }

    protected boolean isCorrectYear(String dateOfExpiry){
        String[] splittedDate = dateOfExpiry.split("/");
        String year = splittedDate[splittedDate.length-1];
        boolean validYear = true;
        try{
            int iYear = Integer.parseInt(year);
            // Accepts only years from 2018 to 2024 inclusive, taken after the last "/"; a
            // non-numeric year is rejected.
            if (2018 > iYear || iYear > 2024)
                validYear = false;
        }catch(Exception ex){ 
            validYear = false;
        }
        
        return validYear;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        IDDocumentHelper docHelper = (IDDocumentHelper) document;
        if (lines.size() >= 2){

            String adFirstLevelCode=null;
            String line = null;
            String lineExpiry = null;
            int index = -1;
            
            for (int i=0; i<lines.size();i++) {
                line = lines.get(i);
                String[] splittedLine = line.split(" ");
                for (int j=0;j<splittedLine.length;j++) {
                    // A word within distance 2 of "ESTADO" or "MUNICIPIO" (e.g. "ESTAD0") marks
                    // its line as the code line, and the last such line wins. Otherwise a word
                    // near "EMISION" or "VIGENCIA" marks the expiry line.
                    if (StringUtils.getLevenshteinDistance("ESTADO", splittedLine[j].toUpperCase())>2 && (StringUtils.getLevenshteinDistance("MUNICIPIO", splittedLine[j].toUpperCase())>2)) {
                        if (StringUtils.getLevenshteinDistance("EMISION", splittedLine[j].toUpperCase())<=2 || StringUtils.getLevenshteinDistance("VIGENCIA", splittedLine[j].toUpperCase())<=2) {
                            lineExpiry = line;
                        }
                    }
                    else {
                    	index = i;
                        adFirstLevelCode = line;
                    }
                }
            }
            
            if (adFirstLevelCode == null){
                if (lines.size()==2 || lines.size()==3)
                    adFirstLevelCode = lines.get(0);
                else if (lines.size()==4) adFirstLevelCode = lines.get(1);                
            }
            
            // Without a label, the expiry line is the last line.
            if (lineExpiry == null) {
                if (lines.size()==2) {
                	lineExpiry = lines.get(1);
                }
                else if (lines.size()==3) lineExpiry = lines.get(2);
                else if (lines.size()==4) lineExpiry = lines.get(3);
            }
            
            String[] splitLine = lineExpiry.split(" ");
            // The year is expected as the last word of the expiry line.
            String dateOfExpiry = splitLine[splitLine.length-1];
            dateOfExpiry = getIdCardsCorrections().replaceLetterByNumber(dateOfExpiry);
            dateOfExpiry = completeDateOfExpiry(dateOfExpiry);

            
            // An existing date is replaced only if its year is outside 2018 to 2024.
            if (document.getDateOfExpiry() == null || !isCorrectYear(document.getDateOfExpiry())) {
                if (dateOfExpiry != null){
                    document.setDateOfExpiry(dateOfExpiry);
                }
            }

            // The variable adSecondLevelCode receives the two-digit state code and
            // adThirdLevelCode the three-digit city code, both taken from the same line.
            String adSecondLevelCode = correctFirstLevelCode(adFirstLevelCode);
            String adThirdLevelCode = correctSecondLevelCode(adFirstLevelCode);
             
            if ((adThirdLevelCode == null || adThirdLevelCode.equalsIgnoreCase("")) && index+1 < lines.size())
                adThirdLevelCode = correctSecondLevelCode(lines.get(index+1));

            validateCityAndState(docHelper, adSecondLevelCode, adThirdLevelCode);
        }
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }
    public void setDocumentCorrectionsMEXID(MEXIDDocumentCorrector documentCorrectionsMEXID) {
        this.documentCorrectionsMEXID = documentCorrectionsMEXID;
    }

    public void setIdCardsCorrections(IDCardsCorrections idCardsCorrections) {
        this.idCardsCorrections = idCardsCorrections;
    }

    /**
     * An existing raw code is only compared, and a mismatch leaves the validation state unchanged.
     * Without a raw value, a state code from 1 to 32 is filled in as NOT_CHECKED. A city code from
     * 1 to 999 is filled only once a first level exists, which is why the state is handled first.
     */
    protected void validateCityAndState(IDDocumentHelper docHelper, String adFirstLevelCode, String adSecondLevelCode) {
        if (!StringUtils.isEmpty(adFirstLevelCode) && adFirstLevelCode.equals("")==false){
            if (docHelper.getAdFirstLevelRaw() != null){
                if (docHelper.getAdFirstLevelRaw().split("#")[0].equals(adFirstLevelCode))
                	docHelper.setValidationState(NorsaVioValidationState.VALID);
            }else if (Integer.parseInt(adFirstLevelCode)>0 && Integer.parseInt(adFirstLevelCode)<33){
            	docHelper.setValidationState(NorsaVioValidationState.NOT_CHECKED);
                fillFirstLevelCode(adFirstLevelCode, docHelper);
            }
        }

        if (!StringUtils.isEmpty(adSecondLevelCode) && adSecondLevelCode.equals("")==false){
            if (docHelper.getAdSecondLevelRaw() != null){
                if (docHelper.getAdSecondLevelRaw().split("#")[0].equals(adSecondLevelCode))
                	docHelper.setValidationCity(NorsaVioValidationState.VALID);
            }else if (docHelper.getAdFirstLevel()!= null && Integer.parseInt(adSecondLevelCode)>0 && Integer.parseInt(adSecondLevelCode)<1000){
            	docHelper.setValidationCity(NorsaVioValidationState.NOT_CHECKED);
                fillSecondLevelCode(adSecondLevelCode, docHelper);
            }
        }
    }
}
