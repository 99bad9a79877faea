package com.renrolia.norsavio.service;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.pojos.request.ClassificationRequestDNN;
import com.renrolia.norsavio.pojos.request.DetectionRequestDNN;
import com.renrolia.norsavio.pojos.request.PDFDetectionRequestDNN;
import com.renrolia.norsavio.pojos.request.VerificationRequestDNN;
import com.renrolia.norsavio.pojos.result.ResultClassificationDNN;
import com.renrolia.norsavio.pojos.result.ResultVerificationDNN;
import com.renrolia.norsavio.pojos.result.detection.ResultDetectionDNN;
import com.renrolia.norsavio.pojos.result.detection.ResultDetectionPDFDNN;
import com.renrolia.norsavio.pojos.result.detection.ResultDetectionSuspiciousDevicesDNN;

import java.util.List;

/**
 * Interface with DNN methods
 */
public interface NorsaVioDNNService {

    /**
     * Classifies a document.
     *
     * @param classificationRequestDNN The classificationRequestDNN object.
     * @return A ResultClassificationDNN object.
     */
    ResultClassificationDNN classifyDocumentDNN(ClassificationRequestDNN classificationRequestDNN);

    /**
     * Detects a document.
     *
     * @param detectionRequestDNN The detectionRequestDNN object.
     * @return A ResultDetectionDNN object.
     */
    ResultDetectionDNN detectDocumentDNN(DetectionRequestDNN detectionRequestDNN);

    /**
     * Detects a document from PDF.
     *
     * @param detectionRequestDNN The detectionRequestDNN object.
     * @return A list with the data for each page from a PDF.
     */
    List<ResultDetectionPDFDNN> detectDocumentFromPDFDNN(PDFDetectionRequestDNN detectionRequestDNN);

    /**
     * Detects an MRZ from a PDF.
     *
     * @param detectionRequestDNN The detectionRequestDNN object.
     * @param checkDocument Indicates the check document flag.
     * @return A list with the data for each page from a PDF.
     */
    List<ResultDetectionPDFDNN> detectMRZFromPDFDNN(PDFDetectionRequestDNN detectionRequestDNN, boolean checkDocument);

    /**
     * Detects a possible suspicious devices.
     *
     * @param detectionRequestDNN The detectionRequestDNN object.
     * @return A ResultDetectionSuspiciousDevicesDNN object.
     */
    ResultDetectionSuspiciousDevicesDNN detectSuspiciousDevicesDNN(DetectionRequestDNN detectionRequestDNN);

    double getClassificationThreshold(String documentTypes);

    /**
     * Builds the request type that both detectDocumentDNN and detectSuspiciousDevicesDNN take.
     * pageNumber is passed as a string.
     */
    DetectionRequestDNN prepareDetectionRequestDNN(String countryCode, String docType, String pageNumber, String outputFolder, NorsaVioImage norsaVioImage);

    /**
     * Returns nothing, so any rotation must be applied to the given image itself.
     */
    void rotateInputImage(NorsaVioImage norsaVioImage);

    /**
     * Verifies a document.
     *
     * @param verificationRequestDNN The verificationRequestDNN object.
     * @return A ResultVerificationDNN object.
     */
    ResultVerificationDNN verifyIDDocumentDNN(VerificationRequestDNN verificationRequestDNN);
}
