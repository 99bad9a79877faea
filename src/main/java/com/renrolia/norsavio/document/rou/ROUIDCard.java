package com.renrolia.norsavio.document.rou;

import com.renrolia.norsavio.document.IDDocument;

/**
 * Romanian identity card.
 */
public class ROUIDCard extends IDDocument {
}
