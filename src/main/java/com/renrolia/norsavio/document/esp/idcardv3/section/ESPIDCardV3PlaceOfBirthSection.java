/*
 * Reads the place-of-birth text region of the card. It supplies a list of binarization settings
 * for preprocessing, then hands the OCR lines to the parser, which writes region and city of birth
 * into the document. The section counts as complete once both values are set. correct() runs the
 * parser, times it and reports completeness, while parse() only asks the parser to pull lines out
 * of the raw data.
 */
package com.renrolia.norsavio.document.esp.idcardv3.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.ESPIDCard;
import com.renrolia.norsavio.document.esp.idcardv3.ESPIDCardV3;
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

public class ESPIDCardV3PlaceOfBirthSection extends IDDocumentTextSection {

    public ESPIDCardV3PlaceOfBirthSection() {
    }

    /**
     * Builds seven binarization settings in a fixed order: method 'm' with k 0.1, then 's' and
     * 'w', each with k 0.1, 0.2 and 0.3; windowsSize is 0 in all of them. A fresh object is
     * created for every entry, so no two list items share state.
     */
    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        List<PreprocessorParameters> configuration = new ArrayList<>();

        BinarizationPreprocessorParameters parameters = new BinarizationPreprocessorParameters();
        parameters.method = 'm';
        parameters.windowsSize = 0;
        parameters.k = 0.1;
        configuration.add(parameters);

        parameters = new BinarizationPreprocessorParameters();
        parameters.method = 's';
        parameters.windowsSize = 0;
        parameters.k = 0.1;
        configuration.add(parameters);

        parameters = new BinarizationPreprocessorParameters();
        parameters.method = 's';
        parameters.windowsSize = 0;
        parameters.k = 0.2;
        configuration.add(parameters);

        parameters = new BinarizationPreprocessorParameters();
        parameters.method = 's';
        parameters.windowsSize = 0;
        parameters.k = 0.3;
        configuration.add(parameters);

        parameters = new BinarizationPreprocessorParameters();
        parameters.method = 'w';
        parameters.windowsSize = 0;
        parameters.k = 0.1;
        configuration.add(parameters);

        parameters = new BinarizationPreprocessorParameters();
        parameters.method = 'w';
        parameters.windowsSize = 0;
        parameters.k = 0.2;
        configuration.add(parameters);

        parameters = new BinarizationPreprocessorParameters();
        parameters.method = 'w';
        parameters.windowsSize = 0;
        parameters.k = 0.3;
        configuration.add(parameters);

        return configuration;
    }

    @Override
    public boolean correct(IDDocument documentHelper, List<String> lines, int iteration) {
        long timeCheckSection = System.currentTimeMillis();

        // The parser writes its results straight into the document held by documentHelper, and the
        // return value below is judged only from that document afterwards.
        getParser().parse(lines, documentHelper);

        // The elapsed parse time in milliseconds is recorded under a fresh random UUID key on each
        // call.
        Timer.getInstance().addTimeCorrectionBack(UUID.randomUUID().toString(), System.currentTimeMillis() - timeCheckSection);

        // Helpers get the field-based check below; any other IDDocument falls back to the
        // inherited no-argument check.
        if(documentHelper instanceof IDDocumentHelper){
            return isSectionComplete((IDDocumentHelper)documentHelper, iteration);
        }
        return isSectionComplete();
    }

    /**
     * Complete only when the document is an ESPIDCardV3 and both region and city of birth are
     * non-null. An ESPIDCardV4 also passes, being a subclass. One missing value, or any other
     * document type, gives false, and iteration is not consulted.
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int iteration) {
        if(documentHelper.getDocument() instanceof ESPIDCardV3){
            ESPIDCard document = (ESPIDCardV3) documentHelper.getDocument();
            if(document.getRegionOfBirth() != null && document.getCityOfBirth() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<String> parse(DocumentRawData documentRawData) {
        return getParser().getLines(documentRawData);
    }

    public ESPIDCardV3PlaceOfBirthSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }
}
