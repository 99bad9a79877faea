/*
 * Holds the outcome of the scan-process validation: whether the process ran, an overall result
 * string and the names of the validations that failed. The default constructor marks it as
 * disabled and NOT_CHECKED. The three-argument constructor stores caller values as given.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioValidationState;

import java.util.List;

public class ResultScanProcessValidation {
  /**
   * Name under which this object is stored.
   */
  public static String SCAN_PROCESS_VALIDATION_RESULT_NAME = "scanProcessValidationObject";
  private boolean enabledProcess;
  /**
   * Stays null after the default constructor; callers must handle a null list, not only an empty
   * one.
   */
  private List<String> scanProcessFailedValidations;
  /**
   * Held as a string, not as the NorsaVioValidationState enum.
   */
  private String scanProcessValidationResult;
  


  public boolean isEnabledProcess() {
    return enabledProcess;
  }

  public List<String> getScanProcessFailedValidations() {
    return scanProcessFailedValidations;
  }

  public String getScanProcessValidationResult() {
    return scanProcessValidationResult;
  }

  public void setEnabledProcess(boolean enabledProcess) {
    this.enabledProcess = enabledProcess;
  }

  public void setScanProcessFailedValidations(List<String> scanProcessFailedValidations) {
    this.scanProcessFailedValidations = scanProcessFailedValidations;
  }

  public void setScanProcessValidationResult(String scanProcessValidationResult) {
    this.scanProcessValidationResult = scanProcessValidationResult;
  }

  /**
   * Defaults to a disabled process whose result is the NOT_CHECKED state's string form.
   */
  public ResultScanProcessValidation() {
    this.enabledProcess = false;
    this.scanProcessValidationResult = NorsaVioValidationState.NOT_CHECKED.toString();
  }

  /**
   * Stores the list reference as given, so later changes to that list show through this object.
   */
  public ResultScanProcessValidation(boolean enabledProcess, String scanProcessValidationResult,
      List<String> scanProcessFailedValidations) {
    this.enabledProcess = enabledProcess;
    this.scanProcessValidationResult = scanProcessValidationResult;
    this.scanProcessFailedValidations = scanProcessFailedValidations;
  }
}
