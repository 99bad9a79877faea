/*
 * Reads the name and surname block of the card. A fixed rectangle is cropped from the detected
 * document image, and the section's parser extracts lines from it. The correct method parses those
 * lines into the document and accepts them when the name distance and both surname distances are
 * each at most 1. Seven binarization settings are offered: three with method 's' and four with
 * method 'w'.
 */
package com.renrolia.norsavio.document.chl.idcarde.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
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

public class CHLIDCardENameSurnameSection extends IDDocumentSection {

    final static Logger logger = LoggerFactory.getLogger(CHLIDCardENameSurnameSection.class);

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {

        // A new list is built on each call, in this order: 's' with k 0.1, 0.2 and 0.3, then 'w'
        // with k 0.1, 0.2, 0.3 and 0.5.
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

        BinarizationPreprocessorParameters binarizationParametersMedium1 = new BinarizationPreprocessorParameters();
        binarizationParametersMedium1.method = 'w';
        binarizationParametersMedium1.windowsSize = 0;
        binarizationParametersMedium1.k = 0.1;
        preprocessorParameters.add(binarizationParametersMedium1);

        BinarizationPreprocessorParameters binarizationParametersMedium2 = new BinarizationPreprocessorParameters();
        binarizationParametersMedium2.method = 'w';
        binarizationParametersMedium2.windowsSize = 0;
        binarizationParametersMedium2.k = 0.2;
        preprocessorParameters.add(binarizationParametersMedium2);

        BinarizationPreprocessorParameters binarizationParametersMedium3 = new BinarizationPreprocessorParameters();
        binarizationParametersMedium3.method = 'w';
        binarizationParametersMedium3.windowsSize = 0;
        binarizationParametersMedium3.k = 0.3;
        preprocessorParameters.add(binarizationParametersMedium3);

        BinarizationPreprocessorParameters binarizationParametersMedium4 = new BinarizationPreprocessorParameters();
        binarizationParametersMedium4.method = 'w';
        binarizationParametersMedium4.windowsSize = 0;
        binarizationParametersMedium4.k = 0.5;
        preprocessorParameters.add(binarizationParametersMedium4);

        return preprocessorParameters;
    }

    /**
     * Null or empty lines return false without parsing. Any exception during parsing is logged
     * with its stack trace and returns false.
     */
    @Override
    public boolean correct(IDDocument doc, List<String> lines, int retries) {

        boolean corrected = false;

        if (lines != null && lines.size() > 0) {

            try {

                getParser().parse(lines, doc);

                // Distances are read from the helper only after parse has run on these lines.
                IDDocumentHelperDistances distances = ((IDDocumentHelper) doc).getDistances();
                int names = distances.getNameDistance();
                //If names ok
                if (names <= 1) {
                    int firstSurname = distances.getFirstSurnameDistance();
                    int secondSurname = distances.getSecondSurnameDistance();
                    //If surnames ok
                    if (firstSurname <= 1 && secondSurname <= 1) {
                        corrected = true;
                    }
                }

            } catch (Exception e) {
                logger.error("Error parsing NameSurname section of CHLIDCardE document", e);
            }
        }
        return corrected;
    }

    @Override
    public void cropSection(DocumentRawData documentData, NorsaVioImageBuilder norsaVioImageBuilder) {

        IDDocumentRawData idDocRawData = (IDDocumentRawData) documentData;
        NorsaVioImage detectedDoc = idDocRawData.getDetectedDocumentImage();

        // The same rectangle is cut from every detected image, so the crop is right only if
        // detected images share one layout and scale.
        Rect rect = new Rect(310, 80, 500, 170);

        NorsaVioImage crop = norsaVioImageBuilder.createNorsaVioImage("NameSurname");
        openCVUtils.getCrop().cropImage(detectedDoc, crop, rect);
        // The crop becomes the section image on the raw data.
        idDocRawData.setSectionImage(crop);

    }

    @Override
    public List<String> parse(DocumentRawData documentData) {

        // Line extraction is left entirely to the parser.
        return getParser().getLines(documentData);
    }

    @Override
    public String getFieldName() {
        // No field name is given; null is returned.
        return null;
    }
}
