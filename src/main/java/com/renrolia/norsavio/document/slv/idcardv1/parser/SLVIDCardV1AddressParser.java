/*
 * Extracts the holder's address from OCR text lines of the card and stores it on the document.
 * getLines first drops lines made only of commas, hyphens, periods, slashes and spaces. parse then
 * tries three searches in order, running each one only when the previous one returned an empty
 * string, and falls back to the last line. The result is kept only if it has at least three
 * characters besides those separators.
 */
package com.renrolia.norsavio.document.slv.idcardv1.parser;

import com.renrolia.norsavio.corrector.AdministrativeDivisionCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringUtils;
import com.renrolia.norsavio.tools.documents.SLVIDCardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SLVIDCardV1AddressParser extends Parser {

    private AdministrativeDivisionCorrector administrativeDivisionCorrector;

    /**
     * Last-resort search that gathers every line of at most three space-separated tokens
     * containing one of the words EL, LA, LOS or LAS. For example "COL LA ESPERANZA" is taken
     * while "VIVE EN LA COLONIA CENTRO" is not. Matching lines are joined, each followed by a
     * space.
     */
    private String searchAddressUsingBasicCheck(List<String> lines) {
        StringBuilder address = new StringBuilder();

        for (int i = 0; i < lines.size() && address.length() >= 0; i++) {
            String line = lines.get(i);
            List<String> lineWords = Arrays.asList(line.split(" "));
            if (lineWords.size() <= 3 && (lineWords.contains("EL") || lineWords.contains("LA") || lineWords.contains("LOS") || lineWords.contains("LAS"))) {
                address.append(lines.get(i));
                address.append(" ");
            }
        }

        return address.toString();
    }

    /**
     * Starts at the first line SLVIDCardUtils.isSLVAddress accepts and keeps it plus every
     * following line whatever its content. The loop guard stops after three lines have been
     * appended.
     */
    private String searchAddressUsingSLVAddress(List<String> lines) {
        StringBuilder address = new StringBuilder();
        int linesOfAddress = 0;
        boolean addressLinesStarted = false;

        for (int i = 0; i < lines.size() && linesOfAddress <= 2; i++) {
            String line = lines.get(i);
            if (SLVIDCardUtils.isSLVAddress(line)) {
                address.append(line);
                address.append(" ");
                linesOfAddress++;
                addressLinesStarted = true;
            } else if (addressLinesStarted) {
                address.append(line);
                address.append(" ");
                linesOfAddress++;
            }
        }

        return address.toString();
    }

    /**
     * Looks for a header line made of a word within Levenshtein distance 6 of RESIDENCIA, a word
     * within 4 of ADDRESS, or a slash anywhere in the line. The header itself is not kept; up to
     * three lines after it are joined.
     */
    private String searchAddressWithoutSLVAddress(List<String> lines) {
        StringBuilder address = new StringBuilder();
        int linesOfAddress = 0;
        boolean addressLinesStarted = false;

        for (int i = 0; i < lines.size() && linesOfAddress <= 2; i++) {
            String line = lines.get(i);
            if (!addressLinesStarted) {
                String[] words = line.split(" ");
                boolean residenciaFound = false;
                boolean slashFound = false;
                boolean addressFound = false;
                for (String word : words) {
                    // Each flag is set at most once and the branches are tried in order, so a
                    // single word counts only for the first check it passes.
                    if (!residenciaFound && StringUtils.getLevenshteinDistance("RESIDENCIA", word) <= 6) {
                        residenciaFound = true;
                    } else if (!addressFound && (StringUtils.getLevenshteinDistance("ADDRESS", word) <= 4)) {
                        addressFound = true;
                    } else if (!slashFound && (word.equals("/") || line.contains("/"))) {
                        slashFound = true;
                    }
                }
                // A RESIDENCIA-like word needs only one more marker to open the address; without
                // it both the slash and the ADDRESS-like word are required.
                if (residenciaFound) {
                    addressLinesStarted = slashFound || addressFound;
                } else {
                    addressLinesStarted = slashFound && addressFound;
                }
            } else {
                address.append(line);
                address.append(" ");
                linesOfAddress++;
            }
        }

        return address.toString();
    }

    public AdministrativeDivisionCorrector getAdministrativeDivisionCorrector() {
        return administrativeDivisionCorrector;
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> reducedLines = new ArrayList<>();
        List<String> lines = getRawLines(documentRawData);
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            // The class ",-." is a range covering comma, hyphen and period. Separators and spaces
            // are stripped only for the emptiness test, and the original line is what gets kept.
            String lineCleared = line.replaceAll("[,-./ ]", "");
            if (!lineCleared.isEmpty()) {
                reducedLines.add(line);
            }
        }
        return reducedLines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (!lines.isEmpty()) {

            IDDocumentHelper idDocumentHelper = (IDDocumentHelper) document;

            String address = "";

            address = searchAddressUsingSLVAddress(lines);

            if (StringUtils.isEmpty(address)) {
                address = searchAddressWithoutSLVAddress(lines);
            }

            if (StringUtils.isEmpty(address)) {
                address = searchAddressUsingBasicCheck(lines);
            }

            if (StringUtils.isEmpty(address)) {
                // When all three searches come back empty, the last line is taken as the address.
                address = lines.get(lines.size() - 1);
            }

            String addressCleared = address.replaceAll("[,-./ ]", "");

            // For example "B. 5" clears to "B5" and is discarded. trim removes the space appended
            // after every joined line.
            if (addressCleared.length() >= 3) {
                // The address goes to the wrapped SLVIDCardV1 when there is one, otherwise to the
                // helper itself.
                if (idDocumentHelper.getDocument() instanceof SLVIDCardV1) {
                    SLVIDCardV1 document1 = (SLVIDCardV1) idDocumentHelper.getDocument();
                    document1.setAddress(address.trim());
                } else {
                    idDocumentHelper.setAddress(address.trim());
                }
            }
        }
    }

    public void setAdministrativeDivisionCorrector(AdministrativeDivisionCorrector administrativeDivisionCorrector) {
        this.administrativeDivisionCorrector = administrativeDivisionCorrector;
    }
}
