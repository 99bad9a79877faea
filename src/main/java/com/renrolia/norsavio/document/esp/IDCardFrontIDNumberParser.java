package com.renrolia.norsavio.document.esp;

import com.renrolia.norsavio.document.IDDocumentCorrections;

/**
 * Base of the parsers of the identity number printed on the front of Spanish ID and residence
 * cards (DNI / NIE with its check letter).
 */
public abstract class IDCardFrontIDNumberParser extends ESIDCardsParser {

    public IDCardFrontIDNumberParser() {
        super();
    }

    public IDCardFrontIDNumberParser(IDDocumentCorrections corrections) {
        super(corrections);
    }
}
