/*
 * Holds four sections of one parsed card in typed fields: a face image section, an MRZ image
 * section and two MRZ sections of different types. Callers set each section and read it back
 * later. The class does no parsing or checking, and it does not choose between the two MRZ
 * sections.
 */
package com.renrolia.norsavio.service.td1;

import com.renrolia.norsavio.document.IDDocumentImageFaceSection;
import com.renrolia.norsavio.document.td1.section.TD1IDCardMRZImageSection;
import com.renrolia.norsavio.document.td1.section.TD1IDCardMRZSectionCalamari;
import com.renrolia.norsavio.document.td1.section.TD1IDCardMRZSectionTesseract;

public class TD1IDCardDocumentService {
    /**
     * Typed as the general face image section rather than a card-specific one, so any instance of
     * that type or of its subtypes can be stored here.
     */
    private IDDocumentImageFaceSection td1IDCardFaceImageSection;
    /**
     * No field is initialized, so each getter returns null until its setter has run.
     */
    private TD1IDCardMRZImageSection td1IDCardMRZImageSection;
    private TD1IDCardMRZSectionCalamari td1IDCardMRZSectionCalamari;
    private TD1IDCardMRZSectionTesseract td1IDCardMRZSectionTesseract;

    public IDDocumentImageFaceSection getTd1IDCardFaceImageSection() {
        return td1IDCardFaceImageSection;
    }

    public TD1IDCardMRZImageSection getTd1IDCardMRZImageSection() {
        return td1IDCardMRZImageSection;
    }

    public TD1IDCardMRZSectionCalamari getTd1IDCardMRZSectionCalamari() {
        return td1IDCardMRZSectionCalamari;
    }

    public TD1IDCardMRZSectionTesseract getTd1IDCardMRZSectionTesseract() {
        return td1IDCardMRZSectionTesseract;
    }

    /**
     * Each setter overwrites the earlier reference, and passing null clears the field.
     */
    public void setTd1IDCardFaceImageSection(IDDocumentImageFaceSection td1IDCardFaceImageSection) {
        this.td1IDCardFaceImageSection = td1IDCardFaceImageSection;
    }

    public void setTd1IDCardMRZImageSection(TD1IDCardMRZImageSection td1IDCardMRZImageSection) {
        this.td1IDCardMRZImageSection = td1IDCardMRZImageSection;
    }

    public void setTd1IDCardMRZSectionCalamari(TD1IDCardMRZSectionCalamari td1IDCardMRZSectionCalamari) {
        this.td1IDCardMRZSectionCalamari = td1IDCardMRZSectionCalamari;
    }

    public void setTd1IDCardMRZSectionTesseract(TD1IDCardMRZSectionTesseract td1IDCardMRZSectionTesseract) {
        this.td1IDCardMRZSectionTesseract = td1IDCardMRZSectionTesseract;
    }
}
