/*
 * Describes the personal-number text section of the NIECard2 document. It gives a fixed region
 * through getLeft, getTop, getWidth and getHeight, five binarization settings, and line reading
 * through the parser. correct parses the lines into the card and passes only when the
 * personal-number validation state is VALID. isSectionComplete applies the same VALID test to an
 * IDDocumentHelper without parsing anything.
 */
package com.renrolia.norsavio.document.esp.nie.section;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.nie.NIECard2;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;

import java.util.ArrayList;
import java.util.List;

public class NIECardPersonalNumberSection extends IDDocumentTextSection {

    public NIECardPersonalNumberSection() { }
    
    /**
     * The region is 260 wide and 70 high at left 310 and top 515. It therefore spans 310 to 570
     * horizontally and 515 to 585 vertically, in the same units.
     */
    @Override
    public int getWidth() {
        return 260;
    }
    
    @Override
    public int getHeight() {
        return 70;
    }
    
    @Override
    public int getLeft() {
        return 310;
    }
    
    @Override
    public int getTop() {
        return 515;
    }

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Five parameter sets, all with method 's' and windowsSize 0. Their k values come in the
        // order 0.4, 0.3, 0.2, 0.1 and 0.5, and the list keeps that order.
        List<PreprocessorParameters> listParametersPreprocessor = new ArrayList<PreprocessorParameters>();

        BinarizationPreprocessorParameters parametersPreprocessor = new BinarizationPreprocessorParameters();

        parametersPreprocessor.method = 's';

        parametersPreprocessor.windowsSize = 0;

        parametersPreprocessor.k = 0.4;

        listParametersPreprocessor.add(parametersPreprocessor);

        // Each entry needs a new object, because reusing one instance would leave the list holding
        // the same reference several times.
        parametersPreprocessor = new BinarizationPreprocessorParameters();

        parametersPreprocessor.method = 's';

        parametersPreprocessor.windowsSize = 0;

        parametersPreprocessor.k = 0.3;

        listParametersPreprocessor.add(parametersPreprocessor);    

        parametersPreprocessor = new BinarizationPreprocessorParameters();

        parametersPreprocessor.method = 's';

        parametersPreprocessor.windowsSize = 0;

        parametersPreprocessor.k = 0.2;

        listParametersPreprocessor.add(parametersPreprocessor);    

        parametersPreprocessor = new BinarizationPreprocessorParameters();

        parametersPreprocessor.method = 's';

        parametersPreprocessor.windowsSize = 0;

        parametersPreprocessor.k = 0.1;

        listParametersPreprocessor.add(parametersPreprocessor);    

        parametersPreprocessor = new BinarizationPreprocessorParameters();

        parametersPreprocessor.method = 's';

        parametersPreprocessor.windowsSize = 0;

        parametersPreprocessor.k = 0.5;

        listParametersPreprocessor.add(parametersPreprocessor);     

        return listParametersPreprocessor;
    }

    /**
     * Exceptions are not caught here, so a document that is not a NIECard2, or a parser failure,
     * reaches the caller. previousIterationScore is not read.
     */
    @Override
    public boolean correct(IDDocument document, List<String> parsedText, int previousIterationScore) {
        boolean correct = false;

        if (parsedText != null && parsedText.size() > 0) {
            NIECard2 nieCard = (NIECard2) document;
            getParser().parse(parsedText, nieCard);
            
            // Any other state gives false, including null, since the comparison is by reference on
            // the enum constant.
            if ((nieCard.getValidationPersonalNumber()) == NorsaVioValidationState.VALID) {
                correct = true;
            }
        }
        
        return correct;
    }
    
    /**
     * Reads the state already stored on the helper, so it can report completion before any new
     * parse.
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper document, int previousIterationScore) {
        return (document.getValidationPersonalNumber() == NorsaVioValidationState.VALID);
    }
    
    /**
     * Returns the parser's lines as given, with no filtering in this section.
     */
    @Override
    public List<String> parse(DocumentRawData documentRawData) {
        return getParser().getLines(documentRawData);
        
    }

    /**
     * Hands the collaborators to the superclass; correct and parse later reach the parser through
     * getParser.
     */
    public NIECardPersonalNumberSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }

}
