/*
 * Reads the two-line TD2 machine-readable zone of this ID card. getLines keeps only lines that are
 * exactly 36 characters long once spaces are removed, and parse hands them to the shared TD2
 * parser. Gender is forced to "<" while that parser runs. Afterwards gender is cleared and its
 * validation is marked NOT_CHECKED on both the normal and the exception path.
 */
package com.renrolia.norsavio.document.deu.idcardv1.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.MRZParser;
import com.renrolia.norsavio.document.iddocumentmrz.parser.MRZParserTD2;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

public class DEUIDCardV1MRZParser extends MRZParser {

    private NameSurnameCorrector nameSurnameCorrector;

    /**
     * The corrector is only stored here and exposed through the getter. The no-argument
     * constructor leaves it null until setNameSurnameCorrector is called.
     */
    public DEUIDCardV1MRZParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    public DEUIDCardV1MRZParser(){
        super();
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    /**
     * The cast requires an IDDocumentHelper. Any exception, a failed cast included, is printed and
     * swallowed. The gender reset is then repeated only if the document really is a helper.
     */
    @Override
    public void parse(List<String> lines, IDDocument document) {
        try{
            IDDocumentHelper documentHelper = (IDDocumentHelper) document;
            documentHelper.setGender("<");
            MRZParserTD2.parseMRZTD2(documentHelper, lines);
            documentHelper.setGender(null);
            documentHelper.setValidationGender(NorsaVioValidationState.NOT_CHECKED);
        }catch (Exception e){
            e.printStackTrace();
            if (document instanceof IDDocumentHelper) {
                IDDocumentHelper documentHelper = (IDDocumentHelper) document;
                documentHelper.setGender(null);
                documentHelper.setValidationGender(NorsaVioValidationState.NOT_CHECKED);
            }
        }
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> rawLines = this.getRawLines(documentRawData);
        List<String> lines = new ArrayList<String>();
        String line;
        for (String line_: rawLines) {
            line = line_.replace(" ", "").trim();
            // 36 characters is the TD2 line length, so a line with a lost or extra character is
            // dropped rather than realigned.
            if (line.length() == 36) {
                lines.add(line);
            }
        }

        return lines;
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }
}
