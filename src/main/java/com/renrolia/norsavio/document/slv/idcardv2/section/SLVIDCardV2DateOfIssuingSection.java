/*
 * Reuses SLVIDCardV1DateOfIssuingSection unchanged for SLVIDCardV2, adding no behaviour of its
 * own.
 */
package com.renrolia.norsavio.document.slv.idcardv2.section;

import com.renrolia.norsavio.document.slv.idcardv1.section.SLVIDCardV1DateOfIssuingSection;

public class SLVIDCardV2DateOfIssuingSection extends SLVIDCardV1DateOfIssuingSection {
}
