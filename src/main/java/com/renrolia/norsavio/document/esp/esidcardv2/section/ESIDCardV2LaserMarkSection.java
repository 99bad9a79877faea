package com.renrolia.norsavio.document.esp.esidcardv2.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.esidcardv2.ESIDCard2;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Timer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Class representing the laser mark section of DNI-E document.
 */
public class ESIDCardV2LaserMarkSection extends IDDocumentTextSection {

    public ESIDCardV2LaserMarkSection() {}

    /**
     * Fixed region with left 85, top 400, 200 wide and 150 high, so it spans x 85 to 285 and y 400
     * to 550.
     */
    @Override
    public int getTop() {
        return 400;
    }

    @Override
    public int getLeft() {
        return 85;
    }

    @Override
    public int getHeight() {
        return 150;
    }

    @Override
    public int getWidth() {
        return 200;
    }

    /**
     * Returns the configuration (a.k.a. flavours) of this section
     *
     * @return a List of {@link PreprocessorParameters} objects
     */
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> preprocessorParametersList = new ArrayList<>();

        // Preprocessor flavour: method 'w', k 0.5, window size 0
        BinarizationPreprocessorParameters binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.method = 'w';
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.5;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: default method, k 0.2, window size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        // No method is set here, so these four flavours use the default method of
        // BinarizationPreprocessorParameters. Only the first flavour sets 'w'.
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.2;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: default method, k 0.3, window size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.3;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: default method, k 0.1, window size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.1;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        // Preprocessor flavour: default method, k 0.4, window size 0
        binarizationPreprocessorParameters = new BinarizationPreprocessorParameters();
        binarizationPreprocessorParameters.windowsSize = 0;
        binarizationPreprocessorParameters.k = 0.4;
        preprocessorParametersList.add(binarizationPreprocessorParameters);

        return preprocessorParametersList;
    }

    /**
     * Parses the lines of this section into the document and checks whether a laser mark was found
     *
     * @param iDDocument      document being analized
     * @param sectionTextData list of lines extracted in this section
     * @param iteration       current iteration of the analysis processor
     * @return <code>true</code> if the section is successfully analyzed, <code>false</code> otherwise
     */
    @Override
    public boolean correct(IDDocument iDDocument, List<String> sectionTextData, int iteration) {
        // The start time is taken before parsing so the recorded time includes it.
        long startTime = System.currentTimeMillis();

        // There is no null or empty check, and sectionTextData goes to the parser as received.
        this.getParser().parse(sectionTextData, iDDocument);
        ESIDCard2 eSIDCard = (ESIDCard2) iDDocument;
        // Success depends only on a laser mark being present on the document after parsing. The
        // line list itself is not inspected.
        boolean isSuccessfullyAnalyzed = eSIDCard.getLaserMark() != null;

        // A random UUID key gives each call its own timing entry. If parsing throws, this line is
        // skipped and nothing is recorded.
        Timer.getInstance().addTimeCorrectionBack(UUID.randomUUID().toString(), System.currentTimeMillis() - startTime);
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
     * Creates a new {@code ESIDCardV2LaserMarkSection} with the given parameters.
     *
     * @param ocrEngine     An {@link OCREngine} to be used in this section
     * @param preprocessor  A {@link Preprocessor} to be used in this section
     * @param parser        A {@link Parser} to be used in this section
     */
    public ESIDCardV2LaserMarkSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }
}
