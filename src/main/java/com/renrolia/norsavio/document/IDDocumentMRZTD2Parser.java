/*
 * Handles two-line, 36-character TD2 zones. getLines keeps raw lines that are exactly 36
 * characters once spaces are removed. parse hands exactly two such lines to MRZParserTD2 and then
 * marks the helper's ICAO type as TD2. The field work happens in MRZParserTD2, while the abstract
 * hooks mirror those of the TD1 parser for subclasses.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD2;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides TD2 (as defined in the <i>MRZ Specification</i>) parsing.
 */
public abstract class IDDocumentMRZTD2Parser extends MRZParser {

    public IDDocumentMRZTD2Parser() {
    }

    public IDDocumentMRZTD2Parser(IDDocumentCorrections idDocumentCorrections) {
        super(idDocumentCorrections);
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> result = new ArrayList<>();

        for (String rawLine : getRawLines(documentRawData)) {
            rawLine = rawLine.replace(" ", "");
            if (rawLine.length() == 36) {
                result.add(rawLine);
            }
        }

        return result;
    }

    @Override
    public void parse(List<String> mrzLines, IDDocument document) {
        // Documents that are not IDDocumentHelper instances are ignored.
        if (document instanceof IDDocumentHelper) {
            IDDocumentHelper documentHelper = (IDDocumentHelper)document;
            // Any parsing exception is printed and swallowed, so a failed parse leaves the ICAO
            // type unset rather than propagating.
            try {
                if (mrzLines.size() == 2 && mrzLines.get(0).length() == 36) {
                    MRZParserTD2.parseMRZTD2(documentHelper, mrzLines);
                    documentHelper.setIcaoDocumentType(NorsaVioDocumentType.TD2.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected abstract void composeOptionalDataElementsInLine1(IDDocumentHelper idDocumentHelper, String mrz_line_1, StringBuffer line1);

    protected abstract void composeOptionalDataElementsInLine2(IDDocumentHelper idDocumentHelper, String mrz_line_2, StringBuffer line2);

    protected abstract void parseOptionalDataElementsInLine2(IDDocumentHelper idDocumentHelper, String mrzLine2);

    protected abstract void parseLine3(IDDocumentHelper idDocumentHelper, String mrzLine3);

    protected abstract void parseOptionalDataElementsInLine1(IDDocumentHelper idDocumentHelper, String mrzLine1);
}
