/*
 * Reuses SLVIDCardV1NameSurnameSection unchanged for SLVIDCardV2, adding no behaviour of its own.
 */
package com.renrolia.norsavio.document.slv.idcardv2.section;

import com.renrolia.norsavio.document.slv.idcardv1.section.SLVIDCardV1NameSurnameSection;

public class SLVIDCardV2NameSurnameSection extends SLVIDCardV1NameSurnameSection {
}
