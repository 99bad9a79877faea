/*
 * Decides whether the front-name section is complete by checking the given name together with
 * either a single surname or both a first and a second surname.
 */
package com.renrolia.norsavio.document.esp.idcardrp.section;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.esp.idcardrp.ESPIDCardRP;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

public class ESPIDCardRPFrontNameSection extends IDDocumentTextSection {

    final static Logger LOG = LoggerFactory.getLogger(ESPIDCardRPFrontNameSection.class);

    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int imageCount) {
        // The cast throws ClassCastException when the helper holds some other document type, and
        // nothing here catches it.
        IDDocument espidCardRP = (ESPIDCardRP) documentHelper.getDocument();
        // For example, a name and a surname give true, while a name with only a first surname and
        // no plain surname gives false.
        return espidCardRP.getName() != null && !StringUtils.isEmpty(espidCardRP.getName()) &&
                ((espidCardRP.getSurname() != null && !StringUtils.isEmpty(espidCardRP.getSurname())) ||
                        (espidCardRP.getFirstSurname() != null && !StringUtils.isEmpty(espidCardRP.getFirstSurname()) &&
                                espidCardRP.getSecondSurname() != null && !StringUtils.isEmpty(espidCardRP.getSecondSurname())));
    }
}
