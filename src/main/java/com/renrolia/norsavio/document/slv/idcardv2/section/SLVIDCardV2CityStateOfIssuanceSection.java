/*
 * Reuses SLVIDCardV1CityStateOfIssuanceSection unchanged for SLVIDCardV2, adding no fields or
 * overrides.
 */
package com.renrolia.norsavio.document.slv.idcardv2.section;

import com.renrolia.norsavio.document.slv.idcardv1.section.SLVIDCardV1CityStateOfIssuanceSection;

public class SLVIDCardV2CityStateOfIssuanceSection extends SLVIDCardV1CityStateOfIssuanceSection {
}
