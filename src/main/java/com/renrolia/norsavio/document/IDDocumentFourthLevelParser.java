/*
 * Corrects a document's fourth-level administrative division by passing the OCR line to the
 * corrector. When the wrapped document has a second-level value, that value narrows the
 * correction. The field distance and current value come from the helper, which the base class uses
 * to cap the edit distance and to see whether the correction changed anything.
 */
package com.renrolia.norsavio.document;

abstract public class IDDocumentFourthLevelParser extends IDDocumentAdministrativeDivisionParser {

    @Override
    public void doSpecificFieldCorrection(IDDocument document, String line) {
        IDDocumentHelper documentHelper = (IDDocumentHelper) document;
        // The second-level value is read from the wrapped document, while nationality is read from
        // the helper passed in.
        if (getSecondLevelValue(documentHelper.getDocument()) != null) {
            correctFourthLevelUsingSecondLevel(document, line, documentHelper);
        } else {
            correctFourthLevelWithoutSecondLevel(document, line, documentHelper);
        }
    }

    private void correctFourthLevelUsingSecondLevel(IDDocument document, String line, IDDocumentHelper documentHelper) {
        // getSecondLevelValue is called again here, so it should return the same value as in the
        // check above.
        getAdministrativeDivisionCorrector().fourthLevelCorrection(
                documentHelper,
                line,
                getMinDistanceToAcceptCorrection(documentHelper),
                document.getNationality(),
                getSecondLevelValue(documentHelper.getDocument())
        );
    }

    private void correctFourthLevelWithoutSecondLevel(IDDocument document, String line, IDDocumentHelper documentHelper) {
        getAdministrativeDivisionCorrector().fourthLevelCorrection(
                documentHelper,
                line,
                getMinDistanceToAcceptCorrection(documentHelper),
                document.getNationality()
        );
    }

    @Override
    public int getSpecificFieldDistance(IDDocumentHelper documentHelper) {
        // Base class caps this distance at 4 before passing it as the correction threshold.
        return documentHelper.getDistances().getAdFourthLevelDistance();

    }

    @Override
    public String getSpecificFieldValue(IDDocumentHelper documentHelper) {
        // Base class compares this value before and after correction to see whether anything
        // changed.
        return documentHelper.getAdFourthLevel();
    }

    abstract public String getSecondLevelValue(IDDocument document);


}
