package com.renrolia.norsavio.ocr;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

/**
 * OCR engine driven by OCR parameters: reads the preprocessed section image (or the section image
 * when no preprocessing ran) through the OCR service and stores the non-blank lines read.
 */
public abstract class OCREngineService extends OCREngine {

    private OCRService ocrService;

    public abstract OCRParameters getOCRParameters();

    public OCRService getOCRService() {
        return ocrService;
    }

    public void setOCRService(OCRService ocrService) {
        this.ocrService = ocrService;
    }

    @Override
    public void scan(DocumentRawData documentRawData, IDDocument document, NorsaVioImageBuilder norsaVioImageBuilder) {
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
        NorsaVioImage image = idDocumentRawData.getPreprocessedImage() != null
                ? idDocumentRawData.getPreprocessedImage() : idDocumentRawData.getSectionImage();
        String text = getOCRService().performOCR(image, getOCRParameters(), norsaVioImageBuilder);
        idDocumentRawData.setOcrResult(toLines(text));
    }

    /** The non-blank lines of an OCR text, trimmed. */
    public static List<String> toLines(String text) {
        List<String> lines = new ArrayList<>();
        if (text != null) {
            for (String line : text.split("\\r?\\n")) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        }
        return lines;
    }
}
