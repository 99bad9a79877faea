/*
 * Fixes the MRZ image crop of a TD1 ID card at a constant rectangle, 1000 wide and 230 high, set 5
 * from the left and 400 from the top, and names it after the MRZ image type.
 */
package com.renrolia.norsavio.document.td1.section;

import com.renrolia.norsavio.api.NorsaVioImageType;
import com.renrolia.norsavio.document.IDDocumentImageSection;

public class TD1IDCardMRZImageSection extends IDDocumentImageSection {

    @Override
    public int getHeight() {
        return 230;
    }

    @Override
    public int getLeft() {
        return 5;
    }

    @Override
    public String getFieldName() {
        return NorsaVioImageType.MRZ.toString();
    }

    @Override
    public int getTop() {
        return 400;
    }

    @Override
    public int getWidth() {
        return 1000;
    }
}
