/*
 * Reads the two surnames and the given names from the printed text of a CHLIDCardE. getLines
 * normalizes whitespace and drops very short lines. parse picks lines by how many there are,
 * passes each surname and the name through the NameSurnameCorrector, and merges the surnames.
 */
package com.renrolia.norsavio.document.chl.idcarde.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of Parser for the localization of valid {@link com.renrolia.norsavio.document.chl.idcarde.CHLIDCardE} owner name and surname.
 */
public class CHLIDCardENameSurnameParser extends Parser {

    private NameSurnameCorrector nameSurnameCorrector;


    public CHLIDCardENameSurnameParser() {
    }

    /**
     * Keeps only words longer than one character, so "AAA B CCC" becomes "AAA CCC"; null is
     * returned unchanged.
     */
    private String removeShortWords(String word) {
        String modifiedWord = word;
        if (word != null) {
            modifiedWord = "";
            String[] parts = word.split(" ");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].length() > 1) {
                    modifiedWord = modifiedWord + parts[i] + " ";
                }
            }

            modifiedWord = modifiedWord.trim();
        }

        return modifiedWord;
    }


    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<>();

        List<String> rawLines = this.getRawLines(documentRawData);

        for (String rawLine : rawLines) {
            // Runs of two or more spaces or tabs shrink to one space; line breaks are not touched.
            rawLine = rawLine.replaceAll("[^\\S\\r\\n]{2,}", " ");
            if (rawLine.length() >= 3) {
                lines.add(rawLine);
            }
        }

        return lines;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return this.nameSurnameCorrector;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {

        IDDocumentHelper documentHelper = (IDDocumentHelper) document;

        String name = null;
        String firstName = null;
        String secondName = null;

        // Three lines are read as surname, surname, name. With four lines the first is skipped,
        // and with five the first and fourth are skipped. Any other count passes null for all
        // three to the corrector.
        if (lines.size() == 3) {
            firstName = lines.get(0);
            secondName = lines.get(1);
            name = lines.get(2);
        } else if (lines.size() == 4) {

            firstName = lines.get(1);
            secondName = lines.get(2);
            name = lines.get(3);

        } else if (lines.size() == 5) {
            firstName = lines.get(1);
            secondName = lines.get(2);
            name = lines.get(4);
        }

        //------------  SURNAMES
        this.getNameSurnameCorrector().firstNameCorrections(documentHelper, firstName, 1, false);
        this.getNameSurnameCorrector().secondNameCorrections(documentHelper, secondName, 1, false);

        this.getNameSurnameCorrector().mergeSurnames(documentHelper);

        //------------  NAME
        // Words of a single character are dropped from the name.
        name = this.removeShortWords(name);
        // Nationality is set only when still null, so the name correction runs with CHL unless a
        // nationality was already set.
        if (documentHelper.getNationality() == null) {
            // Nationality is CHL by default
            documentHelper.setNationality("CHL");
        }
        this.getNameSurnameCorrector().nameCorrection(documentHelper, name, 2);

    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
