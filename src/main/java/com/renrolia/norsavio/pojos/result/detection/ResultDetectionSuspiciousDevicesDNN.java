/*
 * Carries the list of suspicious devices found by detection, plus a timestamp string. It builds on
 * the shared Result type rather than on the document detection result.
 */
package com.renrolia.norsavio.pojos.result.detection;

import com.renrolia.norsavio.pojos.result.Result;

import java.util.List;

public class ResultDetectionSuspiciousDevicesDNN extends Result {

    private List<SuspiciousDevice> suspiciousDevices;

    private String timestamp;

    public List<SuspiciousDevice> getSuspiciousDevices() {
        return suspiciousDevices;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setSuspiciousDevices(List<SuspiciousDevice> suspiciousDevices) {
        this.suspiciousDevices = suspiciousDevices;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
