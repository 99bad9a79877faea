package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioDocumentSide;
import com.renrolia.norsavio.api.NorsaVioDocumentType;

import java.util.List;

/**
 * Gives the sections to scan for a document type and side.
 */
public interface IDDocumentSectionFactory {

    List<IDDocumentSection> getSections(NorsaVioDocumentType documentType, NorsaVioDocumentSide documentSide);
}
