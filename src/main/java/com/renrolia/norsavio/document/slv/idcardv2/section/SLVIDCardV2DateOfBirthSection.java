/*
 * Reuses SLVIDCardV1DateOfBirthSection unchanged for SLVIDCardV2, adding no behaviour of its own.
 */
package com.renrolia.norsavio.document.slv.idcardv2.section;

import com.renrolia.norsavio.document.slv.idcardv1.section.SLVIDCardV1DateOfBirthSection;

public class SLVIDCardV2DateOfBirthSection extends SLVIDCardV1DateOfBirthSection {
}
