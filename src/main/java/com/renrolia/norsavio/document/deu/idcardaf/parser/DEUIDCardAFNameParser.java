package com.renrolia.norsavio.document.deu.idcardaf.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.deu.DEUIDCard;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Class to parse name, convert raw data into normalized IDDocument fields
 **/
public class DEUIDCardAFNameParser extends Parser {

    /**
     *
     * Class {@link NameSurnameCorrector} to correct name and surname section
     */
    private NameSurnameCorrector nameSurnameCorrector;

    /**
     *
     * Default document parser constructor
     */
    public DEUIDCardAFNameParser() {

    }

    /**
     *
     * Method to fill name section with raw data
     *
     * @param idDocumentHelper document helper
     */
    private void fillNameSectionFields(IDDocumentHelper idDocumentHelper) {
        // Only non-null helper values are copied, so fields already on the card are never cleared.
        // The combined surname is copied when either part exists.
        DEUIDCard idCard = (DEUIDCard)idDocumentHelper.getDocument();

        // If document has first surname
        if(idDocumentHelper.getFirstSurname() != null) {
            idCard.setFirstSurname(idDocumentHelper.getFirstSurname());
        }

        // If document has second surname
        if(idDocumentHelper.getSecondSurname() != null) {
            idCard.setSecondSurname(idDocumentHelper.getSecondSurname());
        }

        // If any surname exists
        if(idDocumentHelper.getFirstSurname() != null || idDocumentHelper.getSecondSurname() != null) {
            idCard.setSurname(idDocumentHelper.getSurname());
        }

        // If document has name
        if(idDocumentHelper.getName() != null) {
            idCard.setName(idDocumentHelper.getName());
        }

        //Fill nationality if exists
        if(idDocumentHelper.getNationality() != null)
        {
            idCard.setNationality(idDocumentHelper.getNationality());
        }
    }

    /**
     * Method to remove words length <= 1
     * @param name
     *
     * @return name without short words
     */
    private String removeShortWords(String name) {
        if(name != null) {
            // Splitting on single spaces gives empty tokens for double spaces, and these are
            // dropped with one-letter words. "ERIKA A ANNA" becomes "ERIKA ANNA". Input with only
            // short words becomes "". Null is returned as null.
            String[] nameAux = name.split(" ");
            String auxName = "";

            for(int i=0;i<nameAux.length;i++) {
                if(nameAux[i].length() > 1) {
                    auxName += nameAux[i] + " ";
                }
            }

            name = auxName.trim();
        }

        return name;
    }

    /**
     * Method to validate name section, compares name and surnames with the back side values
     * @param idDocumentHelper document helper
     */
    private void validateNameSurname(IDDocumentHelper idDocumentHelper){

        // This runs only when name and both surnames are present; otherwise the validation state
        // is left as it was. Ñ becomes N on the front values only, and back values are compared as
        // stored.
        if(idDocumentHelper.getName() != null && idDocumentHelper.getFirstSurname() != null && idDocumentHelper.getSecondSurname() != null){
            String name = idDocumentHelper.getName().replace("Ñ", "N");
            String surname1 = idDocumentHelper.getFirstSurname().replace("Ñ", "N");
            String surname2 = idDocumentHelper.getSecondSurname().replace("Ñ", "N");

            if(name.equals(idDocumentHelper.getBackName()) && surname1.equals(idDocumentHelper.getBackFirstSurname()) &&
                    surname2.equals(idDocumentHelper.getBackSecondSurname())){
                // A mismatch, or a missing back value (equals gives false), gives NOT_CHECKED
                // rather than a failed state.
                idDocumentHelper.setValidationNameSurname(NorsaVioValidationState.VALID);
            }
            else{
                idDocumentHelper.setValidationNameSurname(NorsaVioValidationState.NOT_CHECKED);
            }
        }

    }
    /**
     *
     * Method to validate lines, non valid lines are cleaned
     *
     * @param rawData raw data
     *
     * @return List of lines
     */
    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> nameSurnameLines = new ArrayList<String>();

        for(String line : getRawLines(rawData)) {
            // Runs of two or more spaces or tabs (CR and LF excluded) become one space. The line
            // is not trimmed, and lines shorter than 3 characters afterwards are dropped.
            String auxLine = line.replaceAll("[^\\S\\r\\n]{2,}", " ");
            if(auxLine.length() >= 3) {
                nameSurnameLines.add(auxLine);
            }
        }

