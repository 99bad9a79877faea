/*
 * Describes the back area of an ESIDCard2 as an OCR text section: cropSection cuts a fixed
 * rectangle from the detected document image and stores it as the section image, parse delegates
 * line extraction to the configured parser, and correct feeds those lines to the parser and judges
 * the result by the card's accumulated distance. configurePreprocessor supplies five binarization
 * settings, and each correct call records its elapsed time in the shared Timer singleton.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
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

/**
 * Back section of ESIDCard2
 */
public class ESIDCardV2BackSection extends IDDocumentTextSection
{
    public ESIDCardV2BackSection()
    { }

    public ESIDCardV2BackSection(OCREngine ocrEngine, Preprocessor prep,
            Parser parser)
    {
        super(ocrEngine,prep,parser);
    }

    /**
     * The four getters define the crop rectangle in document-image pixels; cropSection passes them
     * to Rect in left, top, width, height order, so changing them moves this crop.
     */
    @Override
    public int getLeft() {
        return 5;
    }

    @Override
    public int getTop() {
        return 5;
    }

    @Override
    public int getWidth() {
        return 1000;
    }

    @Override
    public int getHeight() {
        return 320;
    }

    @Override
    public void cropSection(DocumentRawData data, NorsaVioImageBuilder
            imageBuilder)
    {
        // Assumes data is an IDDocumentRawData; the cropped image is written back onto that same
        // object as its section image.
        IDDocumentRawData sectionData = (IDDocumentRawData)data;
        NorsaVioImage image = sectionData.getDetectedDocumentImage();
        NorsaVioImage ocrImage = imageBuilder.createNorsaVioImage(
                this.getFieldName());

        Rect rect = new Rect(
                this.getLeft(), this.getTop(), this.getWidth(), this.getHeight());

        openCVUtils.getCrop().cropImage(image,ocrImage,rect);

        sectionData.setSectionImage(ocrImage);
    }

    @Override
    public List<String> parse(DocumentRawData data)
    {
        // Only collects lines; the parser's parse step, which writes into the document, is invoked
        // from correct.
        return this.getParser().getLines(data);
    }

    @Override
    public boolean correct(IDDocument doc, List<String> line, int count) {

        long init = System.currentTimeMillis();
        // Must run before getAccumDistances is read, since the region parsers write their result
        // into the card's distances object.
        this.getParser().parse(line,doc);

        ESIDCard2 idCardsV2 = (ESIDCard2)doc;

        int accumDistance = idCardsV2.getDistances().getAccumDistances();

        // Accepts at once when the accumulated distance is 0, and accepts a distance of 1 only
        // when count exceeds 1: distance 1 with count 1 gives false, with count 2 gives true, and
        // distance 2 gives false for any count.
        boolean ret = (accumDistance == 0)||((accumDistance <= 1)&&count>1);

        long end = System.currentTimeMillis();

        // Each call is logged under a fresh random UUID key with the milliseconds spent between
        // the start of parsing and the distance check.
        Timer.getInstance().addTimeCorrectionBack(UUID.randomUUID().toString(),
                end-init);

        return ret;
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> preProcessorParametersList = new ArrayList<>();

        BinarizationPreprocessorParameters preprocessorParameters = new BinarizationPreprocessorParameters();
        // Only this first entry sets method explicitly; the other four leave method at the
        // BinarizationPreprocessorParameters default and differ only in k.
        preprocessorParameters.method = 'w';
        preprocessorParameters.windowsSize = 0;
        preprocessorParameters.k = 0.5;

        preProcessorParametersList.add(preprocessorParameters);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters1 = new BinarizationPreprocessorParameters();

        binarizationPreprocessorParameters1.windowsSize = 0;
        binarizationPreprocessorParameters1.k = 0.2;

        preProcessorParametersList.add(binarizationPreprocessorParameters1);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters5 = new BinarizationPreprocessorParameters();

        binarizationPreprocessorParameters5.windowsSize = 0;
        binarizationPreprocessorParameters5.k = 0.3;

        preProcessorParametersList.add(binarizationPreprocessorParameters5);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters2 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters2.windowsSize = 0;
        binarizationPreprocessorParameters2.k = 0.1;

        preProcessorParametersList.add(binarizationPreprocessorParameters2);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters3 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters3.windowsSize = 0;
        binarizationPreprocessorParameters3.k = 0.4;

        preProcessorParametersList.add(binarizationPreprocessorParameters3);

        return preProcessorParametersList;
    }
}
