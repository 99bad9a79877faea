/*
 * Declares the operations an image-processing back end offers for identity documents: detecting
 * and cropping the document in raw or web images, batch detection, classifying type and side,
 * rectifying, rotating, and scoring photocopy or general appearance. Only signatures are declared
 * here, so each implementation supplies its own processing and result codes. Raw input arrives as
 * DocumentRawData together with a NorsaVioImageBuilder configuration, and later steps work on
 * NorsaVioImage objects.
 */
package com.renrolia.norsavio.detector;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;
import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.mobbscandetector.DetectionResultBatch;

public interface IDDocumentDetector {

    int detect(DocumentRawData rawData, NorsaVioImageBuilder engineConfig);

    /**
     * Receives both an input and an output DocumentRawData, with width and height passed next to
     * each other, unlike the web methods below.
     */
    boolean detectAndCropFromWeb(
            DocumentRawData rawData,
            DocumentRawData rawDataOut,
            int rawWidth,
            int rawHeight,
            String idIssuingState,
            int rotation,
            boolean autoCrop,
            NorsaVioImageBuilder engineConfig);

    /**
     * Argument order is width, issuing state, height, so callers must put the state string between
     * the two dimensions.
     */
    int detectFromWeb(
            DocumentRawData rawData,
            int rawWidth,
            String issuingState,
            int rawHeight,
            boolean autoCrop,
            NorsaVioImageBuilder engineConfig);

    DetectionResultBatch detectFromBatch(
            DocumentRawData rawData,
            NorsaVioImageBuilder engineConfig);

    int photocopyAppearance(
            NorsaVioImage rawData
    );

    String checkDocumentSide(
            String issuingState,
            String sourceModel,
            NorsaVioImage detectedDocument,
            int dpi,
            String deviceId);

    int rectifyImage(
            NorsaVioImage rawData,
            NorsaVioDocumentType type,
            NorsaVioDocumentSide side,
            int dpi,
            String model);

    /**
     * Uses the same width, state, height order as detectFromWeb, so a transposed call still
     * compiles when the argument types line up.
     */
    NorsaVioDocumentType classifyDocument(
            DocumentRawData rawData,
            int rawWidth,
            String issuingState,
            int rawHeight,
            NorsaVioImageBuilder engineConfig);

    float documentAppearance(
            NorsaVioImage rawData,
            int rawWidth,
            String issuingState,
            int rawHeight, String idType);

    boolean detectRotatedFace(DocumentRawData rawData, NorsaVioImageBuilder engineConfig);

    void rotateImage(NorsaVioImage centerDetectImage, int rotation);

}
