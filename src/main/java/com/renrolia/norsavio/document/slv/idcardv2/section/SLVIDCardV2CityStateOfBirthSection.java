/*
 * Reuses SLVIDCardV1CityStateOfBirthSection unchanged for SLVIDCardV2, adding no behaviour of its
 * own.
 */
package com.renrolia.norsavio.document.slv.idcardv2.section;

import com.renrolia.norsavio.document.slv.idcardv1.section.SLVIDCardV1CityStateOfBirthSection;

public class SLVIDCardV2CityStateOfBirthSection extends SLVIDCardV1CityStateOfBirthSection {
}
