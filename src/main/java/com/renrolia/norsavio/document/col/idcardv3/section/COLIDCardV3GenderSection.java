package com.renrolia.norsavio.document.col.idcardv3.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

/**
 * This class is used to parse the gender of a Colombian IDCardV3.
 */
public class COLIDCardV3GenderSection extends IDDocumentTextSection {

    static final Logger logger = LoggerFactory.getLogger(COLIDCardV3GenderSection.class);

    /**
     * Only a null gender keeps this section incomplete. Any non-null value counts, and the
     * iteration is not consulted.
     */
    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int iteration) {
        return (helper.getGender() != null);
    }

}
