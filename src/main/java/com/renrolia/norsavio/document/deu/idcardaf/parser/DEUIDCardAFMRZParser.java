package com.renrolia.norsavio.document.deu.idcardaf.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD1;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Class to parse MRZ, convert raw MRZ into normalized IDDocument fields
 **/
public class DEUIDCardAFMRZParser extends IDDocumentMRZTD1Parser {

    /**
     *
     * Class {@link NameSurnameCorrector} to correct name and surname section
     */
    private NameSurnameCorrector nameSurnameCorrector;

    /**
     *
     * Default document parser constructor
     */
    public DEUIDCardAFMRZParser() {

    }

    /**
     *
     * Method called after validate MRZ data.
     *
     * @param idDocumentHelper document helper
     */
    @Override
    protected void afterValidateMRZ(IDDocumentHelper idDocumentHelper) {
        //Personal Number validation takes the composite check result

        idDocumentHelper.setValidationPersonalNumber(idDocumentHelper.getValidationMRZCheckComposite());
        // Personal number validity is set to the composite check result before the base hook runs.
        super.afterValidateMRZ(idDocumentHelper);
    }

    /**
     *
     * Method to validate lines, if line.length >= 30 without spaces is valid line
     *
     * @param rawData raw data
     *
     * @return List of lines
     */
    @Override
    public List<String> getLines(DocumentRawData rawData) {
        List<String> validLines = new ArrayList<String>();

        for (String line : getRawLines(rawData)) {
            // All spaces are removed before the length test, so an OCR line split by spaces still
            // reaches 30. Longer lines are kept whole.
            line = line.replace(" ", "");
            if (line.length() >= 30) {
                validLines.add(line);
            }
        }
        return validLines;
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
     *
     * Method to return true if document number is numeric, in this parser document number is alphanumeric
     *
     * @return false
     */
    @Override
    protected boolean isDocumentNumberNumeric() {
        return false;
    }

    /**
     * Method to parse MRZ TD1 lines
     * @param mrzLines
     * @param idDocument
     */
    @Override
    public void parse(List<String> mrzLines, IDDocument idDocument) {
        try {
            // Any parse failure is printed and swallowed. The document keeps whatever was filled
            // before the exception, and the caller is not told.
            MRZParserTD1.parseMRZTD1((IDDocumentHelper) idDocument, mrzLines);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to fill optional data elements in line 1
     * @param idDocumentHelper document helper
     * @param lineConent line content
     * @param mrzLine line to fill
     */
    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper idDocumentHelper, String lineConent, StringBuffer mrzLine)
    {
    }

    /**
     * Method to fill optional data elements in line 2
     * @param idDocumentHelper document helper
     * @param lineConent line content
     * @param mrzLine line to fill
     */
    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper idDocumentHelper, String lineConent, StringBuffer mrzLine)
    {
    }

    /**
     * Method to parse optional data elements in line 1
     *
     * @param idDocumentHelper document helper
     * @param lineContent line content
     */
    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper idDocumentHelper, String lineContent)
    {
    }

    /**
     * Method to parse optional data elements in line 2
     *
     * @param idDocumentHelper document helper
     * @param lineContent line content
     */
    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper idDocumentHelper, String lineContent)
    {
    }

    /**
     * Method to parse line 3
     *
     * @param idDocumentHelper document helper
     * @param lineContent line content
     */
    @Override
    protected void parseLine3(IDDocumentHelper idDocumentHelper, String lineContent)
    {
        // The truncation flag comes from the whole line, so it is set even when no "<<" separator
        // is found.
        idDocumentHelper.setNameTruncated(StringCorrections.checkTruncatedName(lineContent));

        //Split surname and name
        String[] surnameAndNamesSplit = lineContent.split("<<");

        // split drops trailing empty strings, so "MUSTERMANN<<<<" yields one part and no names are
        // corrected. "MUSTERMANN<<ERIKA<<<<" yields two parts.
        if(surnameAndNamesSplit.length >= 2)
        {
            if(idDocumentHelper.getDistances().getSurnameDistance() != 0)
            {
                //Surnames
                String surnameRaw = surnameAndNamesSplit[0];

                //Replace '<' fillers between surnames by blank spaces
                surnameRaw = surnameRaw.replace("<", " ");
                surnameRaw = StringCorrections.replaceNumberByLetter(surnameRaw);

                // Surnames joined by a single "<" become two words here, for example "A<B" becomes
                // "A B".
                String[] surnames = surnameRaw.split(" ");

                // Exactly two words are treated as first and second surname. Any other count is
                // trimmed and used whole as the first surname.
                if(surnames.length == 2) {
                    if(idDocumentHelper.getDistances().getFirstSurnameDistance() != 0) {
                        // Tolerance is 30% of the length, rounded down: a 10-letter surname allows
                        // 3 edits.
                        int maxDistance = (int)Math.floor(surnames[0].length() * 0.3);
                        nameSurnameCorrector.firstNameCorrections(idDocumentHelper, surnames[0], maxDistance);
                    }

                    if(idDocumentHelper.getDistances().getSecondSurnameDistance() != 0) {
                        int maxDistance = (int)Math.floor(surnames[1].length() * 0.3);
                        nameSurnameCorrector.secondNameCorrections(idDocumentHelper, surnames[1], maxDistance);
                    }

                    // Surnames are merged even when both corrections were skipped.
                    nameSurnameCorrector.mergeSurnames(idDocumentHelper);
                } else {
                    surnameRaw = surnameRaw.trim();

                    if(idDocumentHelper.getDistances().getFirstSurnameDistance() != 0) {
                        int maxDistance = (int)Math.floor(surnameRaw.length() * 0.3);
                        nameSurnameCorrector.firstNameCorrections(idDocumentHelper, surnameRaw, maxDistance);
                    }

                    nameSurnameCorrector.mergeSurnames(idDocumentHelper);
                }
            }

            if(idDocumentHelper.getDistances().getNameDistance() != 0)
            {
                // Given names joined by single "<" are all in the second part, for example
                // "ERIKA<ANNA". Any later "<<" part is ignored.
                String nameRaw = surnameAndNamesSplit[1];

                //Replace '<' fillers between names by blank spaces
                nameRaw = nameRaw.replace("<", " ");
                nameRaw = StringCorrections.replaceNumberByLetter(nameRaw);
                nameRaw = StringCorrections.removeShortWords(nameRaw);

                // The tolerance is taken after short words are removed, so it follows the text
                // that is actually corrected.
                int maxDistance = (int)Math.floor(nameRaw.length() * 0.3);

                nameSurnameCorrector.nameCorrection(idDocumentHelper, nameRaw, maxDistance, true, false);
            }
        }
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
    public DEUIDCardAFMRZParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
