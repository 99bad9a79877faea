/*
 * Machine-readable-zone parser for a TD1-format identity card that takes the shared TD1 logic and
 * overrides only the points that differ. It marks the document number as not purely numeric and
 * leaves every optional-data, line-3 parse and compose hook empty. A name/surname corrector can be
 * set through the constructor or the setter.
 */
package com.renrolia.norsavio.document.gbr.idcard.parser;

import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZTD1Parser;

public class GBRIDCardMRZParser  extends IDDocumentMRZTD1Parser {
    public GBRIDCardMRZParser() {
        super();
    }

    /**
     * Corrector injected through the one-argument constructor or the setter; it stays null when
     * the no-argument constructor is used.
     */
    private NameSurnameCorrector nameSurnameCorrector;

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    public GBRIDCardMRZParser(NameSurnameCorrector nameSurnameCorrector) {
        super();
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Returning false tells the TD1 base parser that the document number may hold characters other
     * than digits.
     */
    @Override
    protected boolean isDocumentNumberNumeric() {
        return false;
    }


    @Override
    protected void parseOptionalDataElementsInLine1(IDDocumentHelper documentHelper, String line) {

    }

    @Override
    protected void parseOptionalDataElementsInLine2(IDDocumentHelper documentHelper, String line) {

    }

    @Override
    protected void parseLine3(IDDocumentHelper documentHelper, String line){
    }

    /**
     * Likewise, nothing is appended to either MRZ line when composing.
     */
    @Override
    protected void composeOptionalDataElementsInLine1(IDDocumentHelper documentHelper, String compDocNumber, StringBuffer sbMRZL1){
    }

    @Override
    protected void composeOptionalDataElementsInLine2(IDDocumentHelper documentHelper, String compDocNumber, StringBuffer sbMRZL2){
    }

}
