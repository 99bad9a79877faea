package com.renrolia.norsavio.document.ita.idcard;

import com.renrolia.norsavio.document.IDDocument;

/**
 * Italian identity card.
 */
public class ITAIDCard extends IDDocument {
}
