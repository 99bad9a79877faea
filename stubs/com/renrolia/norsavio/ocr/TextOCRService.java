// Stand-in for the document SDK's OCR back end (Tesseract/Calamari natives and their models, which can't be
// had here): it reads no image, and hands back the text set for the image's name (a section's field name,
// e.g. "mrz"), or else the text set for every image.
package com.renrolia.norsavio.ocr;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;

import java.util.HashMap;
import java.util.Map;

public class TextOCRService implements OCRService {

    private final Map<String, String> texts = new HashMap<>();
    private String defaultText = "";

    /** Text (lines separated by '\n') read from the image of that name. */
    public void setText(String imageName, String text) {
        texts.put(imageName, text);
    }

    /** Text read from an image no text was set for. */
    public void setText(String text) {
        defaultText = text;
    }

    @Override
    public String performOCR(NorsaVioImage image, OCRParameters parameters, NorsaVioImageBuilder norsaVioImageBuilder) {
        String name = image != null ? image.getName() : null;
        return name != null && texts.containsKey(name) ? texts.get(name) : defaultText;
    }
}
