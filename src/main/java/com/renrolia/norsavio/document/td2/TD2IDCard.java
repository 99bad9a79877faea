package com.renrolia.norsavio.document.td2;

import com.renrolia.norsavio.document.IDDocument;

/**
 * Any identity document with a two-line (TD2) MRZ.
 */
public class TD2IDCard extends IDDocument {
}
