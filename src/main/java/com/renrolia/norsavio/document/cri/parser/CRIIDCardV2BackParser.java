package com.renrolia.norsavio.document.cri.parser;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.cri.CRIIDCard;

import java.util.List;

/**
 * Second card variant: gender is not read from the back, and parent names come from fixed offsets
 * around the dates.
 */
public class CRIIDCardV2BackParser extends CRIIDCardBackParser {

    /**
     * Leaves the gender and its validation untouched when an expiry date was found.
     */
    @Override
    protected void findGender(List<String> lines, IDDocumentHelper documentHelper,
                              int dateOfExpiryPosition) {
        // The gender is not parsed from this side
        return;
    }

    @Override
    protected void findMotherAndFatherName(List<String> lines, IDDocumentHelper documentHelper,
                                           int dateOfExpiryPosition,
                                           int dateOfBirthPosition) {
        String fatherLastNames = null;
        String motherLastNames = null;

        try {
            // The position of the 'expiration date' is used to found the user's mother and
            // father if possible.
            if (dateOfExpiryPosition > 0 && dateOfExpiryPosition < lines.size()) {
                // Father is three lines above the expiry date and mother two above. The "> 0"
                // checks exclude line 0, so an expiry date at 3 yields only the mother, from line
                // 1.
                if (dateOfExpiryPosition - 3 > 0) {
                    fatherLastNames = lines.get(dateOfExpiryPosition - 3);
                }

                if (dateOfExpiryPosition - 2 > 0) {
                    motherLastNames = lines.get(dateOfExpiryPosition - 2);
                }
            }
            // The position of the 'date of birth' is used instead to found the names.
            else if (dateOfBirthPosition > 0 && dateOfBirthPosition < lines.size()) {
                // Fallback when the expiry date is not usable: father two lines and mother three
                // lines below the date of birth.
                if (dateOfBirthPosition + 2 >= 0 && dateOfBirthPosition + 2 < lines.size()) {
                    fatherLastNames = lines.get(dateOfBirthPosition + 2);
                }

                if (dateOfBirthPosition + 3 >= 0 && dateOfBirthPosition + 3 < lines.size()) {
                    motherLastNames = lines.get(dateOfBirthPosition + 3);
                }
            }

            // Set the parents lastnames in the documentHelper
            ((CRIIDCard) documentHelper.getDocument()).setFatherName(fatherLastNames);
            ((CRIIDCard) documentHelper.getDocument()).setMotherName(motherLastNames);

        } catch (Exception e) {
            LOG.error("Error parsing the names of the user's parents in CRIIDCard: " + e.getMessage());
        }
    }
}
