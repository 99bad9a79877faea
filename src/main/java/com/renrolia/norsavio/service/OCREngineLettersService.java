package com.renrolia.norsavio.service;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.ocr.OCREngineService;
import com.renrolia.norsavio.ocr.OCRParameters;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.Map;

/**
 * Class that manages the letter section of the OCR engine.
 * Extends from OCREngineService.
 */
public class OCREngineLettersService extends OCREngineService {

    /**
     * Gets the OCR parameters for the letters.
     *
     * @return The OCR engine parameters.
     */
    @Override
    public OCRParameters getOCRParameters() {
        // Gives the same settings as the map-taking overload, but without segmentation
        // coordinates.
        return new OCRParameters(null, "dni", true,
                "letters");
    }

    /**
     * To perform the OCR text using the image from the document raw data (section letters).
     *
     * @param documentRawData The document raw data.
     * @param document The document.
     * @param fieldToParamSegmentationMap The segmentation coordinates per field.
     * @param norsaVioImageBuilder The image builder used to create native images independently of their architex
     *                             within the system
     */
    public void scan(DocumentRawData documentRawData, IDDocument document,
                     Map<String, int[]> fieldToParamSegmentationMap, NorsaVioImageBuilder norsaVioImageBuilder) {

        // documentRawData must be an IDDocumentRawData, or the cast throws ClassCastException. The
        // OCR text replaces any earlier ocrResult.
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
        NorsaVioImage data = idDocumentRawData.getPreprocessedImage();

        // Uses the overload that carries the segmentation map, not the no-argument parameters.
        String idDocumentLetters = getOCRService().performOCR(data, getOCRParameters(fieldToParamSegmentationMap),
                norsaVioImageBuilder);

        idDocumentRawData.setOcrResult(toLines(idDocumentLetters));
    }


    public OCRParameters getOCRParameters(Map<String, int[]> fieldToParamSegmentationMap) {
        return new OCRParameters(null, "dni", true,
                "letters", fieldToParamSegmentationMap);
    }
}
