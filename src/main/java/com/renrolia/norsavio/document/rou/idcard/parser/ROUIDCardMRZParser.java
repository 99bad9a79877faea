package com.renrolia.norsavio.document.rou.idcard.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD2;
import com.renrolia.norsavio.tools.DocumentRawData;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * Romanian ID Card MRZ section parser.
 */
public class ROUIDCardMRZParser extends MRZParser {

    @Setter
    @Getter
    private NameSurnameCorrector nameSurnameCorrector;

    public ROUIDCardMRZParser() {
    }

    public ROUIDCardMRZParser(final NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * @param documentRawData Raw document
     * @return List of lines separated by a specific condition
     */
    @Override
    public List<String> getLines(final DocumentRawData documentRawData) {
        List<String> lines = new ArrayList<String>();
        for (String lineIn : getRawLines(documentRawData)) {
            // Spaces are removed before the length check so that OCR gaps inside an MRZ line don't
            // push it under 36 characters, the TD2 line length.
            lineIn = lineIn.replace(" ", "");
            // Shorter lines are dropped. Lines longer than 36 are kept, and the TD2 parser
            // receives them as they are.
            if (lineIn.length() >= 36) {
                lines.add(lineIn);
            }
        }
        return lines;
    }

    /**
     * @param lines           List of lines obtained in primary parse process.
     * @param documentHelper Place where save parsed data.
     */
    @Override
    public void parse(final List<String> lines, final IDDocument documentHelper) {
        // Any exception is printed and swallowed, including a ClassCastException when
        // documentHelper is not an IDDocumentHelper. Parsing then ends without reporting an error.
        try {
            MRZParserTD2.parseMRZTD2((IDDocumentHelper) documentHelper, lines);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
