package com.renrolia.norsavio.pojos.result;

/**
 * The answer to starting a scan process, with the new scan's id.
 */
public class StartScanResult extends Result {

    private String scanId;

    public String getScanId() {
        return scanId;
    }

    public void setScanId(String scanId) {
        this.scanId = scanId;
    }
}
