/*
 * Reads the address block of a MYSIDCard. Its three binarization settings are handed to the base
 * text section, line extraction is left to the configured parser, and the section counts as done
 * once the helper holds a non-empty address.
 */
package com.renrolia.norsavio.document.mys.idcard.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.mys.MYSIDCard;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.BinarizationPreprocessorParameters;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.preprocessor.PreprocessorParameters;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class MYSIDCardAddressSection extends IDDocumentTextSection {

    static final Logger LOG = LoggerFactory.getLogger(MYSIDCardAddressSection.class);

    @Override
    protected List<PreprocessorParameters> configurePreprocessor() {
        // Builds three binarization settings that share method 's' and window size 0 and differ
        // only in k, added in the order 0.3, 0.2, 0.1.
        List<PreprocessorParameters> paramList = new ArrayList<>();
        BinarizationPreprocessorParameters bppp = new BinarizationPreprocessorParameters();
        bppp.method = 's';
        bppp.windowsSize = 0;
        bppp.k = 0.3;
        paramList.add(bppp);

        BinarizationPreprocessorParameters bppp2 = new BinarizationPreprocessorParameters();
        bppp2.method = 's';
        bppp2.windowsSize = 0;
        bppp2.k = 0.2;
        paramList.add(bppp2);

        BinarizationPreprocessorParameters bppp3 = new BinarizationPreprocessorParameters();
        bppp3.method = 's';
        bppp3.windowsSize = 0;
        bppp3.k = 0.1;
        paramList.add(bppp3);
        return paramList;
    }

    /**
     * The cast is unchecked, so passing any document that is not a MYSIDCard throws
     * ClassCastException.
     */
    public MYSIDCard getDocument(IDDocument document) {
        return (MYSIDCard) document;
    }

    @Override
    public boolean isSectionComplete(final IDDocumentHelper document, int iteration) {
        // Only the address decides completion and the iteration number is ignored; null and an
        // empty string both count as incomplete, so any non-empty text, even one character,
        // finishes the section.
        return (document.getAddress() != null && !document.getAddress().isEmpty());
    }

    @Override
    public List<String> parse(DocumentRawData dataTosearch) {
        // The returned lines are exactly what the configured parser's getLines produces, with no
        // filtering here.
        return getParser().getLines(dataTosearch);
    }

    public MYSIDCardAddressSection() {
        super();
    }

    /**
     * Hands the OCR engine, preprocessor and parser to the base section; getParser in parse
     * depends on a parser supplied this way or otherwise set on the base.
     */
    public MYSIDCardAddressSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }
}
