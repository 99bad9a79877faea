/*
 * Defines the card's name region as a 515×225 box at (380, 80). cropSection cuts that box out of
 * the detected document image into a new image named FrontName and stores it as the section image.
 * configurePreprocessor lists seven binarization variants. isSectionComplete stops the section
 * once the name and surname distances are small enough.
 */
package com.renrolia.norsavio.document.esp.idcardv1.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Rect;

import java.util.ArrayList;
import java.util.List;

public class ESPIDCardV1FrontNameSection extends IDDocumentTextSection {

    @Override
    public String getFieldName() {
        return "FrontName";
    }

    @Override
    public int getLeft() {
        return 380;
    }

    @Override
    public int getTop() {
        return 80;
    }

    @Override
    public int getWidth() {
        return 515;
    }

    @Override
    public int getHeight() {
        return 225;
    }

    @Override
    public List<PreprocessorParameters> configurePreprocessor() {
        // Seven sets, all with window size 0: 's' at k 0.1, 'w' at 0.1, 's' at 0.2 and 0.3, then
        // 'w' at 0.2, 0.3 and 0.5, returned in that order.
        List<PreprocessorParameters> paramsList = new ArrayList<>();

        BinarizationPreprocessorParameters binParams;
        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 's';
        binParams.windowsSize = 0;
        binParams.k = 0.1d;
        paramsList.add(binParams);

        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 'w';
        binParams.windowsSize = 0;
        binParams.k = 0.1d;
        paramsList.add(binParams);

        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 's';
        binParams.windowsSize = 0;
        binParams.k = 0.2d;
        paramsList.add(binParams);

        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 's';
        binParams.windowsSize = 0;
        binParams.k = 0.3d;
        paramsList.add(binParams);

        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 'w';
        binParams.windowsSize = 0;
        binParams.k = 0.2d;
        paramsList.add(binParams);

        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 'w';
        binParams.windowsSize = 0;
        binParams.k = 0.3d;
        paramsList.add(binParams);

        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 'w';
        binParams.windowsSize = 0;
        binParams.k = 0.5d;
        paramsList.add(binParams);

        return paramsList;
    }

    @Override
    public void cropSection(DocumentRawData documentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        // The raw data must be an IDDocumentRawData or the cast fails. The crop rectangle comes
        // from the getters above, so changing them moves the crop.
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
        NorsaVioImage detectedImage = idDocumentRawData.getDetectedDocumentImage();

        Rect rectangle = new Rect(getLeft(), getTop(), getWidth(), getHeight());
        NorsaVioImage sectionImage = norsaVioImageBuilder.createNorsaVioImage(getFieldName());

        openCVUtils.getCrop().cropImage(detectedImage, sectionImage, rectangle);

        idDocumentRawData.setSectionImage(sectionImage);
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper idDocumentHelper, int detectionIteration) {
        // Complete when the name, first-surname and second-surname distances sum to at most 1. For
        // example, 0+1+0 passes but 1+1+0 does not. detectionIteration is ignored.
        IDDocumentHelperDistances distances = idDocumentHelper.getDistances();
        return distances.getNameDistance() +
               distances.getFirstSurnameDistance() +
               distances.getSecondSurnameDistance() <= 1;
    }

    public ESPIDCardV1FrontNameSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

    public ESPIDCardV1FrontNameSection() {
        super();
    }

}
