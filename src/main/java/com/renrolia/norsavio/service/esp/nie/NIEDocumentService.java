/*
 * Holds one reference for each section of this card layout behind plain getters and setters with
 * no other logic. The constructor assigns nothing, so each getter returns null until the matching
 * setter runs, and a caller must set every section it later reads. Setters store the argument as
 * passed, without checks or copies, so section objects are shared with the caller and a second
 * call replaces the first. Two slots share the NIECardMRZSection type and are told apart only by
 * their accessor names.
 */
package com.renrolia.norsavio.service.esp.nie;

import com.renrolia.norsavio.document.esp.nie.section.NIECardDocumentNumberSection;
import com.renrolia.norsavio.document.esp.nie.section.NIECardFingerprintImageSection;
import com.renrolia.norsavio.document.esp.nie.section.NIECardFrontBottomSection;
import com.renrolia.norsavio.document.esp.nie.section.NIECardFrontGenderSection;
import com.renrolia.norsavio.document.esp.nie.section.NIECardFrontIDNumberSection;
import com.renrolia.norsavio.document.esp.nie.section.NIECardFrontMiddleSection;
import com.renrolia.norsavio.document.esp.nie.section.NIECardFrontNameSection;
import com.renrolia.norsavio.document.esp.nie.section.NIECardMRZImageSection;
import com.renrolia.norsavio.document.esp.nie.section.NIECardMRZSection;
import com.renrolia.norsavio.document.esp.nie.section.NIECardPersonalNumberSection;
import com.renrolia.norsavio.document.esp.nie.section.NIECardPhotoImageSection;
import com.renrolia.norsavio.document.esp.nie.section.NIECardSignatureImageSection;

public class NIEDocumentService {

    private NIECardDocumentNumberSection nieCardDocumentNumberSection;
    private NIECardFingerprintImageSection nieCardFingerprintImageSection;
    private NIECardFrontBottomSection nieCardFrontBottomSection;
    private NIECardFrontGenderSection nieCardFrontGenderSection;
    private NIECardFrontIDNumberSection nieCardFrontIDNumberSection;
    private NIECardFrontMiddleSection nieCardFrontMiddleSection;
    private NIECardFrontNameSection nieCardFrontNameSection;
    /**
     * Typed the same as nieCardMRZSection but stored separately; a value set here is seen only
     * through getNieCardMRZDNNSection.
     */
    private NIECardMRZSection nieCardMRZDNNSection;
    private NIECardMRZImageSection nieCardMRZImageSection;
    /**
     * Second slot of the NIECardMRZSection type, filled only by setNieCardMRZSection.
     */
    private NIECardMRZSection nieCardMRZSection;
    private NIECardPersonalNumberSection nieCardPersonalNumberSection;
    private NIECardPhotoImageSection nieCardPhotoImageSection;
    private NIECardSignatureImageSection nieCardSignatureImageSection;

    /**
     * All thirteen fields remain null after construction.
     */
    public NIEDocumentService() { }

    /**
     * Returns the stored reference, or null before setNieCardDocumentNumberSection is called.
     */
    public NIECardDocumentNumberSection getNieCardDocumentNumberSection() {
        return nieCardDocumentNumberSection;
    }

    public NIECardFingerprintImageSection getNieCardFingerprintImageSection() {
        return nieCardFingerprintImageSection;
    }

    public NIECardFrontBottomSection getNieCardFrontBottomSection() {
        return nieCardFrontBottomSection;
    }

    public NIECardFrontGenderSection getNieCardFrontGenderSection() {
        return nieCardFrontGenderSection;
    }

    /**
     * Separate from the document number and personal number sections; each has its own type and
     * field, and none reads another.
     */
    public NIECardFrontIDNumberSection getNieCardFrontIDNumberSection() {
        return nieCardFrontIDNumberSection;
    }

    public NIECardFrontMiddleSection getNieCardFrontMiddleSection() {
        return nieCardFrontMiddleSection;
    }

