/*
 * Treats the name area as read when the helper's name, first-surname and second-surname distances
 * are each at most 1.
 */
package com.renrolia.norsavio.document.esp.idcardv4.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentHelperDistances;
import com.renrolia.norsavio.document.IDDocumentTextSection;

public class ESPIDCardV4NameSurnameSection  extends IDDocumentTextSection {
    @Override
    public boolean isSectionComplete(IDDocumentHelper documentHelper, int rotation) {
        IDDocumentHelperDistances documentHelperDistances = documentHelper.getDistances();
        // All three limits must hold; for example, distances 0, 1 and 2 fail because the second
        // surname exceeds 1.
        return documentHelperDistances.getNameDistance() <= 1 &&
                documentHelperDistances.getFirstSurnameDistance() <= 1 &&
                documentHelperDistances.getSecondSurnameDistance() <= 1;
    }
}
