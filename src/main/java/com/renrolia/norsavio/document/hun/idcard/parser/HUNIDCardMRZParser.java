/*
 * Handles a TD1 machine-readable zone that has no optional data of its own: both compose hooks and
 * both optional-data parse hooks are empty. getLines keeps only the space-stripped raw lines of at
 * least 30 characters, and parse hands lines to MRZParserTD1.parseMRZTD1. parseLine3 corrects the
 * surname and given names through the NameSurnameCorrector with a 30% edit budget per word.
 * Document numbers are declared as not purely numeric.
 */
package com.renrolia.norsavio.document.hun.idcard.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD1;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.List;

public class HUNIDCardMRZParser extends IDDocumentMRZTD1Parser {

    /**
     * parseLine3 needs this whenever a name distance is non-zero. It stays null after the
     * no-argument constructor until setNameSurnameCorrector is called.
     */
    private NameSurnameCorrector nameSurnameCorrector;


    @SuppressWarnings("unused")
    public HUNIDCardMRZParser() {
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> parsedRawLines = new ArrayList<>();

        List<String> rawLines = getRawLines(documentRawData);

        for (String line : rawLines) {
            String cleanLine = line.replace(" ", "");

            if (cleanLine.length() >= 30)
                parsedRawLines.add(cleanLine);
        }

        return parsedRawLines;
    }

    @Override
    protected boolean isDocumentNumberNumeric() {
        return false;
    }

    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper helper,
                                                      String higherLevelInformation, StringBuffer line) {
    }

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper helper,
                                                      String higherLevelInformation, StringBuffer line) {
    }


    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    public void parse(List<String> mrzLines, IDDocument mIDDocument) {
        try {
            MRZParserTD1.parseMRZTD1((IDDocumentHelper) mIDDocument, mrzLines);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void parseLine3(IDDocumentHelper helper, String higherLevelInformation) {

        helper.setNameTruncated(StringCorrections.checkTruncatedName(higherLevelInformation));
        String[] names = higherLevelInformation.split("<<");

        int nameDistance;

        if (names.length >= 2) {
            nameDistance = helper.getDistances().getSurnameDistance();

            if (nameDistance != 0) {

                // Fillers become spaces and digits are mapped to letters before the surname is
                // split into words.
                String surName = (names[0]).replace("<", " ");
                surName = StringCorrections.replaceNumberByLetter(surName);

                String[] surNames = surName.split(" ");

                if (surNames.length == 2) {
                    nameDistance = helper.getDistances().getFirstSurnameDistance();
                    if (nameDistance != 0) {
                        int maxDist = (int) Math.floor(surNames[0].length() * 0.3);
                        nameSurnameCorrector.firstNameCorrections(helper, surNames[0], maxDist);
                    }
                    nameDistance = helper.getDistances().getSecondSurnameDistance();
                    if (nameDistance != 0) {
                        int maxDist = (int) Math.floor(surNames[1].length() * 0.3);
                        nameSurnameCorrector.secondNameCorrections(helper, surNames[1], maxDist);
                    }
                    nameSurnameCorrector.mergeSurnames(helper);

                } else {
                    surName = surName.trim();
                    nameDistance = helper.getDistances().getFirstSurnameDistance();

                    if (nameDistance != 0) {
                        int maxDist = (int) Math.floor(surName.length() * 0.3);
                        nameSurnameCorrector.firstNameCorrections(helper, surName, maxDist);
                    }
                    nameSurnameCorrector.mergeSurnames(helper);
                }
            }

            nameDistance = helper.getDistances().getNameDistance();
            if (nameDistance != 0) {
                String name = (names[1]).replace("<", " ");
                name = StringCorrections.replaceNumberByLetter(name);
                // Short words are dropped by StringCorrections before the budget is taken from the
                // remaining length.
                name = StringCorrections.removeShortWords(name);
                int maxDist = (int) Math.floor(name.length() * 0.3);
                nameSurnameCorrector.nameCorrection(helper, name, maxDist, true, false);
            }
        }
    }

    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper helper, String higherLevelInformation) {
    }

    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper helper, String higherLevelInformation) {
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    public HUNIDCardMRZParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
