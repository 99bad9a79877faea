/*
 * Second card version that reuses the first version's card model unchanged.
 */
package com.renrolia.norsavio.document.slv.idcardv2;

import com.renrolia.norsavio.document.svl.idcardv1.SLVIDCardV1;

public class SLVIDCardV2 extends SLVIDCardV1 {
}
