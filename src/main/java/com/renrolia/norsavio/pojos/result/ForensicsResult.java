/*
 * Reports the outcome of a forensics analysis as a success flag, an error reason and the analysis
 * detail object, each set independently through setters.
 */
package com.renrolia.norsavio.pojos.result;

/**
 * POJO used to store a forensics analysis result.
 */
public class ForensicsResult {
    private String errorReason;
    private ResultForensicsAnalysis resultForensicsAnalysis;
    /**
     * A primitive boolean, so a fresh result reports false until setSuccess(true) is called.
     */
    private boolean success;

    public String getErrorReason() {
        return errorReason;
    }

    public ResultForensicsAnalysis getResultForensicsAnalysis() {
        return resultForensicsAnalysis;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public void setResultForensicsAnalysis(ResultForensicsAnalysis resultForensicsAnalysis) {
        this.resultForensicsAnalysis = resultForensicsAnalysis;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
