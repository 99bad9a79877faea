/*
 * Describes the machine-readable zone (MRZ) section of a PRT ID card. cropSection cuts a fixed
 * 1000x240 rectangle at (5, 370) from the detected document image and stores it as the section
 * image. parse returns the parser's lines for the document. correct feeds those lines back to the
 * parser, which fills the document, and then reports whether the MRZ validation state is VALID.
 * Each correct call also records its elapsed time with the shared Timer.
 */
package com.renrolia.norsavio.document.prt.idcard.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentMRZSection;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.prt.idcard.PRTIDCardHelper;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Rect;
import com.renrolia.norsavio.tools.Timer;

import java.util.List;
import java.util.UUID;

public class PRTIDCardMRZSectionCalamari extends IDDocumentMRZSection {

    public PRTIDCardMRZSectionCalamari() {
        super();
    }

    public PRTIDCardMRZSectionCalamari(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

    @Override
    public boolean correct(IDDocument document, List<String> rawData, int rotation) {
        Boolean isValidateMRZ = false;
        long startTime = System.currentTimeMillis();
        // Null or empty rawData skips parsing and returns false, but the elapsed time is still
        // recorded below.
        if (rawData != null && rawData.size() > 0) {
            this.getParser().parse(rawData, document);

            // This is read after parse so it reflects what the parser wrote. The cast requires the
            // document to be a PRTIDCardHelper, otherwise a ClassCastException is thrown.
            NorsaVioValidationState state = ((PRTIDCardHelper) document).getValidationMRZ();
            if (state == NorsaVioValidationState.VALID) {
                isValidateMRZ = true;
            }
        }
        long endTime = System.currentTimeMillis();
        // A fresh random key per call keeps timing entries from overwriting each other.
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
    public void cropSection(DocumentRawData data, NorsaVioImageBuilder imageBuilder) {
        IDDocumentRawData documentRawData = (IDDocumentRawData) data;

        NorsaVioImage imgOut = documentRawData.getDetectedDocumentImage();
        NorsaVioImage imgDstTmp = imageBuilder.createNorsaVioImage(this.getFieldName());
        // This covers columns 5 to 1004 and rows 370 to 609 of the detected image.
        Rect rect = new Rect(this.getLeft(), this.getTop(), this.getWidth(), this.getHeight());
        openCVUtils.getCrop().cropImage(imgOut, imgDstTmp, rect);
        documentRawData.setSectionImage(imgDstTmp);
    }

    @Override
    public List<String> parse(DocumentRawData document) {
        return this.getParser().getLines(document);
    }
}
