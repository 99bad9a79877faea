/*
 * Result type for TD1 cards, with no fields of its own beyond the common ones. The detection
 * constructor copies common back fields for a BACK side, or only the two front photocopy values
 * for a FRONT side. JSON reading delegates to the parent, and JSON writing adds nothing.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.td1.TD1IDCard;
import org.json.simple.JSONObject;

public class ResultTD1IDCard extends ResultIDCard {
  /**
   * Starts as an empty TD1IDCard, so front-side setters in the constructor always have a target.
   */
  private TD1IDCard document = new TD1IDCard();
  
  public ResultTD1IDCard() {
    super();
  }

  @Override
  public void fillWithJSONObject(JSONObject jsonDocument, IDDocument result) {
    // The map of back-side values returned by the parent is not used, as TD1 has no extra fields.
    this.fillCommonBackFieldsWithJSONObject(result, jsonDocument);
  }

  @Override
  public void appendSpecificFields2JsonDocument(JSONObject jsonDocument) {
  }

  public void setDocument(TD1IDCard document) {
    this.document = document;
  }

  public TD1IDCard getDocument() {
    return document;
  }

  /**
   * A null document or a side other than BACK or FRONT leaves the card empty.
   */
  public ResultTD1IDCard(IDDocument idCardDetected, NorsaVioDocumentSide sideDetected) {
    if (idCardDetected != null) {
      if (sideDetected == NorsaVioDocumentSide.BACK) {
        this.fillCommonBackFields(idCardDetected);
      } else if (sideDetected == NorsaVioDocumentSide.FRONT) {
        getDocument().setValidationFrontPhotocopyScore(idCardDetected.getValidationFrontPhotocopyScore());
        getDocument().setValidationFrontNotPhotocopy(idCardDetected.getValidationFrontNotPhotocopy());
      }
    }
  }

}
