/*
 * Second-level administrative-division parser: it reads and compares the helper's second-level
 * value and distance and corrects that value using the document's nationality. The document must
 * also be an IDDocumentHelper, otherwise a ClassCastException is thrown.
 */
package com.renrolia.norsavio.document;

public abstract class IDDocumentSecondLevelParser extends IDDocumentAdministrativeDivisionParser {

  @Override
  public void doSpecificFieldCorrection(IDDocument document, String value) {
    IDDocumentHelper helper = (IDDocumentHelper) document;
    getAdministrativeDivisionCorrector().secondLevelCorrection(helper,
        value, getMinDistanceToAcceptCorrection(helper), document.getNationality());
  }

  @Override
  public int getSpecificFieldDistance(IDDocumentHelper helper) {
    return helper.getDistances().getAdSecondLevelDistance();
  }

  @Override
  public String getSpecificFieldValue(IDDocumentHelper helper) {
    return helper.getAdSecondLevel();
  }
}
