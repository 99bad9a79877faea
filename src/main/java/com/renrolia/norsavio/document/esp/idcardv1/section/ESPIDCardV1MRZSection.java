/*
 * Crops the card's MRZ text region and configures it for OCR. The width and height getters return
 * 0 because cropSection derives the box from the detected image's size instead, starting at (10,
 * 380). The crop becomes the section image. configurePreprocessor returns eight binarization
 * variants, and the section counts as complete once the helper reports a valid MRZ.
 */
package com.renrolia.norsavio.document.esp.idcardv1.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZSection;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Rect;

import java.util.ArrayList;
import java.util.List;

public class ESPIDCardV1MRZSection extends IDDocumentMRZSection {

    @Override
    public int getLeft() {
        return 10;
    }

    @Override
    public int getTop() {
        return 380;
    }

    /**
     * Not used by cropSection, which computes width and height from the image.
     */
    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public List<PreprocessorParameters> configurePreprocessor() {
        // Window size 0 throughout: method 's' with k 0.5, 0.3, 0.2 and 0.1, then 'w' with k 0.1,
        // 0.2, 0.3 and 0.5, in that order.
        List<PreprocessorParameters> paramsList = new ArrayList<>();

        BinarizationPreprocessorParameters binParams;

        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 's';
        binParams.windowsSize = 0;
        binParams.k = 0.5d;
        paramsList.add(binParams);

        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 's';
        binParams.windowsSize = 0;
        binParams.k = 0.3d;
        paramsList.add(binParams);

        binParams = new BinarizationPreprocessorParameters();
        binParams.method = 's';
        binParams.windowsSize = 0;
        binParams.k = 0.2d;
        paramsList.add(binParams);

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
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData;
        NorsaVioImage detectedImage = idDocumentRawData.getDetectedDocumentImage();

        OpenCVImage openCVImage = openCVUtils.readImage(detectedImage);

        // The longer side is taken as width and the shorter as height, so an image stored in
        // portrait is measured as landscape. The image is released right after because only its
        // size is needed.
        int width = Math.max(openCVImage.width(), openCVImage.height());
        int height = Math.min(openCVImage.width(), openCVImage.height());
        openCVImage.release();

        // The box leaves a 20-pixel margin. For example, a 1000×630 image gives width 980 and
        // height 630-380-20 = 230. The shorter side must exceed 400 pixels for the height to be
        // positive.
        Rect rectangle = new Rect(getLeft(), getTop(), width - 20, height - getTop() - 20);
        NorsaVioImage sectionImage = norsaVioImageBuilder.createNorsaVioImage(getFieldName());

        openCVUtils.getCrop().cropImage(detectedImage, sectionImage, rectangle);

        idDocumentRawData.setSectionImage(sectionImage);
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper idDocumentHelper, int detectionIteration) {
        // Completion depends only on the helper's MRZ validity; detectionIteration is ignored.
        return idDocumentHelper.isMRZValid();
    }

    public ESPIDCardV1MRZSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

    public ESPIDCardV1MRZSection() {
        super();
    }

}
