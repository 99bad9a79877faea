/*
 * Extracts the document number from recognised text lines. getLines keeps only the lines that are
 * exactly nine characters long after trimming. parse scans them, when there are any, for a capital
 * letter followed by eight digits. The first match is stored on the document and marked VALID.
 * Each line that fails before it marks the number NOT_VALID, and a later match overrides that.
 */
package com.renrolia.norsavio.document.esp.nie.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class that extends ESIDCardsParser.
 * Identifies the document number of the NIE card
 */
public class NIECardDocumentNumberParser extends ESIDCardsParser {

    public NIECardDocumentNumberParser() {
    }

    @Override
    public List<String> getLines(DocumentRawData data) {
        List<String> newLines = new ArrayList<>();
        for(String line : getRawLines(data)){
            // The trimmed length must equal the nine characters of the pattern, so a kept line can
            // only match as a whole, for example "X12345678".
            if(line.trim().length()==9){
                newLines.add(line.trim());
            }
        }
        return newLines;
    }

    @Override
    public void parse(List<String> lines, IDDocument document) {
        if (lines.size() > 0 ) {
            setDocumentNumber(lines, document);
        }
    }

    /**
     * If no line matches, the last NOT_VALID set in the loop stands. The state changes only when
     * at least one line is passed in, because parse skips an empty list.
     */
    protected void setDocumentNumber(List<String> lines, IDDocument document) {
        for (String line : lines) {
            Pattern p = Pattern.compile("[A-Z]{1}[0-9]{8}");
            Matcher m = p.matcher(line);
            if (m.find()) {
                String documentNumber = line.substring(m.start(),m.end());
                // The character class covers comma through period (comma, hyphen, period), slash
                // and space.
                String stringWithoutSpaces = documentNumber.replaceAll("[,-./ ]", "");
                document.setDocumentNumber(stringWithoutSpaces);
                document.setValidationDocumentNumber(NorsaVioValidationState.VALID);
                break;
            } else {
                document.setValidationDocumentNumber(NorsaVioValidationState.NOT_VALID);
            }
        }
    }

    public NIECardDocumentNumberParser(IDDocumentCorrections idCardsCorrections){
        super(idCardsCorrections);
    }
}
