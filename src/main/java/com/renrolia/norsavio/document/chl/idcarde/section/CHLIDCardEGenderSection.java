/*
 * Defines how the gender area of the card is read. A fixed rectangle is cropped from the detected
 * document image, and the section's parser turns the crop into lines. Those lines are then parsed
 * into the document, and the result is accepted only when the helper reports a gender distance of
 * zero. Four binarization settings are supplied for preprocessing; all use method 's' and window
 * size 0 and differ only in k.
 */
package com.renrolia.norsavio.document.chl.idcarde.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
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

public class CHLIDCardEGenderSection extends IDDocumentSection {

    final static Logger logger = LoggerFactory.getLogger(CHLIDCardEGenderSection.class);

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {

        // A new list is built on each call, ordered by k from 0.1 up to 0.4.
        List<PreprocessorParameters> preprocessorParameters = new ArrayList<PreprocessorParameters>();

        BinarizationPreprocessorParameters binarizationParametersLow1 = new BinarizationPreprocessorParameters();
        binarizationParametersLow1.method = 's';
        binarizationParametersLow1.windowsSize = 0;
        binarizationParametersLow1.k = 0.1;
        preprocessorParameters.add(binarizationParametersLow1);

        BinarizationPreprocessorParameters binarizationParametersLow2 = new BinarizationPreprocessorParameters();
        binarizationParametersLow2.method = 's';
        binarizationParametersLow2.windowsSize = 0;
        binarizationParametersLow2.k = 0.2;
        preprocessorParameters.add(binarizationParametersLow2);

        BinarizationPreprocessorParameters binarizationParametersLow3 = new BinarizationPreprocessorParameters();
        binarizationParametersLow3.method = 's';
        binarizationParametersLow3.windowsSize = 0;
        binarizationParametersLow3.k = 0.3;
        preprocessorParameters.add(binarizationParametersLow3);

        BinarizationPreprocessorParameters binarizationParametersLow4 = new BinarizationPreprocessorParameters();
        binarizationParametersLow4.method = 's';
        binarizationParametersLow4.windowsSize = 0;
        binarizationParametersLow4.k = 0.4;
        preprocessorParameters.add(binarizationParametersLow4);

        return preprocessorParameters;
    }

    /**
     * Returns true only when lines are present, parsing succeeds and the gender distance is
     * exactly 0. A null or empty list returns false without parsing. Any exception is logged with
     * its stack trace and also yields false.
     */
    @Override
    public boolean correct(IDDocument doc, List<String> lines, int retries) {

        boolean corrected = false;

        if (lines != null && lines.size() > 0) {

            try {

                getParser().parse(lines, doc);

                // The distance is read only after parse has run on these lines, so it reflects
                // them.
                int geneder = ((IDDocumentHelper) doc).getDistances().getGenderDistance();
                if (geneder == 0) {
                    corrected = true;
                }

            } catch (Exception e) {
                logger.error("Error parsing Gender section of CHLIDCardE document", e);
            }
        }
        return corrected;
    }
    @Override
    public void cropSection(DocumentRawData documentData, NorsaVioImageBuilder norsaVioImageBuilder) {

        IDDocumentRawData idDocRawData = (IDDocumentRawData) documentData;
        NorsaVioImage detectedDoc = idDocRawData.getDetectedDocumentImage();

        // The same rectangle is cut from every detected image, so the crop lands on the gender
        // field only if detected images share one layout and scale.
        Rect rect = new Rect(560, 250, 100, 70);

        NorsaVioImage crop = norsaVioImageBuilder.createNorsaVioImage("Gender");
        openCVUtils.getCrop().cropImage(detectedDoc, crop, rect);
        // The crop is stored on the raw data as the section image.
        idDocRawData.setSectionImage(crop);
    }

    @Override
    public List<String> parse(DocumentRawData documentData) {

        // Line extraction is left entirely to the parser, with no filtering here.
        return getParser().getLines(documentData);
    }

    @Override
    public String getFieldName() {
        // No field name is given; null is returned.
        return null;
    }
}
