/*
 * Parses passport MRZ text by keeping raw lines of at least 44 characters once spaces are removed,
 * then passing them to the shared TD3 parser. The name corrector is held and exposed through
 * accessors, but parse does not use it.
 */
package com.renrolia.norsavio.document.passport.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentCorrections;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD3;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

public class CountryPassportMRZParser extends MRZParser {

    private NameSurnameCorrector nameSurnameCorrector;

    public CountryPassportMRZParser(IDDocumentCorrections iDDocumentCorrections) {
        super(iDDocumentCorrections);
    }

    public CountryPassportMRZParser() {
        super();
    }

    public CountryPassportMRZParser(NameSurnameCorrector nameSurnameCorrector) {
        super();
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> outLines = new ArrayList<>();
        for(String rawLine : getRawLines(documentRawData)){
            rawLine = rawLine.replace(" ", "");
            // Shorter lines are dropped and longer ones are kept whole, so a 45-character read
            // still reaches the TD3 parser.
            if(rawLine.length() >= 44){
                outLines.add(rawLine);
            }
        }
        return outLines;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    public void parse(List<String> rawLines, IDDocument idDocument) {
        try {
            // The cast requires an IDDocumentHelper; any failure is printed and swallowed.
            MRZParserTD3.parseMRZTD3((IDDocumentHelper)idDocument, rawLines);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

}
