package com.renrolia.norsavio.document.ita.idcard;

import com.renrolia.norsavio.document.IDDocument;

/**
 * Italian identity card, paper version.
 */
public class ITAIDCardV1 extends IDDocument {
}
