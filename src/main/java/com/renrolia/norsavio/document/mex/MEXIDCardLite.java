package com.renrolia.norsavio.document.mex;

/**
 * Mexican voter card read in its reduced form.
 */
public class MEXIDCardLite extends MEXIDCard {
}
