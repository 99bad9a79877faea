/*
 * Reports the section complete when the helper holds a name, gender and date of birth, and the
 * document is an IDNIDCard with a non-empty place of birth.
 */
package com.renrolia.norsavio.document.idn.idcard.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.idn.IDNIDCard;
import com.renrolia.norsavio.tools.StringUtils;

public class IDNIDCardNameGenderDatePlaceOfBirthSection extends IDDocumentTextSection {

    @Override
    public boolean isSectionComplete(IDDocumentHelper hmIDDocument, int nIteration) {
        boolean bComplete = false;
        if (!StringUtils.isEmpty(hmIDDocument.getName()) && !StringUtils.isEmpty(hmIDDocument.getGender()) && !StringUtils.isEmpty(hmIDDocument.getDateOfBirth())){
            // The card type is tested only after the shared helper fields, because place of birth
            // can be read only from the IDNIDCard itself.
            if(hmIDDocument.getDocument() instanceof IDNIDCard){
                if (!StringUtils.isEmpty(((IDNIDCard) hmIDDocument.getDocument()).getPlaceOfBirth()))
                    bComplete = true;
            }
        }

        return bComplete;
    }
}
