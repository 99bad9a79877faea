package com.renrolia.norsavio.ocr;

import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentSection;
import com.renrolia.norsavio.tools.DocumentRawData;

/**
 * Reads the text of a section image into the raw data's OCR result.
 */
public abstract class OCREngine {

    public abstract void scan(DocumentRawData documentRawData, IDDocument document, NorsaVioImageBuilder norsaVioImageBuilder);

    /** Engines that read whole documents use the section; the others read the section image. */
    public void scan(DocumentRawData documentRawData, IDDocument document, IDDocumentSection section,
                     NorsaVioImageBuilder norsaVioImageBuilder) {
        scan(documentRawData, document, norsaVioImageBuilder);
    }
}
