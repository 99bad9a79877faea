package com.renrolia.norsavio.document.mex.idcardf.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.mex.MEXIDCard;
import com.renrolia.norsavio.tools.StringCorrections;

public class MEXIDCardFMRZParser extends IDDocumentMRZTD1Parser {

    private static final int ISSUE_NUMBER_START_POSITION = 19;
    private static final int ISSUE_NUMBER_END_POSITION = 21;
    private static final int FUAR_START_POSITION = 23;
    private static final int FUAR_END_POSITION = 28;

    /**
     * Used only by parseLine3 when the surname part has exactly two words. It stays null with the
     * no-arg constructor until the setter is called.
     */
    private NameSurnameCorrector nameSurnameCorrector;

    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper document, String upperLine, StringBuffer line1) {
        // The upper-line string starts as "<<" and grows only with values the card actually has.
        // By contrast, line1 always receives 15 characters.
        document.setMrzOptionalDataElementsUpplerLine("<<");

        MEXIDCard card = (MEXIDCard) document.getDocument();
        String optionalField;
        if (card.getSection() != null) {
            optionalField = card.getSection();
            document.setMrzOptionalDataElementsUpplerLine(document.getMrzOptionalDataElementsUpplerLine() + optionalField);
        } else {
            optionalField = "????";
        }
        line1.append("<<" + optionalField);

        if (card.getPersonalNumber() != null) {
            optionalField = card.getPersonalNumber();
            document.setMrzOptionalDataElementsUpplerLine(document.getMrzOptionalDataElementsUpplerLine()  + optionalField);
            document.setPersonalNumber(card.getPersonalNumber());
        } else {
            // Nine question marks match the width the parser reads from offset 21 to the end of a
            // 30-char line.
            optionalField = "?????????";
        }
        line1.append(optionalField);
    }

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper document, String upperLine, StringBuffer line2) {
        MEXIDCard card = (MEXIDCard) document.getDocument();
        // The middle line only holds the optional elements written here
        StringBuffer middleLine = new StringBuffer();
        String optionalField;
        if (card.getIssueNumber() != null) {
            optionalField = card.getIssueNumber();
        } else {
            optionalField = "??";
        }
        // Both buffers get identical text. middleLine ends up holding only the optional part,
        // while line2 receives it after whatever the caller already appended.
        middleLine.append("<").append(optionalField).append("<").append("<");
        line2.append("<").append(optionalField).append("<").append("<");

        if (card.getFuar() != null) {
            optionalField = card.getFuar();
        } else {
            optionalField = "?????";
        }
        middleLine.append(optionalField).append("<");
        line2.append(optionalField).append("<");

        document.setMrzOptionalDataElementsMiddleLine(middleLine.toString());
    }

    @Override
    protected boolean isDocumentNumberNumeric() {
        // Returns false, telling the base parser that this card's document number is not purely
        // numeric.
        return false;
    }

    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper document, String line1) {
        MEXIDCard card = (MEXIDCard) document.getDocument();

        // A check that already passed is left alone. Otherwise the digit at offset 14, with
        // letters converted by replaceLetterByNumber, is compared against the stored document
        // number. Nothing changes when that number is null.
        if( document.getValidationMRZCheckDocumentNumber() != NorsaVioValidationState.VALID) {
            final String checkDocumentNumber = StringCorrections.replaceLetterByNumber(line1.substring(14, 15));
            if (document.getDocumentNumber() != null) {
                document.setMrzDocumentNumber(document.getDocumentNumber());
                document.setCheckDocumentNumber(checkDocumentNumber);
                if (MRZParser.controlDigitIsCorrect(document.getDocumentNumber(), checkDocumentNumber)) {
                    document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.VALID);
                } else {
                    document.setValidationMRZCheckDocumentNumber(NorsaVioValidationState.NOT_VALID);
                }
            }
        }

        // Section and personal number are read only from a full 30-char line. Offsets 17-20 give
        // the 4-char section and 21-29 the 9-char personal number, mirroring
        // composeOptionalDataElementsInLine1. A shorter line leaves both unchanged.
        if (line1.length() == 30) {
            final String section = line1.substring(17, 21);
            card.setSection(section);

            final String personalNumber = line1.substring(21);
            card.setPersonalNumber(personalNumber);
        }
    }

    @Override
    protected void afterValidateMRZ(IDDocumentHelper document) {
        // Personal-number validity copies the composite check result and is set before delegating
        // to the base class.
        document.setValidationPersonalNumber(document.getValidationMRZCheckComposite());
        super.afterValidateMRZ(document);
    }

    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper document, String line2) {
        MEXIDCard card = (MEXIDCard) document.getDocument();

        if (card.getIssueNumber() == null) {
            final String issueNumber = StringCorrections.replaceLetterByNumber(line2.substring(
                    ISSUE_NUMBER_START_POSITION, ISSUE_NUMBER_END_POSITION));
            card.setIssueNumber(issueNumber);
        }

        if (card.getFuar() == null) {
            final String fuar = StringCorrections.replaceLetterByNumber(line2.substring(
                    FUAR_START_POSITION, FUAR_END_POSITION));
            card.setFuar(fuar);
        }
    }

    @Override
    protected void parseLine3(IDDocumentHelper document, String line3) {
        document.setNationality("ESP");
        if (document.getGender() != null) {
            // The name is marked truncated when the line's last character is not a filler "<",
            // meaning the text ran to the end of the line.
            document.setNameTruncated(line3.lastIndexOf("<") != line3.length() - 1);
            // The part before the first "<<" holds the surnames and the part after it the name.
            // For example, "AAA<BBB<<CCC<DDD<<<" splits into "AAA<BBB", "CCC<DDD" and a leftover
            // "<".
            String[] namesSurname = line3.split("<<");
            if (namesSurname.length >= 2) {
                // Each field is rewritten only while its distance is nonzero.
                if (document.getDistances().getSurnameDistance() != 0) {
                    String name = namesSurname[0].replace("<", " ");
                    name = StringCorrections.replaceNumberByLetter(name);
                    String[] nameSplit = name.split(" ");
                    // Exactly two words become first and second surname, which the corrector then
                    // merges. Any other word count stores the whole text as one surname and sets
                    // its distance to 0, so later calls skip it.
                    if (nameSplit.length == 2) {
                        document.setFirstSurname(nameSplit[0]);
                        document.setSecondSurname(nameSplit[1]);
                        nameSurnameCorrector.mergeSurnames(document);
                    } else {
                        document.setSurname(name.trim());
                        document.getDistances().setSurnameDistance(0);
                    }
                }
                if (document.getDistances().getNameDistance() != 0) {
                    // The part after the first "<<" becomes the name, with filler "<" turned into
                    // spaces and digits mapped back to letters.
                    String surname = namesSurname[1].replace("<", " ");
                    surname = StringCorrections.replaceNumberByLetter(surname);
                    document.setName(surname);
                }
            }
            document.setNationality("MEX");
        }
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Leaves the corrector null, so setNameSurnameCorrector must be called before parseLine3 meets
     * a two-word surname.
     */
    public MEXIDCardFMRZParser() {
    }

    public MEXIDCardFMRZParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
