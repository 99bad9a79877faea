/*
 * Defines a TD1 ID card MRZ section with fallback bounds: a non-zero inherited left or top is
 * kept, while a zero becomes 10 for left and 400 for top.
 */
package com.renrolia.norsavio.document.td1.section;

import com.renrolia.norsavio.document.IDDocumentMRZSection;

public class TD1IDCardMRZSectionTesseract extends IDDocumentMRZSection {

    @Override
    public int getHeight() {
        // Width and height have no default of their own, so a zero from the parent comes back as
        // zero.
        if (super.getHeight() != 0)
            return super.getHeight();
        else
            return 0;
    }

    @Override
    public int getLeft() {
        if (super.getLeft() != 0)
            return super.getLeft();
        else
            return 10;
    }

    @Override
    public int getTop() {
        if (super.getTop() != 0)
            return super.getTop();
        else
            return 400;
    }

    @Override
    public int getWidth() {
        if (super.getWidth() != 0)
            return super.getWidth();
        else
            return 0;
    }
}
