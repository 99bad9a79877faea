/*
 * Uses the ESPIDCardV3 MRZ image section for this card unchanged.
 */
package com.renrolia.norsavio.document.esp.idcardv4.section;

import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3MRZImageSection;

public class ESPIDCardV4MRZImageSection extends ESPIDCardV3MRZImageSection {
}
