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
import com.renrolia.norsavio.tools.NorsaVioOCREntry;
import com.renrolia.norsavio.tools.Rect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Class representing the front section of DNI-E document.
 * In this section are the card number, date of birth and date of expiry
 */
public class ESIDCardV2FrontSection extends IDDocumentTextSection {

    public ESIDCardV2FrontSection() {}

    /**
     * Returns the configuration (a.k.a. flavours) of this section
     *
     * @return a List of {@link PreprocessorParameters} objects
     */
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Each flavour is a fresh parameters object. Reusing one instance would make every list
        // entry the same object, all holding the last values set.
        List<PreprocessorParameters> preprocessorParametersList = new ArrayList<>();

        // Preprocessor flavour: method 'm', k 0.1, windows size 0
        BinarizationPreprocessorParameters binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        // The first flavour uses method 'm', the only one in this list. The rest are Sauvola ('s')
        // apart from the single 'w' entry.
        binarizationPreprocessorParameters.method = 'm';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.1;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola, k = 0.5, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.5;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola, k = 0.7, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.7;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola, k = 0.3, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.3;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola, k = 0.2, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.2;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: method 'w', k = 0.5, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 'w';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.5;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola, k = 0.3, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.3;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola, k = 0.1, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.1;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola, k = 0.4, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.4;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola, k = 0.1, windows size 14
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        // From here on the window size varies (14, 8, 12, 16) with k held at 0.1, then k 0.2 with
        // window 16. All earlier Sauvola entries use window size 0.
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 14;
        binarizationPreprocessorParameters.k = 0.1;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola, k = 0.1, windows size 8
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 8;
        binarizationPreprocessorParameters.k = 0.1;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola, k = 0.1, windows size 12
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 12;
        binarizationPreprocessorParameters.k = 0.1;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola, k = 0.1, windows size 16
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 16;
        binarizationPreprocessorParameters.k = 0.1;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola, k = 0.2, windows size 16
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 16;
        binarizationPreprocessorParameters.k = 0.2;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola, k = 0, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        // The last flavour sets k to 0.0, the lowest k in the list.
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.0;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        return preprocessorParametersList;
    }

    /**
     * Parses the lines of this section into the document and checks whether the analysis is complete
     *
     * @param iDDocument      document being analized
     * @param sectionTextData list of lines extracted in this section
     * @param iteration       current iteration of the analysis processor
     * @return {@code true} if the section is successfully analyzed, {@code false} otherwise
     */
    @Override
    public boolean correct(IDDocument iDDocument, List<String> sectionTextData, int iteration) {
        // Stays false on a null or empty line list, and the parser is not called then.
        boolean isSuccessfullAnalyzed = false;

        // If there is no data to parse, there discard this parser
        if (sectionTextData != null && sectionTextData.size() > 0) {
            // This cast throws ClassCastException if the document is not an ESIDCard2, so this
            // section works only with that type.
            ESIDCard2 eSIDCard = (ESIDCard2) iDDocument;

            // Call to the parser to obtain the necessary data
            getParser().parse(sectionTextData, eSIDCard);

            // We get the detected valid birth date with higher confidence rate
            Map.Entry<String, Integer> bestDOBCandidate = eSIDCard.getFront().getCandidateFromMap(eSIDCard.getFront().getDobMap());
            // We get the detected valid expiry date with higher confidence rate
            Map.Entry<String, Integer> bestDOECandidate = eSIDCard.getFront().getCandidateFromMap(eSIDCard.getFront().getDoeMap());
            // We get the detected document number with higher confidence rate
            NorsaVioOCREntry<String, Integer> bestDocumentNumberCandidate = eSIDCard.getFront().getDocumentNumberCandidate();

            // The three fields are written before the threshold check, so the document keeps the
            // best candidates even when this call returns false. A missing candidate passes null
            // to its setter.
            eSIDCard.getFront().setDateOfBirth(bestDOBCandidate != null ? bestDOBCandidate.getKey() : null);
            eSIDCard.getFront().setDateOfExpiry(bestDOECandidate != null ? bestDOECandidate.getKey() : null);
            eSIDCard.getFront().setDocumentNumber(bestDocumentNumberCandidate != null ? bestDocumentNumberCandidate.getKey() : null);

            // This section requires the three fields (DNI, DOB and DOE) obtained with more than 2 matches
            // to consider its analysis valid
            if(bestDOBCandidate != null && bestDOECandidate != null && bestDocumentNumberCandidate != null &&
                    bestDOBCandidate.getValue() > 2 && bestDOECandidate.getValue() > 2 && bestDocumentNumberCandidate.getValue() > 2) {
                // It also requires not to detect any alteration with Levenshtein
                int distancesSum = eSIDCard.getFront().getDistances().getAccumDistances();
                // or to have 1 alteration but only after the fifth iteration
                if (distancesSum == 0 || (distancesSum == 1 && iteration > 5)) {
                    // Reached only when all three counts are at least 3 and the accumulated
                    // distance is 0, or exactly 1 from iteration 6 on. For example, a sum of 1 at
                    // iteration 5 still returns false.
                    isSuccessfullAnalyzed = true;
                }
            }
        }

        // False covers both missing input and data below the thresholds, and the caller cannot
        // tell them apart from this value.
        return isSuccessfullAnalyzed;
    }

    /**
     * Crops the section from the detected document image and stores it in the raw data
     *
     * @param iDDocumentRawData raw data of the document
     * @param norsaVioImageBuilder image builder to store the cropped image
     */
    @Override
    public void cropSection(DocumentRawData iDDocumentRawData, NorsaVioImageBuilder norsaVioImageBuilder) {
        // The cast assumes the raw data is an IDDocumentRawData, and any other DocumentRawData
        // throws ClassCastException.
        IDDocumentRawData rawData = (IDDocumentRawData) iDDocumentRawData;
        NorsaVioImage pictureDocumentToCrop = rawData.getDetectedDocumentImage();

        NorsaVioImage sectionImage = norsaVioImageBuilder.createNorsaVioImage(this.getFieldName());
        // Fixed pixel rectangle as (left, top, width, height), the order the MRZ image section
        // passes. It covers x 272 to 574 and y 203 to 451 of the detected document image and does
        // not scale with that image's size.
        Rect sectionRect = new Rect(272, 203, 302, 248);
        openCVUtils.getCrop().cropImage(pictureDocumentToCrop, sectionImage, sectionRect);

        // The crop is stored on the raw data rather than returned, since this method has no
        // result.
        rawData.setSectionImage(sectionImage);
    }

    /**
     * Returns the lines obtained by the {@link Parser} from the raw data
     *
     * @param iDDocumentRawData raw data of the document
     * @return the list of candidates parsed
     */
    @Override
    public List<String> parse(DocumentRawData iDDocumentRawData) {
        // Line extraction is left to the parser, and this section adds no filtering of its own.
        return this.getParser().getLines(iDDocumentRawData);
    }

    /**
     * Creates a new {@code ESIDCardV2FrontSection} with the given parameters.
     *
     * @param ocrEngine     An {@link OCREngine} to be used in this section
     * @param preprocessor  A {@link Preprocessor} to be used in this section
     * @param parser        A {@link Parser} to be used in this section
     */
    public ESIDCardV2FrontSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

}
