/*
 * Deprecated ID document type with no members of its own.
 */
package com.renrolia.norsavio.document.passport;

import com.renrolia.norsavio.document.IDDocument;

@Deprecated
public class Passport extends IDDocument {

}
