package com.renrolia.norsavio.document.gbr;

import com.renrolia.norsavio.document.IDDocument;

/**
 * British identity card.
 */
public class GBRIDCard extends IDDocument {
}
