/*
 * Builds a TD2 card result, mainly from a front-side reading. fillDocumentWithFrontSide merges an
 * earlier document into the held TD2IDCard. Names and surnames replace the held ones only when the
 * parent's frontNameIsBetter or frontSurnameIsBetter says so. Other identity fields fill only
 * empty slots. The MRZ and its check results are always copied from the incoming document. The
 * detection constructor runs this merge for FRONT sides and adds the photocopy scores. JSON
 * reading uses only the parent's common back fields, and JSON writing adds nothing.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.td2.TD2IDCard;
import org.json.simple.JSONObject;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

public class ResultTD2IDCard extends ResultIDCard {
  /**
   * Used only for debug traces of front-side and JSON filling.
   */
  static final Logger LOG = LoggerFactory.getLogger(ResultTD2IDCard.class);
  private TD2IDCard document = new TD2IDCard();

  @Override
  public void fillDocumentWithBackSide(IDDocument previousIDDocument) {
    // Only the parent's back-side copy runs; TD2 has no extra back fields.
    super.fillDocumentWithBackSide(previousIDDocument);
  }

  @Override
  public void fillDocumentWithFrontSide(IDDocument previousIDDocument) {
    // The parent fills its own part first; the merge below then works on this class's TD2IDCard.
    super.fillDocumentWithFrontSide(previousIDDocument);

    TD2IDCard docToCompare = null;
    if (previousIDDocument instanceof TD2IDCard) {
      docToCompare = (TD2IDCard) previousIDDocument;
    } else if (previousIDDocument instanceof IDDocumentHelper) {
      // The wrapped document must be a TD2IDCard or this cast throws ClassCastException. The
      // fields below are copied from the helper onto that wrapped object, so the object itself is
      // changed, not a copy.
      docToCompare = (TD2IDCard) ((IDDocumentHelper) previousIDDocument).getDocument();
      docToCompare.setGender(previousIDDocument.getGender());
      docToCompare.setIssuingState(previousIDDocument.getIssuingState());
      docToCompare.setNationality(previousIDDocument.getNationality());
      docToCompare.setDocumentNumber(previousIDDocument.getDocumentNumber());
      docToCompare.setDateOfBirth(previousIDDocument.getDateOfBirth());
      docToCompare.setDateOfExpiry(previousIDDocument.getDateOfExpiry());
      docToCompare.setName(previousIDDocument.getName());
      docToCompare.setSurname(previousIDDocument.getSurname());
      docToCompare.setMrz(previousIDDocument.getMrz());
      docToCompare.setFirstSurname(previousIDDocument.getFirstSurname());
    } else {
      docToCompare = null;
    }

    if (docToCompare != null) {
      LOG.debug("Filling document with front side information.");

      // Names are replaced by quality judgment, not by emptiness, so a filled held value can still
      // be overwritten by a better one.
      if (frontNameIsBetter(getDocument().getName(), docToCompare.getName())) {
        getDocument().setName(docToCompare.getName());
      }
      if (frontSurnameIsBetter(getDocument().getSurname(), docToCompare.getSurname())) {
        getDocument().setSurname(docToCompare.getSurname());
      }
      // First and second surname use the same comparison as the full surname.
      if (frontSurnameIsBetter(getDocument().getFirstSurname(), docToCompare.getFirstSurname())) {
        getDocument().setFirstSurname(docToCompare.getFirstSurname());
      }
      if (frontSurnameIsBetter(getDocument().getSecondSurname(), docToCompare.getSecondSurname())) {
        getDocument().setSecondSurname(docToCompare.getSecondSurname());
      }

      // These fields only fill gaps: an existing non-empty value is kept even if the incoming one
      // differs. For example, held nationality "" and incoming "ESP" gives "ESP", while held "FRA"
      // stays "FRA".
      if (isEmpty(getDocument().getNationality()) && !isEmpty(docToCompare.getNationality())) {
        getDocument().setNationality(docToCompare.getNationality());
      }
      if (isEmpty(getDocument().getGender()) && !isEmpty(docToCompare.getGender())) {
        getDocument().setGender(docToCompare.getGender());
      }
      if (isEmpty(getDocument().getDateOfExpiry()) && !isEmpty(docToCompare.getDateOfExpiry())) {
        getDocument().setDateOfExpiry(docToCompare.getDateOfExpiry());
      }
      if (isEmpty(getDocument().getDateOfBirth()) && !isEmpty(docToCompare.getDateOfBirth())) {
        getDocument().setDateOfBirth(docToCompare.getDateOfBirth());
      }
      if (isEmpty(getDocument().getDocumentNumber()) && !isEmpty(docToCompare.getDocumentNumber())) {
        getDocument().setDocumentNumber(docToCompare.getDocumentNumber());
      }
      if (isEmpty(getDocument().getMrz()) && !isEmpty(docToCompare.getMrz())) {
        getDocument().setMrz(docToCompare.getMrz());
      }
      if (isEmpty(getDocument().getIssuingState()) && !isEmpty(docToCompare.getIssuingState())) {
        getDocument().setIssuingState(docToCompare.getIssuingState());
      }
      // The MRZ is then set from the incoming document whatever the empty check above decided, and
      // this reads previousIDDocument (possibly the helper) rather than docToCompare.
      getDocument().setMrz(previousIDDocument.getMrz());

      // Check results are always taken from the incoming document, so they describe the MRZ just
      // stored.
      getDocument().setValidationMRZCheckDocumentNumber(previousIDDocument.getValidationMRZCheckDocumentNumber());
      getDocument().setValidationMRZCheckPersonalNumber(previousIDDocument.getValidationMRZCheckPersonalNumber());
      getDocument().setValidationMRZCheckDateOfBirth(previousIDDocument.getValidationMRZCheckDateOfBirth());
      getDocument().setValidationMRZCheckDateOfExpiry(previousIDDocument.getValidationMRZCheckDateOfExpiry());
      getDocument().setValidationMRZCheckComposite(previousIDDocument.getValidationMRZCheckComposite());
      getDocument().setValidationMRZ(previousIDDocument.getValidationMRZ());
    }
  }

  @Override
  public void fillDocumentWithPreviousBackSide(IDDocument previousIDDocument) {
    // A null earlier document is ignored instead of being passed to the back-side copy.
    if (previousIDDocument != null) {
      this.fillDocumentWithBackSide(previousIDDocument);
    }
  }

  @Override
  public void appendSpecificFields2JsonDocument(JSONObject document) {
  }

  @Override
  public void fillWithJSONObject(JSONObject jsonDocument, IDDocument result) {
    LOG.debug("Filling document with json information.");
    this.fillCommonBackFieldsWithJSONObject(result, jsonDocument);
  }

  public void setDocument(TD2IDCard document) {
    this.document = document;
  }

  public TD2IDCard getDocument() {
    return document;
  }

  public ResultTD2IDCard() {
    super();
  }

  /**
   * Only a FRONT reading fills anything; BACK or null input gives an empty card.
   */
  public ResultTD2IDCard(IDDocument idCardDetected, NorsaVioDocumentSide sideDetected) {
    if (idCardDetected != null && sideDetected == NorsaVioDocumentSide.FRONT) {
      this.fillDocumentWithFrontSide(idCardDetected);
      // Photocopy values are read from the document as passed, not from a wrapped TD2IDCard.
      getDocument().setValidationFrontPhotocopyScore(idCardDetected.getValidationFrontPhotocopyScore());
      getDocument().setValidationFrontNotPhotocopy(idCardDetected.getValidationFrontNotPhotocopy());
    }
  }

}
