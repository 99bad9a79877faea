package com.renrolia.norsavio.document.cub.idcard;

import com.renrolia.norsavio.document.IDDocument;

/**
 * Cuban identity card.
 */
public class CUBIDCard extends IDDocument {
}
