package com.renrolia.norsavio.document.hrv;

import com.renrolia.norsavio.document.IDDocument;

/**
 * Croatian identity card.
 */
public class HRVIDCard extends IDDocument {
}
