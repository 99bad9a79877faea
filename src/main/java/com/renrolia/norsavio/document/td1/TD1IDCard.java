package com.renrolia.norsavio.document.td1;

import com.renrolia.norsavio.document.IDDocument;

/**
 * Any identity card with a three-line (TD1) MRZ.
 */
public class TD1IDCard extends IDDocument {
}
