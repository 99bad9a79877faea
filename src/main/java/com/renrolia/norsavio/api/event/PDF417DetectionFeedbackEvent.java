/*
 * Plain holder pairing a NorsaVioPDF417FeedbackResult with a result-data string. Both fields start
 * as null and are set independently.
 */
package com.renrolia.norsavio.api.event;

import com.renrolia.norsavio.api.result.NorsaVioPDF417FeedbackResult;

/**
 * How a PDF417 reading ended.
 */
public class PDF417DetectionFeedbackEvent {
    private NorsaVioPDF417FeedbackResult result;
    /**
     * Nothing here requires resultData to be set for any particular result value.
     */
    private String resultData;

    public NorsaVioPDF417FeedbackResult getResult() {
        return result;
    }

    public void setResult(NorsaVioPDF417FeedbackResult result) {
        this.result = result;
    }

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }
}
