/*
 * Reads the document number of a MYSIDCard, delegating line extraction to the configured parser
 * and treating the section as finished once the helper's document number is non-empty. No
 * preprocessor settings are overridden, so whatever the base section configures applies.
 */
package com.renrolia.norsavio.document.mys.idcard.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.mys.MYSIDCard;
import com.renrolia.norsavio.ocr.OCREngine;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.preprocessor.Preprocessor;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.List;

public class MYSIDCardDocumentNumberSection extends IDDocumentTextSection {

    static final Logger LOG = LoggerFactory.getLogger(MYSIDCardDocumentNumberSection.class);

    /**
     * Unchecked cast: a document of another type throws ClassCastException.
     */
    public MYSIDCard getDocument(IDDocument document) {
        return (MYSIDCard) document;
    }

    @Override
    public boolean isSectionComplete(final IDDocumentHelper document, int iteration) {
        // Completion ignores the iteration and looks only at the document number; null or empty
        // means another pass is needed.
        return (document.getDocumentNumber() != null && !document.getDocumentNumber().isEmpty());
    }

    @Override
    public List<String> parse(DocumentRawData dataTosearch) {
        // Lines come straight from the parser's getLines without filtering.
        return getParser().getLines(dataTosearch);
    }

    public MYSIDCardDocumentNumberSection() {
        super();
    }

    public MYSIDCardDocumentNumberSection(OCREngine ocrEngine, Preprocessor preprocessor, Parser parser) {
        super(ocrEngine, preprocessor, parser);
    }
}
