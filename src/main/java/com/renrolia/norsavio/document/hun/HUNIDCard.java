package com.renrolia.norsavio.document.hun;

import com.renrolia.norsavio.document.IDDocument;

/**
 * Hungarian identity card.
 */
public class HUNIDCard extends IDDocument {
}
