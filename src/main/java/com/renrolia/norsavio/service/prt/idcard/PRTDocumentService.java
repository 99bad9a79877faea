/*
 * Holds five separately typed sections of one parsed card: an MRZ image, a photo image, a
 * signature image and two MRZ sections. Unlike the list-based holders, each section has its own
 * field, so callers reach a section through its getter instead of by its position in a list. The
 * class only stores and returns the references and never compares the two MRZ sections.
 */
package com.renrolia.norsavio.service.prt.idcard;

import com.renrolia.norsavio.document.prt.idcard.section.PRTIDCardMRZImageSection;
import com.renrolia.norsavio.document.prt.idcard.section.PRTIDCardMRZSectionCalamari;
import com.renrolia.norsavio.document.prt.idcard.section.PRTIDCardMRZSectionTesseract;
import com.renrolia.norsavio.document.prt.idcard.section.PRTIDCardPhotoImageSection;
import com.renrolia.norsavio.document.prt.idcard.section.PRTIDCardSignatureImageSection;

public class PRTDocumentService {
    /**
     * No field is initialized, so every getter returns null until the matching setter has run, and
     * callers must handle that case.
     */
    private PRTIDCardMRZImageSection prtIDCardMRZImageSection;
    private PRTIDCardPhotoImageSection prtIDCardPhotoImageSection;
    private PRTIDCardSignatureImageSection prtIDCardSignatureImageSection;
    /**
     * Both MRZ section fields can be set at the same time; this class keeps both of them and does
     * not choose between them.
     */
    private PRTIDCardMRZSectionCalamari prtIDCardMRZSectionCalamari;
    private PRTIDCardMRZSectionTesseract prtIDCardMRZSectionTesseract;

    public PRTIDCardMRZImageSection getPrtIDCardMRZImageSection() {
        return prtIDCardMRZImageSection;
    }

    public PRTIDCardMRZSectionCalamari getPrtIDCardMRZSectionCalamari() {
        return prtIDCardMRZSectionCalamari;
    }

    public PRTIDCardMRZSectionTesseract getPrtIDCardMRZSectionTesseract() {
        return prtIDCardMRZSectionTesseract;
    }

    public PRTIDCardPhotoImageSection getPrtIDCardPhotoImageSection() {
        return prtIDCardPhotoImageSection;
    }

    public PRTIDCardSignatureImageSection getPrtIDCardSignatureImageSection() {
        return prtIDCardSignatureImageSection;
    }

    /**
     * Each setter replaces the previous reference, and passing null clears the field.
     */
    public void setPrtIDCardMRZImageSection(PRTIDCardMRZImageSection prtIDCardMRZImageSection) {
        this.prtIDCardMRZImageSection = prtIDCardMRZImageSection;
    }

    public void setPrtIDCardMRZSectionCalamari(PRTIDCardMRZSectionCalamari prtIDCardMRZSectionCalamari) {
        this.prtIDCardMRZSectionCalamari = prtIDCardMRZSectionCalamari;
    }

    public void setPrtIDCardMRZSectionTesseract(PRTIDCardMRZSectionTesseract prtIDCardMRZSectionTesseract) {
        this.prtIDCardMRZSectionTesseract = prtIDCardMRZSectionTesseract;
    }

    public void setPrtIDCardPhotoImageSection(PRTIDCardPhotoImageSection prtIDCardPhotoImageSection) {
        this.prtIDCardPhotoImageSection = prtIDCardPhotoImageSection;
    }

    public void setPrtIDCardSignatureImageSection(PRTIDCardSignatureImageSection prtIDCardSignatureImageSection) {
        this.prtIDCardSignatureImageSection = prtIDCardSignatureImageSection;
    }
}
