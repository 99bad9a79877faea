/*
 * Reports the section complete as soon as the helper holds a non-empty personal number, whatever
 * the document type.
 */
package com.renrolia.norsavio.document.idn.idcard.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.tools.StringUtils;

public class IDNIDCardPersonalNumberSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper hmIDDocument, int nIteration) {
        boolean bComplete = false;
        if (!StringUtils.isEmpty(hmIDDocument.getPersonalNumber())){
            bComplete = true;
        }

        return bComplete;
    }
}
