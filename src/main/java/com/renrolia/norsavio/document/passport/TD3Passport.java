/*
 * Passport subtype for TD3 documents, adding no fields or behaviour.
 */
package com.renrolia.norsavio.document.passport;

public class TD3Passport extends Passport {



}
