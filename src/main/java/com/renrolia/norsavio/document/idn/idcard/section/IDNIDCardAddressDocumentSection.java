/*
 * Decides whether the address part of an IDNIDCard has been read. It reports complete only when
 * the document is an IDNIDCard whose zip code, address, village and district are all non-empty.
 */
package com.renrolia.norsavio.document.idn.idcard.section;

import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.IDDocumentTextSection;
import com.renrolia.norsavio.document.idn.IDNIDCard;
import com.renrolia.norsavio.tools.StringUtils;

public class IDNIDCardAddressDocumentSection extends IDDocumentTextSection {


    @Override
    public boolean isSectionComplete(IDDocumentHelper hmIDDocument, int nIteration) {
        boolean bComplete = false;
        // Any other document type leaves the section incomplete, whatever fields it holds.
        if(hmIDDocument.getDocument() instanceof IDNIDCard){
            IDNIDCard idnCard = (IDNIDCard) hmIDDocument.getDocument();
            if (!StringUtils.isEmpty(idnCard.getZipCode()) && !StringUtils.isEmpty(idnCard.getAddress()) && !StringUtils.isEmpty(idnCard.getVillage()) && !StringUtils.isEmpty(idnCard.getDistrict())){
                bComplete = true;
            }
        }

        return bComplete;
    }
}
