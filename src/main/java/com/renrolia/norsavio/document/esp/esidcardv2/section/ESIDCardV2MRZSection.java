package com.renrolia.norsavio.document.esp.esidcardv2.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentMRZSection;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Class representing the MRZ section of DNI-E document.
 */
public class ESIDCardV2MRZSection extends IDDocumentMRZSection {

    /**
     * This logger belongs to this class and is used by the warning in correct.
     */
    static final Logger LOG = LoggerFactory.getLogger(ESIDCardV2MRZSection.class);

    public ESIDCardV2MRZSection() {}

    /**
     * Returns the configuration (a.k.a. flavours) of this section
     *
     * @return a List of {@link PreprocessorParameters} objects
     */
    @Override
    public List<PreprocessorParameters> configurePreprocessor() {
        // Four Sauvola flavours (k 0.5, 0.1, 0.2, 0.3) come first, followed by four 'w' flavours
        // (k 0.1, 0.2, 0.3, 0.5), all with window size 0.
        List<PreprocessorParameters> preprocessorParametersList = new ArrayList<>();

        // Preprocessor flavour: Sauvola standard 0.5, window size 0
        BinarizationPreprocessorParameters binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.5;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola 1, k 0.1, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.1;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola 1, k 0.2, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.2;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: Sauvola 1, k 0.3, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 's';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.3;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: method 'w', k 0.1, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 'w';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.1;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: method 'w', k 0.2, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 'w';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.2;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: method 'w', k 0.3, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 'w';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.3;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: method 'w', k 0.5, windows size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 'w';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.5;

        preprocessorParametersList.add(binarizationPreprocessorParameters);

        return preprocessorParametersList;
    }

    /**
     * Parses the lines of this section into the document and checks whether the MRZ is valid
     *
     * @param iDDocument      document being analized
     * @param sectionTextData list of lines extracted in this section
     * @param iteration       current iteration of the analysis processor
     * @return {@code true} if the section is successfully analyzed, {@code false} otherwise
     */
    @Override
    public boolean correct(IDDocument iDDocument, List<String> sectionTextData, int iteration) {
        // Stays false on null or empty input, on a parser exception, and whenever the distance
        // rule below is not met.
        boolean isSuccessfullAnalyzed = false;

        // If there is no data to parse, there discard this parser
        if (sectionTextData != null && sectionTextData.size() > 0) {
            try {
                // The cast sits inside the try, so a document of another type is logged as a parse
                // error instead of propagating.
                ESIDCard2 eSIDCard = (ESIDCard2) iDDocument;

                getParser().parse(sectionTextData, iDDocument);


                // Name and surname distances are added. For example, 2 + 1 = 3 still passes the
                // limit below, while 2 + 2 = 4 does not.
                int distanceSum = eSIDCard.getNameDistance() + eSIDCard.getSurnameDistance();
                if(eSIDCard.isMzrValid() && distanceSum <= 3) {
                    // After the fifth iteration alterations are permitted; in the first ones none are
                    if(iteration > 5 || (iteration <= 5 && distanceSum == 0)) {
                        // Accepted at iteration 5 or below only with a distance sum of 0, and
                        // above iteration 5 with any sum up to 3.
                        isSuccessfullAnalyzed = true;
                    }
                }
            } catch (Exception e) {
                // The message is logged and the exception swallowed, and the method then returns
                // false.
                LOG.warn("Error parsing " + this.getFieldName() + " section of " +
                        iDDocument.getDocumentType().toString() +  " document. Cause = " + e.getMessage());
            }
        }

        return isSuccessfullAnalyzed;
    }

    /**
     * Creates a new {@code ESIDCardV2MRZSection} with the given parameters.
     *
     * @param ocrEngine     An {@link OCREngine} to be used in this section
     * @param preprocessor  A {@link Preprocessor} to be used in this section
     * @param parser        A {@link Parser} to be used in this section
     */
    public ESIDCardV2MRZSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

}
