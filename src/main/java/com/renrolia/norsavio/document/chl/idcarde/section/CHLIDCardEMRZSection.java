/*
 * Configures and checks the machine-readable zone of the card. It offers seven binarization
 * settings to try: three with method 's' and four with method 'w'. Its correct method parses the
 * OCR lines into the document. It accepts them only when the helper reports a valid MRZ and name
 * and surname distances of at most 1. It also records how long each check took in the shared
 * Timer.
 */
package com.renrolia.norsavio.document.chl.idcarde.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentMRZSection;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CHLIDCardEMRZSection extends IDDocumentMRZSection {

    final static Logger LOG = LoggerFactory.getLogger(CHLIDCardEMRZSection.class);

    /**
     * Passes the OCR engine, preprocessor and parser straight to the base section.
     */
    public CHLIDCardEMRZSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

    public CHLIDCardEMRZSection() {
    }

    @Override
    public List<PreprocessorParameters> configurePreprocessor() {

        // For method 's' the list starts with k 0.2 and 0.3, then 0.1, rather than in ascending
        // order. It is followed by 'w' with k 0.1, 0.2, 0.3 and 0.5.
        List<PreprocessorParameters> preprocessorParameters = new ArrayList<PreprocessorParameters>();

        BinarizationPreprocessorParameters binarizationParametersHigh1 = new BinarizationPreprocessorParameters();
        binarizationParametersHigh1.method = 's';
        binarizationParametersHigh1.windowsSize = 0;
        binarizationParametersHigh1.k = 0.2;
        preprocessorParameters.add(binarizationParametersHigh1);

        BinarizationPreprocessorParameters binarizationParametersHigh2 = new BinarizationPreprocessorParameters();
        binarizationParametersHigh2.method = 's';
        binarizationParametersHigh2.windowsSize = 0;
        binarizationParametersHigh2.k = 0.3;
        preprocessorParameters.add(binarizationParametersHigh2);

        BinarizationPreprocessorParameters binarizationParametersHigh3 = new BinarizationPreprocessorParameters();
        binarizationParametersHigh3.method = 's';
        binarizationParametersHigh3.windowsSize = 0;
        binarizationParametersHigh3.k = 0.1;
        preprocessorParameters.add(binarizationParametersHigh3);

        BinarizationPreprocessorParameters binarizationParametersMedium1 = new BinarizationPreprocessorParameters();
        binarizationParametersMedium1.method = 'w';
        binarizationParametersMedium1.windowsSize = 0;
        binarizationParametersMedium1.k = 0.1;
        preprocessorParameters.add(binarizationParametersMedium1);

        BinarizationPreprocessorParameters binarizationParametersMedium2 = new BinarizationPreprocessorParameters();
        binarizationParametersMedium2.method = 'w';
        binarizationParametersMedium2.windowsSize = 0;
        binarizationParametersMedium2.k = 0.2;
        preprocessorParameters.add(binarizationParametersMedium2);

        BinarizationPreprocessorParameters binarizationParametersMedium3 = new BinarizationPreprocessorParameters();
        binarizationParametersMedium3.method = 'w';
        binarizationParametersMedium3.windowsSize = 0;
        binarizationParametersMedium3.k = 0.3;
        preprocessorParameters.add(binarizationParametersMedium3);

        BinarizationPreprocessorParameters binarizationParametersMedium4 = new BinarizationPreprocessorParameters();
        binarizationParametersMedium4.method = 'w';
        binarizationParametersMedium4.windowsSize = 0;
        binarizationParametersMedium4.k = 0.5;
        preprocessorParameters.add(binarizationParametersMedium4);

        return preprocessorParameters;
    }

    /**
     * Returns true only if lines exist, parsing does not throw, the MRZ is valid and both
     * distances are 0 or 1. Every other path returns false.
     */
    @Override
    public boolean correct(IDDocument doc, List<String> lines, int retries) {

        long timeStart = System.currentTimeMillis();
        boolean corrected = false;

        if (lines != null && lines.size() > 0) {


            try {

                getParser().parse(lines, doc);

                int names;
                IDDocumentHelper idDocHelper = (IDDocumentHelper) doc;
                // Distances are read only after the MRZ passes validity, and the surname distance
                // only after names pass, so a failed earlier check skips the later ones.
                if (idDocHelper.isMRZValid()) {
                    names = idDocHelper.getDistances().getNameDistance();
                    //If names ok
                    if (names <= 1) {
                        int surnames = idDocHelper.getDistances().getSurnameDistance();
                        //If surnames ok
                        if (surnames <= 1) {
                            corrected = true;
                        }
                    }
                }
            } catch (Exception ex) {

                LOG.error("Error parsing MRZ of CHLIDCardE document", ex);
            }
        }

        // The end time is taken after the try/catch, so failed and empty runs are timed too.
        long timeEnd = System.currentTimeMillis();
        // Each call records under a new random UUID, so each call gets its own key.
        Timer.getInstance().addTimeCorrectionMRZ(UUID.randomUUID().toString(), timeEnd - timeStart);

        return corrected;

    }
}
