/*
 * Handles the MRZ section of the NIECard2 document. cropSection cuts a fixed band out of the
 * detected document image into a new image and stores it as the section image.
 * configurePreprocessor supplies eight binarization settings, and parse reads the lines through
 * the section's parser. correct parses those lines into the document and reports whether the
 * card's isMzrValid check passes. The OCR engine, preprocessor and parser reach the superclass
 * through the three-argument constructor.
 */
package com.renrolia.norsavio.document.esp.nie.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentMRZSection;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.esp.nie.NIECard2;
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

public class NIECardMRZSection extends IDDocumentMRZSection {

    public NIECardMRZSection() { }
    
    /**
     * Returns true only when the lines are non-empty, parsing completes without an exception, and
     * isMzrValid reports true. previousIterationScore is not read here.
     */
    @Override
    public boolean correct(IDDocument document, List<String> parsedText, int previousIterationScore) {
        boolean correct = false;
        long startTime = System.currentTimeMillis();

        // Null or empty text skips parsing, so the result stays false, but the elapsed time is
        // still recorded below.
        if (parsedText != null && parsedText.size() > 0) {
            try {
                getParser().parse(parsedText, document);
                // A document that is not a NIECard2 makes this cast throw; the catch turns that,
                // like any parser exception, into a false result.
                correct = ((NIECard2) document).isMzrValid();
            } catch (Exception e) {
                // Do nothing
            }
        }

        // Each call logs its correction time under a new random UUID key, so separate calls never
        // share a key.
        Timer.getInstance().addTimeCorrectionMRZ(UUID.randomUUID().toString(), System.currentTimeMillis() - startTime);
        return correct;
    }

    @Override
    public void cropSection(DocumentRawData documentRawData, NorsaVioImageBuilder norsavioImageBuilder) {
        NorsaVioImage norsavioImageCropped = null;
        IDDocumentRawData idDocumentRawData = (IDDocumentRawData) documentRawData; 
        NorsaVioImage norsavioImage = idDocumentRawData.getDetectedDocumentImage();
        norsavioImageCropped = norsavioImageBuilder.createNorsaVioImage(getFieldName());

        OpenCVImage imageRead = openCVUtils.readImage(norsavioImage);
        // Takes the longer of width and height, so a portrait image still yields its longer side
        // as the horizontal extent.
        int sizeX = Math.max(imageRead.width(), imageRead.height());
        int initialSizeX = 10;
        int initialSizeY = 369;
        int offsetSizeX = 30;
        int paddingY = 0;
        int sizeY = 242;
        // The arguments are 10, 369, sizeX - 30 and 242. For a 1000 by 640 image sizeX is 1000, so
        // the third argument is 970. Only that value depends on the image; the other three stay
        // fixed whatever its size.
        Rect rect = new Rect(initialSizeX, initialSizeY + paddingY, sizeX-offsetSizeX, sizeY); 

        // The image read above serves only for its dimensions. The finally releases it even when
        // cropping throws, and the section image is set only if the crop returns normally.
        try {
            openCVUtils.getCrop().cropImage(norsavioImage, norsavioImageCropped, rect);
            idDocumentRawData.setSectionImage(norsavioImageCropped);
        } finally {
            imageRead.release();
        }

    }

    /**
     * Delegates line extraction to the section parser unchanged.
     */
    @Override
    public List<String> parse(DocumentRawData documentRawData) {
        return getParser().getLines(documentRawData);
        
    }


    /**
     * The pre-precessor configuration of NIECardMRZSection
     */
    @Override
    public List<PreprocessorParameters> configurePreprocessor() {
        // Builds eight parameter sets, all with windowsSize 0. Five use method 's' with k 0.5,
        // 0.4, 0.1, 0.2 and 0.3, then three use 'w' with k 0.1, 0.2 and 0.3. The caller receives
        // them in this order.
        List<PreprocessorParameters> listParametersPreprocessor = new ArrayList<PreprocessorParameters>();

         // configuration of the preprocessor parameters
         BinarizationPreprocessorParameters parametersPreprocessor = new BinarizationPreprocessorParameters();

         parametersPreprocessor.method = 's';
 
         parametersPreprocessor.windowsSize = 0;
 
         // Floating-point division gives 0.5; written as 1 / 2 it would be integer division and
         // give 0.
         parametersPreprocessor.k = 1.0 / 2;

         listParametersPreprocessor.add(parametersPreprocessor);
 
         
         // A new object is needed for each entry because the list holds references. Mutating the
         // first one instead would leave every entry with the last values set.
         parametersPreprocessor = new BinarizationPreprocessorParameters();
 
         parametersPreprocessor.method = 's';
 
         parametersPreprocessor.windowsSize = 0;
 
         parametersPreprocessor.k = 0.4;
        
         listParametersPreprocessor.add(parametersPreprocessor);
 
         parametersPreprocessor = new BinarizationPreprocessorParameters();
 
         parametersPreprocessor.method = 's';
 
         parametersPreprocessor.windowsSize = 0;
 
         parametersPreprocessor.k = 0.1;

         listParametersPreprocessor.add(parametersPreprocessor);
 
         parametersPreprocessor = new BinarizationPreprocessorParameters();
 
         parametersPreprocessor.method = 's';
 
         parametersPreprocessor.windowsSize = 0;
 
         parametersPreprocessor.k = 0.2;

         listParametersPreprocessor.add(parametersPreprocessor);
 
         parametersPreprocessor = new BinarizationPreprocessorParameters();
 
         parametersPreprocessor.method = 's';
 
         parametersPreprocessor.windowsSize = 0;
 
         parametersPreprocessor.k = 0.3;

         listParametersPreprocessor.add(parametersPreprocessor);
 
         parametersPreprocessor = new BinarizationPreprocessorParameters();
 
         // The remaining three entries switch to method 'w' and reuse the k values 0.1 to 0.3.
         parametersPreprocessor.method = 'w';
 
         parametersPreprocessor.windowsSize = 0;
 
         parametersPreprocessor.k = 0.1;

         listParametersPreprocessor.add(parametersPreprocessor);
 
         parametersPreprocessor = new BinarizationPreprocessorParameters();
 
         parametersPreprocessor.method = 'w';
 
         parametersPreprocessor.windowsSize = 0;
 
         parametersPreprocessor.k = 0.2;
         listParametersPreprocessor.add(parametersPreprocessor);
 
         parametersPreprocessor = new BinarizationPreprocessorParameters();
 
         parametersPreprocessor.method = 'w';
 
         parametersPreprocessor.windowsSize = 0;
 
         parametersPreprocessor.k = 0.3;

        listParametersPreprocessor.add(parametersPreprocessor);

        return listParametersPreprocessor;

    }

    /**
     * Passes the OCR engine, preprocessor and parser to the superclass, which getParser later
     * returns.
     */
    public NIECardMRZSection(OCREngine ocrEngine, Preprocessor preProcessor, Parser parser) {
        super(ocrEngine, preProcessor, parser);
    }
}
