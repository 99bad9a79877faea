package com.renrolia.norsavio.ocr;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;

/**
 * The OCR back end: reads the text of an image, one line of text a line.
 */
public interface OCRService {

    String performOCR(NorsaVioImage image, OCRParameters parameters, NorsaVioImageBuilder norsaVioImageBuilder);
}
