/*
 * Handles the personal-number region of a CHLIDCardE card. cropSection cuts a fixed rectangle from
 * the detected document image and stores it as the raw data's section image. parse hands the raw
 * data to the parser to get text lines. correct feeds those lines back to the parser, which writes
 * into the document, and succeeds only when the personal number ends up VALID.
 * configurePreprocessor supplies ten binarization settings to try on the section.
 */
package com.renrolia.norsavio.document.chl.idcarde.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentSection;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.Rect;

import java.util.ArrayList;
import java.util.List;

public class CHLIDCardEPersonalNumberSection extends IDDocumentSection {

    static final Logger logger = LoggerFactory.getLogger(CHLIDCardEPersonalNumberSection.class);

    @Override
    public String getFieldName() {
        return null;
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Ten settings in order: method 's' with k from 0.1 to 0.5 in steps of 0.1, then method
        // 'w' with the same five k values, all with windowsSize 0. Each entry is a fresh object,
        // so the list holds distinct instances.
        List<PreprocessorParameters> lst = new ArrayList<>();
        BinarizationPreprocessorParameters param;
        param = new BinarizationPreprocessorParameters();
        param.method = 's';
        param.windowsSize = 0;
        param.k = 0.1;
        lst.add(param);
        param = new BinarizationPreprocessorParameters();
        param.method = 's';
        param.windowsSize = 0;
        param.k = 0.2;
        lst.add(param);
        param = new BinarizationPreprocessorParameters();
        param.method = 's';
        param.windowsSize = 0;
        param.k = 0.3;
        lst.add(param);
        param = new BinarizationPreprocessorParameters();
        param.method = 's';
        param.windowsSize = 0;
        param.k = 0.4;
        lst.add(param);
        param = new BinarizationPreprocessorParameters();
        param.method = 's';
        param.windowsSize = 0;
        param.k = 0.5;
        lst.add(param);
        param = new BinarizationPreprocessorParameters();
        param.method = 'w';
        param.windowsSize = 0;
        param.k = 0.1;
        lst.add(param);
        param = new BinarizationPreprocessorParameters();
        param.method = 'w';
        param.windowsSize = 0;
        param.k = 0.2;
        lst.add(param);
        param = new BinarizationPreprocessorParameters();
        param.method = 'w';
        param.windowsSize = 0;
        param.k = 0.3;
        lst.add(param);
        param = new BinarizationPreprocessorParameters();
        param.method = 'w';
        param.windowsSize = 0;
        param.k = 0.4;
        lst.add(param);
        param = new BinarizationPreprocessorParameters();
        param.method = 'w';
        param.windowsSize = 0;
        param.k = 0.5;
        lst.add(param);
        return lst;
    }

    @Override
    public boolean correct(IDDocument currentDocument, List<String>  lines, int iteration) {
        // The result stays false for null or empty input, when parsing throws, or when the
        // personal number is not VALID after parsing. iteration is never consulted.
        boolean res = false;
        if (lines != null && lines.size() > 0) {
            try {
                getParser().parse(lines, currentDocument);
                if (currentDocument.getValidationPersonalNumber() == NorsaVioValidationState.VALID) {
                    res = true;
                }
            } catch (Exception e) {
                // A parse failure is logged and swallowed, so the method reports false instead of
                // propagating the exception.
                logger.error("Error parsing PersonalNumber section of CHLIDCardE document", e);
            }
        }
        return res;
    }

    @Override
    public void cropSection(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        IDDocumentRawData rawData;
        NorsaVioImage detectedDoc, croppedImg;
        Rect rect;

        // The cast assumes the caller passes IDDocumentRawData. Any other DocumentRawData throws
        // ClassCastException.
        rawData = (IDDocumentRawData) documentRawData;
        detectedDoc = rawData.getDetectedDocumentImage();
        // A fixed region that does not depend on image content: the same four values are used for
        // every card.
        rect = new Rect (10,540, 320,75);
        croppedImg = norsaVioImageBuilder.createNorsaVioImage("PersonalNumber");
        openCVUtils.getCrop().cropImage(detectedDoc, croppedImg, rect);
        rawData.setSectionImage(croppedImg);
    }

    @Override
    public List<String>  parse(DocumentRawData documentRawData) {
        // Line extraction is left entirely to the parser. This section adds no filtering of its
        // own.
        return getParser().getLines(documentRawData);
    }
}
