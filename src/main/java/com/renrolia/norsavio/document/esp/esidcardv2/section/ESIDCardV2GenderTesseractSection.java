package com.renrolia.norsavio.document.esp.esidcardv2.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

/**
 * Class representing the gender section of the DNI-E document.
 * In this section the gender of the card holder is (if it exists) contained
 */
public class ESIDCardV2GenderTesseractSection extends IDDocumentTextSection {


    /**
     * Parses the lines of this section into the document if no gender has been found yet
     *
     * @param iDDocument      document being analized
     * @param sectionTextData list of lines extracted in this section
     * @param iteration       current iteration of the analysis processor
     * @return <code>true</code> if the section is successfully analyzed, <code>false</code> otherwise
     */
    @Override
    public boolean correct(IDDocument iDDocument, List<String> sectionTextData, int iteration) {
        // The cast comes before any check, so a document that is not an ESIDCard2 throws
        // ClassCastException outside the try block.
        ESIDCard2 eSIDCard = (ESIDCard2) iDDocument;
        // A gender found earlier short-circuits the call. It returns true without parsing, so this
        // section never parses again once a gender is set.
        boolean isSuccessfullAnalyzed = !StringUtils.isEmpty(eSIDCard.getFront().getGender());

        // Only if there is data to parse
        if (sectionTextData != null && sectionTextData.size() > 0 && !isSuccessfullAnalyzed) {
            try {
                // Call to the parser to obtain the necessary data
                getParser().parse(sectionTextData, iDDocument);
                isSuccessfullAnalyzed = !StringUtils.isEmpty(eSIDCard.getFront().getGender());
            } catch (Exception e) {
                // Parser failures are logged and swallowed, leaving the result false.
                LOG.warn("Error parsing " + this.getFieldName() + " section of " +
                        iDDocument.getDocumentType().toString() +  " document. Cause = " + e.getMessage());
            }
        }

        return isSuccessfullAnalyzed;
    }
}
