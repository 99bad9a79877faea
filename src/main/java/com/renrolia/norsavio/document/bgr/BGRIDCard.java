package com.renrolia.norsavio.document.bgr;

import com.renrolia.norsavio.document.IDDocument;

/**
 * Bulgarian identity card.
 */
public class BGRIDCard extends IDDocument {
}
