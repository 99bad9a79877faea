/*
 * Reports the section complete only for an IDNIDCard with religion, marital status, profession and
 * citizenship filled, and with an expiry date present on the helper or on the card itself.
 */
package com.renrolia.norsavio.document.idn.idcard.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.idn.IDNIDCard;
import com.renrolia.norsavio.tools.StringUtils;

public class IDNIDCardDateOfExpiryReligionMaritalStatusProfessionCitizenshipSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper hmIDDocument, int nIteration) {
        boolean bComplete = false;
        if(hmIDDocument.getDocument() instanceof IDNIDCard){
            IDNIDCard idn = (IDNIDCard) hmIDDocument.getDocument();
            // The expiry date may come from either source, so a value in the helper's own expiry
            // field is enough even when the card's field is empty.
            if ((!StringUtils.isEmpty(hmIDDocument.getDateOfExpiry()) || !StringUtils.isEmpty(idn.getDateOfExpiry())) && !StringUtils.isEmpty(idn.getReligion()) && !StringUtils.isEmpty(idn.getMaritalStatus()) && !StringUtils.isEmpty(idn.getProfession()) && !StringUtils.isEmpty(idn.getCitizenship())){
                bComplete = true;
            }
        }

        return bComplete;
    }
}
