/*
 * Ends back-page parsing once two distance values read through the helper are within fixed limits
 * and a date of birth is present.
 */
package com.renrolia.norsavio.document.col.idcardv3.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

/**
 * This class is used to parse the back page of a Colombian IDCardV3.
 */
public class COLIDCardV3BackSection extends IDDocumentTextSection {

    static final Logger logger = LoggerFactory.getLogger(COLIDCardV3BackSection.class);

    @Override
    public boolean isSectionComplete(IDDocumentHelper helper, int iteration) {
        // Both bounds are inclusive: a first-level distance of 4 with a second-level distance of 2
        // passes, but 5 or 3 fails even when a date is present.
        return ((helper.getDistances().getAdFirstLevelDistance() <= 4)
                && (helper.getDistances().getAdSecondLevelDistance() <= 2)
                && (!StringUtils.isEmpty(helper.getDateOfBirth())));
    }

}
