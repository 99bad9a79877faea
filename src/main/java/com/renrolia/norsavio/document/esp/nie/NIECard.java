package com.renrolia.norsavio.document.esp.nie;

import com.renrolia.norsavio.document.esp.ESPIDCard;

/**
 * Structure containing results from the scanned NIE front and back.
 * DEPRECATED: Use NIECard2 instead.
 */
@Deprecated
public class NIECard extends ESPIDCard {
}
