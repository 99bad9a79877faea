/*
 * Callback for a document scan: one method delivers the scan outcome, the data read and an API
 * error together.
 */
package com.renrolia.norsavio.api.listener;

import com.renrolia.norsavio.api.NorsaVioAPIError;
import com.renrolia.norsavio.api.result.NorsaVioScanResult;
import com.renrolia.norsavio.api.result.NorsaVioScanResultData;

/**
 * Receives the document scanned.
 */
public interface IDDocumentScanListener {

    void onIDDocumentScanned(NorsaVioScanResult result, NorsaVioScanResultData data, NorsaVioAPIError error);
}