    public NIECardFrontNameSection getNieCardFrontNameSection() {
        return nieCardFrontNameSection;
    }

    /**
     * Reads only the DNN slot and does not fall back to nieCardMRZSection when this one is null.
     */
    public NIECardMRZSection getNieCardMRZDNNSection() {
        return nieCardMRZDNNSection;
    }

    public NIECardMRZImageSection getNieCardMRZImageSection() {
        return nieCardMRZImageSection;
    }

    /**
     * Likewise returns only its own slot, with no link to the DNN variant.
     */
    public NIECardMRZSection getNieCardMRZSection() {
        return nieCardMRZSection;
    }

    public NIECardPersonalNumberSection getNieCardPersonalNumberSection() {
        return nieCardPersonalNumberSection;
    }

    public NIECardPhotoImageSection getNieCardPhotoImageSection() {
        return nieCardPhotoImageSection;
    }

    public NIECardSignatureImageSection getNieCardSignatureImageSection() {
        return nieCardSignatureImageSection;
    }

    /**
     * Accepts null, which clears a section set earlier.
     */
    public void setNieCardDocumentNumberSection(NIECardDocumentNumberSection nieCardDocumentNumberSection) {
        this.nieCardDocumentNumberSection = nieCardDocumentNumberSection;
    }

    public void setNieCardFingerprintImageSection(NIECardFingerprintImageSection nieCardFingerprintImageSection) {
        this.nieCardFingerprintImageSection = nieCardFingerprintImageSection;
    }

    public void setNieCardFrontBottomSection(NIECardFrontBottomSection nieCardFrontBottomSection) {
        this.nieCardFrontBottomSection = nieCardFrontBottomSection;
    }

    public void setNieCardFrontGenderSection(NIECardFrontGenderSection nieCardFrontGenderSection) {
        this.nieCardFrontGenderSection = nieCardFrontGenderSection;
    }

    public void setNieCardFrontIDNumberSection(NIECardFrontIDNumberSection nieCardFrontIDNumberSection) {
        this.nieCardFrontIDNumberSection = nieCardFrontIDNumberSection;
    }

    public void setNieCardFrontMiddleSection(NIECardFrontMiddleSection nieCardFrontMiddleSection) {
        this.nieCardFrontMiddleSection = nieCardFrontMiddleSection;
    }

    public void setNieCardFrontNameSection(NIECardFrontNameSection nieCardFrontNameSection) {
        this.nieCardFrontNameSection = nieCardFrontNameSection;
    }

    /**
     * Shares its parameter type with setNieCardMRZSection, so the compiler cannot catch a section
     * passed to the wrong one of the two.
     */
    public void setNieCardMRZDNNSection(NIECardMRZSection nieCardMRZDNNSection) {
        this.nieCardMRZDNNSection = nieCardMRZDNNSection;
    }

    public void setNieCardMRZImageSection(NIECardMRZImageSection nieCardMRZImageSection) {
        this.nieCardMRZImageSection = nieCardMRZImageSection;
    }

    /**
     * Replaces only nieCardMRZSection; the DNN slot keeps its value.
     */
    public void setNieCardMRZSection(NIECardMRZSection nieCardMRZSection) {
        this.nieCardMRZSection = nieCardMRZSection;
    }

    public void setNieCardPersonalNumberSection(NIECardPersonalNumberSection nieCardPersonalNumberSection) {
        this.nieCardPersonalNumberSection = nieCardPersonalNumberSection;
    }

    public void setNieCardPhotoImageSection(NIECardPhotoImageSection nieCardPhotoImageSection) {
        this.nieCardPhotoImageSection = nieCardPhotoImageSection;
    }

    /**
     * Performs no validation, the same as every other setter in this class.
     */
    public void setNieCardSignatureImageSection(NIECardSignatureImageSection nieCardSignatureImageSection) {
        this.nieCardSignatureImageSection = nieCardSignatureImageSection;
    }
}
