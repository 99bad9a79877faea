package com.renrolia.norsavio.document.esp.esidcardv2.section;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioImageBuilder;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentRawData;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.ESIDCardsParser;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.ExposureAndSharpnessPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Rect;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Class representing the region section of DNI-E document.
 */
public class ESIDCardV2RegionGoogleSection extends IDDocumentTextSection {

    public ESIDCardV2RegionGoogleSection() {}

    /**
     * Returns the configuration (a.k.a. flavours) of this section
     *
     * @return a List of {@link PreprocessorParameters} objects
     */
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> preprocessorParametersList = new ArrayList<>();

        // Preprocessor flavour: Exposure and Sharpness
        preprocessorParametersList.add(new ExposureAndSharpnessPreprocessorParameters());

        return preprocessorParametersList;
    }

    /**
     * Parses the lines of this section into the document and checks whether the section is complete
     *
     * @param iDDocument      document being analyzed
     * @param sectionTextData list of lines extracted in this section
     * @param iteration       current iteration of the analysis processor
     * @return {@code true} if the section is successfully analyzed, {@code false} otherwise
     */
    @Override
    public boolean correct(IDDocument iDDocument, List<String> sectionTextData, int iteration) {
        // Timing starts before parsing so the recorded time covers it.
        long startTime = System.currentTimeMillis();
        // The parser is cast to ESIDCardsParser outside any try block, so a parser of another type
        // throws ClassCastException. sectionTextData goes to it unchecked, including null or
        // empty.
        boolean isSuccessfullyAnalyzed = false;
        ((ESIDCardsParser) this.getParser()).parse(sectionTextData, iDDocument);

        // Documents that are not an IDDocumentHelper always yield false, even after parsing.
        // Completeness is judged by isSectionComplete with the current iteration.
        if(iDDocument instanceof IDDocumentHelper) {
            isSuccessfullyAnalyzed = isSectionComplete((IDDocumentHelper) iDDocument, iteration);
        }
        // A random UUID key gives each call its own entry under the region timer.
        Timer.getInstance().addTimeCorrectionRegion(UUID.randomUUID().toString(), System.currentTimeMillis() - startTime);
        return isSuccessfullyAnalyzed;
    }

    /**
     * Returns the lines obtained by the {@link Parser} from the raw data
     *
     * @param iDDocumentRawData raw data of the document
     * @return the list of candidates parsed
     */
    @Override
    public List<String> parse(DocumentRawData iDDocumentRawData) {
        return this.getParser().getLines(iDDocumentRawData);
    }

    /**
     * Crops the section from the detected document image and stores it in the raw data
     *
     * @param iDDocumentRawData raw data of the document
     * @param norsaVioImageBuilder image builder to store the cropped image
     */
    @Override
    public void cropSection(DocumentRawData iDDocumentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        IDDocumentRawData rawData = (IDDocumentRawData) iDDocumentRawData;
        NorsaVioImage pictureDocumentToCrop = rawData.getDetectedDocumentImage();

        // The image name is the literal "Region", not getFieldName() as the front section uses.
        NorsaVioImage sectionImage = norsaVioImageBuilder.createNorsaVioImage("Region");
        // Fixed rectangle spanning x 10 to 516 and y 293 to 393 of the detected document image.
        Rect sectionRect = new Rect(10, 293, 506, 100);
        openCVUtils.getCrop().cropImage(pictureDocumentToCrop, sectionImage, sectionRect);

        rawData.setSectionImage(sectionImage);
    }

    /**
     * Constructor with parameters.
     *
     * @param ocrEngine     {@link OCREngine} to be used in this section
     * @param preprocessor  {@link Preprocessor} to be used in this section
     * @param parser        {@link Parser} to be used in this section
     */
    public ESIDCardV2RegionGoogleSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }
}
