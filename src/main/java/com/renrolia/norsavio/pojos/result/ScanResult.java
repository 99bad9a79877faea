/*
 * Holds the outcome of one scan: a success flag, an error reason and the resulting ResultIDCard.
 * All fields start as null or false until the setters fill them.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;

public class ScanResult {

  private String errorReason;

  /**
   * May hold any ResultIDCard subtype, such as a TD1, TD2 or passport result.
   */
  private ResultIDCard resultIDCard;

  private NorsaVioDocumentSide sideNotDetected;

  /**
   * Defaults to false, so a ScanResult that is never updated reads as a failure.
   */
  private boolean success;

  public String getErrorReason() {
    return errorReason;
  }

  public ResultIDCard getResultIDCard() {
    return resultIDCard;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setErrorReason(String errorReason) {
    this.errorReason = errorReason;
  }

  public void setResultIDCard(ResultIDCard resultIDCard) {
    this.resultIDCard = resultIDCard;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

}
