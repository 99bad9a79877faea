/*
 * Adds nothing to ResultSLVIDCardV1: both constructors pass their arguments straight up, so all
 * filling and JSON behavior is inherited.
 */
package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.document.IDDocument;

public class ResultSLVIDCardV2 extends ResultSLVIDCardV1 {

  public ResultSLVIDCardV2() {
    super();
  }
  
  public ResultSLVIDCardV2(IDDocument idCardDetected, NorsaVioDocumentSide sideDetected) {
    super(idCardDetected, sideDetected);
  }

}
