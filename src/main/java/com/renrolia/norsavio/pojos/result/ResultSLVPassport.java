/*
 * Holds the passport-specific back-side fields (date and authority of issuing, place of birth,
 * validation of the issuing date) in a SLVPassport, on top of the common back fields handled by
 * ResultIDCard. Data enters in three ways: the detection constructor, fillDocumentWithBackSide
 * from an earlier reading, or fillWithJSONObject from serialized JSON.
 * appendSpecificFields2JsonDocument writes these four fields out under the FIELD_ keys.
 * fillWithJSONObject reads the same keys back.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.slv.passport.SLVPassport;
import org.json.simple.JSONObject;

import java.util.HashMap;

public class ResultSLVPassport extends ResultIDCard {
  /**
   * JSON keys shared by appendSpecificFields2JsonDocument and fillWithJSONObject, so renaming one
   * changes both the written and the read form.
   */
  public static String FIELD_DATE_OF_ISSUING = "dateOfIssuing";
  public static String FIELD_ISSUING_AUTHORITY = "issuingAuthority";
  public static String FIELD_PLACE_OF_BIRTH = "placeOfBirth";
  public static String FIELD_VALIDATION_DATE_OF_ISSUING = "validationDateOfIssuing";
  /**
   * Starts as an empty SLVPassport, so getDocument() is never null unless setDocument(null) is
   * called.
   */
  private SLVPassport document = new SLVPassport();
 
  @Override
  public void appendSpecificFields2JsonDocument(JSONObject document) {
    document.put(FIELD_DATE_OF_ISSUING, getDocument().getDateOfIssuing());
    document.put(FIELD_PLACE_OF_BIRTH, getDocument().getPlaceOfBirth());
    document.put(FIELD_ISSUING_AUTHORITY, getDocument().getIssuingAuthority());
    // A missing validation is written as the NOT_CHECKED string rather than null, so the JSON
    // always carries a state value for this key.
    if(getDocument().getValidationDateOfIssuing() == null) {
      document.put(FIELD_VALIDATION_DATE_OF_ISSUING, NorsaVioValidationState.NOT_CHECKED.toString());
    } else {
      document.put(FIELD_VALIDATION_DATE_OF_ISSUING, getDocument().getValidationDateOfIssuing().toString());
    }
  }

  @Override
  public void fillDocumentWithBackSide(IDDocument previousIDDocument) {
    // Common back fields are copied by the parent first; the passport fields below are copied only
    // when the earlier document is itself a SLVPassport, so a wrapping IDDocumentHelper leaves
    // them untouched here.
    super.fillDocumentWithBackSide(previousIDDocument);
    if (previousIDDocument instanceof SLVPassport) {
      SLVPassport previousSLVPassport = (SLVPassport) previousIDDocument;
      document.setDateOfIssuing(previousSLVPassport.getDateOfIssuing());
      document.setPlaceOfBirth(previousSLVPassport.getPlaceOfBirth());
      document.setIssuingAuthority(previousSLVPassport.getIssuingAuthority());
      document.setValidationDateOfIssuing(previousSLVPassport.getValidationDateOfIssuing());
    }
  }

  /**
   * Leaves the document as the empty SLVPassport from the field initializer.
   */
  public ResultSLVPassport() {
    
  }

  public void setDocument(SLVPassport document) {
    this.document = document;
  }

  public SLVPassport getDocument() {
    return document;
  }

  /**
   * Fills passport fields only for a BACK side; a FRONT side, a null document or a document that
   * is neither helper nor SLVPassport leaves the result empty.
   */
  public ResultSLVPassport(IDDocument idCardDetected, NorsaVioDocumentSide sideDetected) {
    
    if (idCardDetected != null) {
      SLVPassport auxSLVPassport = null;
      // The helper's wrapped document must be a SLVPassport, otherwise this cast throws
      // ClassCastException.
      if (idCardDetected instanceof IDDocumentHelper) {
        auxSLVPassport = (SLVPassport) ((IDDocumentHelper) idCardDetected).getDocument();
      } else if (idCardDetected instanceof SLVPassport) {
        auxSLVPassport = (SLVPassport) idCardDetected;
      }
      if (auxSLVPassport != null) {
        if (sideDetected == NorsaVioDocumentSide.BACK) {
          // Common fields are read from the document as passed in (possibly the helper), while the
          // specific fields come from the unwrapped passport.
          fillCommonBackFields(idCardDetected);
          getDocument().setDateOfIssuing(auxSLVPassport.getDateOfIssuing());
          getDocument().setPlaceOfBirth(auxSLVPassport.getPlaceOfBirth());
          getDocument().setIssuingAuthority(auxSLVPassport.getIssuingAuthority());
          getDocument().setValidationDateOfIssuing(auxSLVPassport.getValidationDateOfIssuing());
        }
      }
    } 
  }

  @Override
  public void fillWithJSONObject(JSONObject jsonDocument, IDDocument result) {
    // The map returned by the parent supplies the raw back-side strings; the specific values are
    // then set on result only if it is a SLVPassport.
    HashMap<String, String> backSideData = fillCommonBackFieldsWithJSONObject(result, jsonDocument);
    if (result instanceof SLVPassport) {
      SLVPassport auxSLVPassport = (SLVPassport) result;
      auxSLVPassport.setIssuingAuthority(backSideData.get(FIELD_ISSUING_AUTHORITY));
      auxSLVPassport.setPlaceOfBirth(backSideData.get(FIELD_PLACE_OF_BIRTH));
      auxSLVPassport.setDateOfIssuing(backSideData.get(FIELD_DATE_OF_ISSUING));
      // Turns the state string stored under this key back into a NorsaVioValidationState.
      auxSLVPassport.setValidationDateOfIssuing(NorsaVioValidationState.getNorsaVioValidationState(backSideData.get(FIELD_VALIDATION_DATE_OF_ISSUING)));
    }
  }
}
