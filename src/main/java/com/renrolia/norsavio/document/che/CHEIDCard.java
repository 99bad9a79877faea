package com.renrolia.norsavio.document.che;

import com.renrolia.norsavio.document.IDDocument;

/**
 * Swiss identity card.
 */
public class CHEIDCard extends IDDocument {
}
