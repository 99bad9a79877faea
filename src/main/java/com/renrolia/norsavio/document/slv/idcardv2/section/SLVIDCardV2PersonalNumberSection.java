/*
 * Reuses SLVIDCardV1PersonalNumberSection unchanged for SLVIDCardV2, adding no behaviour of its
 * own.
 */
package com.renrolia.norsavio.document.slv.idcardv2.section;

import com.renrolia.norsavio.document.slv.idcardv1.section.SLVIDCardV1PersonalNumberSection;

public class SLVIDCardV2PersonalNumberSection extends SLVIDCardV1PersonalNumberSection {
}
