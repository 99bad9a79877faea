/*
 * Runs OCR on the whole detected document image instead of a section crop. The plain scan reads
 * everything in one call. The section scan asks the service for one field, then caches the
 * resulting lines by scan id and field name, so a field asked for again in the same scan costs no
 * second OCR call.
 */
package com.renrolia.norsavio.ocr;

import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentSection;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * OCR engine that reads fields of the whole detected document. The sections of each scan (keyed by
 * the raw data's OCR result path) and the text predicted for each field are kept until the scan ends.
 */
public class OCREngineCalamariService extends OCREngine {

    private final Map<String, List<IDDocumentSection>> sections = new ConcurrentHashMap<>();
    /**
     * Keyed by scan id, then by field name, with the OCR lines for that field as the value.
     */
    private final Map<String, Map<String, List<String>>> predictionsCache = new ConcurrentHashMap<>();
    private OCRService ocrService;

    public Map<String, List<IDDocumentSection>> getSections() {
        return sections;
    }

    public Map<String, Map<String, List<String>>> getPredictionsCache() {
        return predictionsCache;
    }

    public OCRService getOCRService() {
        return ocrService;
    }

    public void setOCRService(OCRService ocrService) {
        this.ocrService = ocrService;
    }

    @Override
    public void scan(DocumentRawData documentRawData, IDDocument document, NorsaVioImageBuilder norsaVioImageBuilder) {
        // The cast assumes an IDDocumentRawData; any other raw data type throws
        // ClassCastException.
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
        // useConfiguration is false and there is no configuration, so the whole image is read and
        // nothing is cached.
        String text = ocrService.performOCR(idDocumentRawData.getDetectedDocumentImage(),
                new OCRParameters(null, "calamari", false, null), norsaVioImageBuilder);
        idDocumentRawData.setOcrResult(OCREngineService.toLines(text));
    }

    @Override
    public void scan(DocumentRawData documentRawData, IDDocument document, IDDocumentSection section,
                     NorsaVioImageBuilder norsaVioImageBuilder) {
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
        // The OCR result path serves as scan id; when it is null, nothing is cached and every call
        // runs OCR again.
        String scanId = idDocumentRawData.getOcrResultPath();
        Map<String, List<String>> predictions = scanId != null ? predictionsCache.get(scanId) : null;
        List<String> lines = predictions != null ? predictions.get(section.getFieldName()) : null;
        if (lines == null) {
            // On a cache miss, the field name is passed as the configuration with useConfiguration
            // true, so the service is asked for that one field.
            String text = ocrService.performOCR(idDocumentRawData.getDetectedDocumentImage(),
                    new OCRParameters(null, "calamari", true, section.getFieldName()), norsaVioImageBuilder);
            lines = OCREngineService.toLines(text);
            if (scanId != null) {
                // For the first field of a scan, the inner map is created and registered before
                // the lines are stored.
                if (predictions == null) {
                    predictions = new HashMap<>();
                    predictionsCache.put(scanId, predictions);
                }
                // toLines never returns null, so an empty list is cached too, and a field that
                // read nothing is not tried again for this scan.
                predictions.put(section.getFieldName(), lines);
            }
        }
        // Overwrites the OCR result with this field's lines, whether they came from the cache or
        // from a fresh read.
        idDocumentRawData.setOcrResult(lines);
    }
}
