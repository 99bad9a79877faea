/*
 * Uses the ESPIDCardV3 MRZ section for this card, adding nothing.
 */
package com.renrolia.norsavio.document.esp.idcardv4.section;

import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3MRZSection;

public class ESPIDCardV4MRZSection extends ESPIDCardV3MRZSection {
}
