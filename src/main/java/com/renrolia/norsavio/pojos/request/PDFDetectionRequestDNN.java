package com.renrolia.norsavio.pojos.request;

/**
 * POJO used to store the PDF detection request parameters.
 */
public class PDFDetectionRequestDNN extends DetectionRequestDNN {

    /**
     * The PDF path is the only field added. The image, service and flag fields all come from
     * DetectionRequestDNN.
     */
    private String pathToPDFFile;

    public String getPathToPDFFile() {
        return pathToPDFFile;
    }

    public void setPathToPDFFile(String pathToPDFFile) {
        this.pathToPDFFile = pathToPDFFile;
    }

}
