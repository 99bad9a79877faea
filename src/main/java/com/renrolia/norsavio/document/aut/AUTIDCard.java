package com.renrolia.norsavio.document.aut;

import com.renrolia.norsavio.document.IDDocument;

/**
 * Austrian identity card.
 */
public class AUTIDCard extends IDDocument {
}
