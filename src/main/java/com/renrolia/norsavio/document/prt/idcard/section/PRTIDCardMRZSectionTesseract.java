/*
 * Describes the machine-readable zone (MRZ) section of a PRT ID card, using the same fixed crop
 * and parser delegation as the other variant. It also supplies seven binarization parameter sets
 * through configurePreprocessor. correct skips parsing when the document's MRZ is already VALID
 * and otherwise parses the lines and rechecks the state. isSectionComplete applies that same VALID
 * test, so a section reported complete also makes correct return true without reparsing.
 */
package com.renrolia.norsavio.document.prt.idcard.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZSection;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.prt.idcard.PRTIDCardHelper;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Rect;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PRTIDCardMRZSectionTesseract extends IDDocumentMRZSection {

    public PRTIDCardMRZSectionTesseract() {
        super();
    }

    public PRTIDCardMRZSectionTesseract(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

    @Override
    public List<PreprocessorParameters> configurePreprocessor() {

        // The list order is kept as built: three method 's' entries with k 0.1, 0.2 and 0.3, then
        // four method 'w' entries with k 0.1, 0.2, 0.3 and 0.5. Every entry uses windowsSize 0.
        List<PreprocessorParameters> preprocessorList = new ArrayList<PreprocessorParameters>();

        // The variable has the base type, so each field assignment needs a cast to the
        // binarization subtype.
        PreprocessorParameters preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters) preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters) preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters) preprocessorParameters).k = 0.1;

        preprocessorList.add(preprocessorParameters);

        // A new object is created for each entry. Reusing one instance would make every list
        // element the same object, carrying only the last k and method set.
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters) preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters) preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters) preprocessorParameters).k = 0.2;

        preprocessorList.add(preprocessorParameters);

        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters) preprocessorParameters).method = 's';
        ((BinarizationPreprocessorParameters) preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters) preprocessorParameters).k = 0.3;
        preprocessorList.add(preprocessorParameters);

        // From here the entries switch from method 's' to 'w' and repeat the same k values.
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters) preprocessorParameters).method = 'w';
        ((BinarizationPreprocessorParameters) preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters) preprocessorParameters).k = 0.1;

        preprocessorList.add(preprocessorParameters);
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters) preprocessorParameters).method = 'w';
        ((BinarizationPreprocessorParameters) preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters) preprocessorParameters).k = 0.2;

        preprocessorList.add(preprocessorParameters);
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters) preprocessorParameters).method = 'w';
        ((BinarizationPreprocessorParameters) preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters) preprocessorParameters).k = 0.3;

        preprocessorList.add(preprocessorParameters);

        // Only method 'w' gets this extra k of 0.5, giving four 'w' entries against three 's'
        // entries.
        preprocessorParameters = new BinarizationPreprocessorParameters();
        ((BinarizationPreprocessorParameters) preprocessorParameters).method = 'w';
        ((BinarizationPreprocessorParameters) preprocessorParameters).windowsSize = 0;
        ((BinarizationPreprocessorParameters) preprocessorParameters).k = 0.5;

        preprocessorList.add(preprocessorParameters);

        return preprocessorList;
    }

    @Override
    public boolean correct(IDDocument document, List<String> rawData, int rotation) {
        long startTime = System.currentTimeMillis();
        boolean isValidateMRZ = false;

        // An MRZ already marked VALID returns true without touching rawData, so repeated calls do
        // not reparse. getValidationMRZ must not return null here, because equals is called on its
        // result.
        if (document.getValidationMRZ().equals(NorsaVioValidationState.VALID)){
            isValidateMRZ = true;
        }else {
            // Null or empty rawData leaves the result false, and the timing is still recorded.
            if (rawData != null && rawData.size() > 0) {
                this.getParser().parse(rawData, document);

                // The state is read again after parse. The cast requires a PRTIDCardHelper
                // document, unlike the uncast check above.
                NorsaVioValidationState state = ((PRTIDCardHelper) document).getValidationMRZ();
                if (state == NorsaVioValidationState.VALID) {
                    isValidateMRZ = true;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        // Each call logs its duration under a new random key so entries stay distinct.
        String uuid = UUID.randomUUID().toString();
        Timer.getInstance().addTimeCorrectionMRZ(uuid, endTime - startTime);
        return isValidateMRZ;
    }

    @Override
    public int getWidth() {
        return 1000;
    }

    @Override
    public int getHeight() {
        return 240;
    }

    @Override
    public int getLeft() {
        return 5;
    }

    @Override
    public int getTop() {
        return 370;
    }

    @Override
    public boolean isSectionComplete(IDDocumentHelper document, int rotation) {
        // rotation is ignored. Completion depends only on the document's MRZ validation state.
        return document.getValidationMRZ().equals(NorsaVioValidationState.VALID);
    }

    @Override
    public void cropSection(DocumentRawData data, NorsaVioImageBuilder imageBuilder) {
        IDDocumentRawData documentRawData = (IDDocumentRawData) data;

        NorsaVioImage imgOut = documentRawData.getDetectedDocumentImage();
        NorsaVioImage imgDstTmp = imageBuilder.createNorsaVioImage(this.getFieldName());
        // The rectangle spans columns 5 to 1004 and rows 370 to 609. The crop result is stored on
        // the raw data for later steps.
        Rect rect = new Rect(this.getLeft(), this.getTop(), this.getWidth(), this.getHeight());
        openCVUtils.getCrop().cropImage(imgOut, imgDstTmp, rect);
        documentRawData.setSectionImage(imgDstTmp);
    }

    @Override
    public List<String> parse(DocumentRawData document) {
        return this.getParser().getLines(document);
    }
}
