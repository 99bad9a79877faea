/*
 * Handles the front ID-number area of an ESIDCard2: it crops a fixed strip from the detected
 * document image into the section image, obtains lines through the parser, and in correct parses
 * them into the document only while the document's personal-number validation is not VALID.
 * Acceptance therefore depends on validation state already held by the document, not on the
 * outcome of this call's parse. configurePreprocessor returns seven binarization settings mixing
 * three method codes, with one windowed entry.
 */
package com.renrolia.norsavio.document.esp.esidcardv2.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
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

/**
 * Section with ID Number of ESIDCardV2
 */
public class ESIDCardV2FrontIDNumberSection extends IDDocumentTextSection
{
    public ESIDCardV2FrontIDNumberSection()
    { }

    public ESIDCardV2FrontIDNumberSection(OCREngine ocrEngine, Preprocessor prep, Parser parser)
    {
        super(ocrEngine,prep,parser);
    }

    /**
     * These getters describe the area as left 0, top 522, width 345, height 115, but cropSection
     * builds its own literal rectangle and does not read them.
     */
    @Override
    public int getLeft()
    {
        return 0;
    }

    @Override
    public int getTop()
    {
        return 522;
    }

    @Override
    public int getWidth()
    {
        return 345;
    }

    @Override
    public int getHeight()
    {
        return 115;
    }

    @Override
    public void cropSection(DocumentRawData data, NorsaVioImageBuilder
            imageBuilder)
    {
        IDDocumentRawData sectionData = (IDDocumentRawData)data;
        NorsaVioImage image = sectionData.getDetectedDocumentImage();
        NorsaVioImage ocrImage = imageBuilder.createNorsaVioImage(
                this.getFieldName());

        // Uses left 1, top 522, width 303, height 115 as literals, so edits to the getters above
        // do not move this crop.
        Rect rect = new Rect(1, 522, 303, 115);

        openCVUtils.getCrop().cropImage(image,ocrImage,rect);

        sectionData.setSectionImage(ocrImage);
    }

    @Override
    public List<String> parse(DocumentRawData data)
    {
        // Only returns the parser's lines; nothing is written into the document here, that happens
        // in correct.
        return this.getParser().getLines(data);
    }

    @Override
    public boolean correct(IDDocument doc, List<String> line, int count)
    {

        // Returns false for null or empty input without parsing; otherwise it parses only when the
        // personal number is not VALID and still returns false, and returns true without parsing
        // once it is VALID. A parse that makes the number VALID is therefore reported only by a
        // later call with non-empty lines.
        boolean ret = false;
        if(line!=null) {
            if (line.size() > 0)
            {
                // The else branch below tests the exact complement of this condition, so it is
                // reached whenever the number is already VALID.
                if (!doc.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID))
                {
                    this.getParser().parse(line, doc);
                }
                else if (doc.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID))
                {
                    ret = true;
                }
            }
        }
        return ret;
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> preProcessorParametersList = new ArrayList<>();

        BinarizationPreprocessorParameters preprocessorParameters = new BinarizationPreprocessorParameters();
        // The first entry uses method 's' with k 0.7; the list mixes methods 's', 'm' and 'w', and
        // only the 'm' entry sets a non-zero windowsSize, of 30.
        preprocessorParameters.method = 's';
        preprocessorParameters.windowsSize = 0;
        preprocessorParameters.k = 0.7;

        preProcessorParametersList.add(preprocessorParameters);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters6 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters6.method = 'm';
        binarizationPreprocessorParameters6.windowsSize = 30;
        binarizationPreprocessorParameters6.k = 0.1;

        preProcessorParametersList.add(binarizationPreprocessorParameters6);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters3 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters3.method = 'w';
        binarizationPreprocessorParameters3.windowsSize = 0;
        binarizationPreprocessorParameters3.k = 0.5;

        preProcessorParametersList.add(binarizationPreprocessorParameters3);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters1 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters1.method = 's';
        binarizationPreprocessorParameters1.windowsSize = 0;
        binarizationPreprocessorParameters1.k = 0.2;

        preProcessorParametersList.add(binarizationPreprocessorParameters1);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters5 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters5.method = 's';
        binarizationPreprocessorParameters5.windowsSize = 0;
        binarizationPreprocessorParameters5.k = 0.3;

        preProcessorParametersList.add(binarizationPreprocessorParameters5);

        BinarizationPreprocessorParameters binarizationPreprocessorParameters2 = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters2.method = 's';
        binarizationPreprocessorParameters2.windowsSize = 0;
        binarizationPreprocessorParameters2.k = 0.1;

        preProcessorParametersList.add(binarizationPreprocessorParameters2);

        // Needs a distinct name because binarizationPreprocessorParameters3 already holds the 'w'
        // entry in this method; this one is method 's' with k 0.4.
        BinarizationPreprocessorParameters binarizationPreprocessorParameters3d = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters3d.method = 's';
        binarizationPreprocessorParameters3d.windowsSize = 0;
        binarizationPreprocessorParameters3d.k = 0.4;

        preProcessorParametersList.add(binarizationPreprocessorParameters3d);

        return preProcessorParametersList;
    }
}
