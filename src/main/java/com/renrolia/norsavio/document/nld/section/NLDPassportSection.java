/*
 * Handles the NLD passport place-of-birth section as a whole. cropSection trims a 10-pixel border
 * from the detected document image, parse gets lines from the parser, and correct runs the parser
 * over them and reports completion when the helper's second-level distance is zero. Each correct
 * call records its elapsed time with Timer under a fresh random key. A single binarization setting
 * is supplied.
 */
package com.renrolia.norsavio.document.nld.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.OpenCVImage;
import com.renrolia.norsavio.tools.Rect;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NLDPassportSection extends IDDocumentTextSection {

    @Override
    public List<PreprocessorParameters> configurePreprocessor() {
        // One setting only: method 's', window size 0, k 0.3.
        List<PreprocessorParameters> paramList = new ArrayList<>();
        BinarizationPreprocessorParameters bppp = new BinarizationPreprocessorParameters();
        bppp.method = 's';
        bppp.windowsSize = 0;
        bppp.k = 0.3;
        paramList.add(bppp);
        return paramList;
    }

    @Override
    public boolean correct(IDDocument document, List<String> lines, int iteration) {
        boolean complete= false;
        long millisTimer = System.currentTimeMillis();
        // With null or empty lines nothing is parsed and the result stays false, but the elapsed
        // time is still recorded below.
        if (lines != null && lines.size() > 0){
            try {
                //Parse lines and fill document with data
                getParser().parse(lines, document);
                //check if document field is complete
                if (((IDDocumentHelper) document).getDistances().getAdSecondLevelDistance() == 0){
                    complete=true;
                }
            } catch (Exception e) {
                // Errors are printed to standard output instead of the logger, and the section
                // stays incomplete.
                System.out.println("Unexpected error on NLDPassport section = " + e.getMessage());
            }
        }

        // A new random UUID per call means each timing is stored under its own key.
        Timer.getInstance()
                .addTimeCorrectionMRZ(UUID.randomUUID().toString(), System.currentTimeMillis() - millisTimer);

        return complete;
    }

    @Override
    public void cropSection (DocumentRawData dataTosearch, NorsaVioImageBuilder norsaVioImageBuilder) {
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData)dataTosearch;
        // dataTosearch must be an IDDocumentRawData, or the cast throws.
        NorsaVioImage originImage = idDocumentRawData.getDetectedDocumentImage();
        //Get OpenCVImage from detected image
        OpenCVImage imageToCrop = openCVUtils.readImage(originImage);

        // Empty or zero-sized images skip cropping, and the whole detected image becomes the
        // section image.
        if (!imageToCrop.empty() && imageToCrop.cols() > 0 && imageToCrop.rows() > 0) {
            //Generate rect to crop
            Rect subImageRect = new Rect(10, 10, imageToCrop.cols() - 20, imageToCrop.rows() - 20);

            //Crop section
            NorsaVioImage sectionImage = norsaVioImageBuilder.createNorsaVioImage(getFieldName());
            // The crop reads from originImage into a new image named after the field, using a
            // 10-pixel margin on every side: an 800×500 image gives Rect(10, 10, 780, 480).
            openCVUtils.getCrop().cropImage(
                    originImage,
                    sectionImage,
                    subImageRect);

            //Set section image to idDocumentRawData
            idDocumentRawData.setSectionImage(sectionImage);
        } else {
            // Falls back to the uncropped detected image, so setSectionImage receives an image in
            // both branches.
            idDocumentRawData.setSectionImage(originImage);
        }
    }

    @Override
    public List<String> parse(DocumentRawData dataTosearch) {
        // Line extraction is left entirely to the parser's getLines.
        return getParser().getLines(dataTosearch);
    }

    public NLDPassportSection() {
        super();
    }

    public NLDPassportSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }
}
