/*
 * Empty NIECard subclass that adds no fields or behaviour of its own.
 */
package com.renrolia.norsavio.document.esp.nie;

public class ESPResidencePermitV1 extends NIECard {
}
