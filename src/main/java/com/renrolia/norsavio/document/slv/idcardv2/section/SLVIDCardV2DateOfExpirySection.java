/*
 * Reuses SLVIDCardV1DateOfExpirySection unchanged for SLVIDCardV2, adding no behaviour of its own.
 */
package com.renrolia.norsavio.document.slv.idcardv2.section;

import com.renrolia.norsavio.document.slv.idcardv1.section.SLVIDCardV1DateOfExpirySection;

public class SLVIDCardV2DateOfExpirySection extends SLVIDCardV1DateOfExpirySection {
}
