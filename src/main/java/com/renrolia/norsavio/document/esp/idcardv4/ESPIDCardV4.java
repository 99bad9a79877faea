/*
 * Subclass of ESPIDCardV3 that declares no members of its own.
 */
package com.renrolia.norsavio.document.esp.idcardv4;

import com.renrolia.norsavio.document.esp.idcardv3.ESPIDCardV3;

public class ESPIDCardV4  extends ESPIDCardV3 {
}