        return nameSurnameLines;
    }

    /**
     *
     * Method to get {@link NameSurnameCorrector}
     *
     * @return {@link NameSurnameCorrector}
     */
    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    /**
     * Method to parse lines, normalize the name and surnames
     * @param lineNameSurnames lines which name is compared
     * @param idDocument document
     */
    @Override
    public void parse(List<String> lineNameSurnames, IDDocument idDocument) {
        IDDocumentHelper idDocumentHelper = (IDDocumentHelper)idDocument;
        String originalNationality = null;
        // The counter goes up on every call, so the moves to back slots below happen only on the
        // first call.
        int numIter = idDocumentHelper.getIterationNumber() + 1;
        idDocumentHelper.setIterationNumber(numIter);

        // On first iteration, keep already parsed values as back side values and clear them
        if(idDocumentHelper.getName() != null && idDocumentHelper.getBackName() == null && numIter == 1) {
            idDocumentHelper.setBackName(idDocumentHelper.getName());
            idDocumentHelper.setName(null);
        }

        if(idDocumentHelper.getSurname() != null && idDocumentHelper.getBackSurname() == null && numIter == 1) {
            idDocumentHelper.setBackSurname(idDocumentHelper.getSurname());
            idDocumentHelper.setSurname(null);
        }

        if(idDocumentHelper.getFirstSurname() != null && idDocumentHelper.getBackFirstSurname() == null && numIter == 1) {
            idDocumentHelper.setBackFirstSurname(idDocumentHelper.getFirstSurname());
            idDocumentHelper.setFirstSurname(null);
        }

        if(idDocumentHelper.getSecondSurname() != null && idDocumentHelper.getBackSecondSurname() == null && numIter == 1) {
            idDocumentHelper.setBackSecondSurname(idDocumentHelper.getSecondSurname());
            idDocumentHelper.setSecondSurname(null);
        }

        String firstSurname = "";
        String secondSurname = "";
        String name = "";


        // Other line counts leave all three strings "", and the corrections then run with a
        // tolerance of 0. With 5 lines the first and last are both skipped.
        if(lineNameSurnames.size() == 3)
        {
            firstSurname = lineNameSurnames.get(0);
            secondSurname = lineNameSurnames.get(1);
            name = lineNameSurnames.get(2);
        }
        else if(lineNameSurnames.size() == 4)
        {//Ignore header
            firstSurname = lineNameSurnames.get(1);
            secondSurname = lineNameSurnames.get(2);
            name = lineNameSurnames.get(3);
        }else if(lineNameSurnames.size() == 5)
        {//Ignore header
            firstSurname = lineNameSurnames.get(1);
            secondSurname = lineNameSurnames.get(2);
            name = lineNameSurnames.get(3);
        }

        //If nationality is not filled. Default nationality is DEU (Germany)
        if(idDocumentHelper.getNationality() != null)
        {
            // Nationality is saved so it can be put back after the corrections. A helper with no
            // nationality ends up with DEU.
            originalNationality = idDocumentHelper.getNationality();
        }
        else
        {
            originalNationality = "DEU";
        }

        // Corrections run with ESP nationality, the original one is restored at the end
        idDocumentHelper.setNationality("ESP");

        //-----------------CORRECTIONS----------------------------
        // If raw data exists apply correction
        if(idDocumentHelper.getDistances().getFirstSurnameDistance() != 0 && firstSurname != null) {
            // Tolerance is 30% of the raw line length, rounded down: "MUSTERMANN" (10) allows 3
            // edits.
            int maxDistance = (int)Math.floor(firstSurname.length() * 0.3);
            nameSurnameCorrector.firstNameCorrections(idDocumentHelper, firstSurname, maxDistance);
        }

        if(idDocumentHelper.getDistances().getSecondSurnameDistance() != 0 && secondSurname != null) {
            int maxDistance = (int)Math.floor(secondSurname.length() * 0.3);
            nameSurnameCorrector.secondNameCorrections(idDocumentHelper, secondSurname, maxDistance);
        }

        // Surnames are merged even when both surname corrections were skipped.
        nameSurnameCorrector.mergeSurnames(idDocumentHelper);

        if(idDocumentHelper.getDistances().getNameDistance() != 0 && name != null) {
            // Remove short words before correction
            name = removeShortWords(name);

            int maxDistance = (int)Math.floor(name.length() * 0.3);
            nameSurnameCorrector.nameCorrection(idDocumentHelper, name, maxDistance, true, false);
        }
        //--------------------------------------------------------

        fillNameSectionFields(idDocumentHelper);

        // Validation compares the corrected front values with the back values that were saved on
        // the first call.
        validateNameSurname(idDocumentHelper);
        idDocumentHelper.setNationality(originalNationality);
    }

    /**
     *
     * Method to set {@link NameSurnameCorrector}
     *
     * @param nameSurnameCorrector name and surnames corrector, to correct name and surnames section
     *
     */
    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     *
     * Constructor with parameter {@link NameSurnameCorrector}
     *
     * @param nameSurnameCorrector name and surnames corrector, to correct name and surnames section
     *
     */
    public DEUIDCardAFNameParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
