package com.renrolia.norsavio.document.pol;

import com.renrolia.norsavio.document.IDDocument;

/**
 * Polish identity card.
 */
public class POLIDCard extends IDDocument {
}
