/*
 * Holds one section object for each field of a card, each in its own typed slot rather than in
 * front and back lists. Nothing here creates or reads sections: other code assigns them through
 * the setters and fetches them through the matching getters. Every slot starts null and stays null
 * until its setter runs. A setter also accepts null, so callers must check a slot before using it.
 * Two slots share the MRZ section type.
 */
package com.renrolia.norsavio.service.chl.idcarde;

import com.renrolia.norsavio.document.IDDocumentQRCodeImageSection;
import com.renrolia.norsavio.document.chl.idcarde.section.CHLIDCardEDateOfBirthSection;
import com.renrolia.norsavio.document.chl.idcarde.section.CHLIDCardEDateOfExpirySection;
import com.renrolia.norsavio.document.chl.idcarde.section.CHLIDCardEDateOfIssuingSection;
import com.renrolia.norsavio.document.chl.idcarde.section.CHLIDCardEGenderSection;
import com.renrolia.norsavio.document.chl.idcarde.section.CHLIDCardEMRZSection;
import com.renrolia.norsavio.document.chl.idcarde.section.CHLIDCardENameSurnameSection;
import com.renrolia.norsavio.document.chl.idcarde.section.CHLIDCardENationalitySection;
import com.renrolia.norsavio.document.chl.idcarde.section.CHLIDCardEPersonalNumberSection;
import com.renrolia.norsavio.document.chl.idcarde.section.CHLIDCardEPhotoImageSection;
import com.renrolia.norsavio.document.chl.idcarde.section.CHLIDCardEPlaceOfBirthSection;
import com.renrolia.norsavio.document.chl.idcarde.section.CHLIDCardEProfessionsSection;
import com.renrolia.norsavio.document.chl.idcarde.section.CHLIDCardESignatureImageSection;

/**
 * No constructor is declared, so the default one leaves all fourteen slots unset.
 */
public class CHLIDCardEDocumentService {

    private CHLIDCardEGenderSection chlIDCardEGenderSection;
    /**
     * Main MRZ slot. A second slot of the same type sits below it, so setting one leaves the other
     * untouched.
     */
    private CHLIDCardEMRZSection chlIDCardEMRZSection;
    /**
     * Has the same type as the slot above but is stored and returned separately. Its getter and
     * setter carry the DNN suffix.
     */
    private CHLIDCardEMRZSection chlIDCardEMRZSectionDNN;
    private CHLIDCardENameSurnameSection chlIDCardENameSurnameSection;
    private CHLIDCardENationalitySection chlIDCardENationalitySection;
    private CHLIDCardEPersonalNumberSection chlIDCardEPersonalNumberSection;
    private CHLIDCardEPhotoImageSection chlIDCardEPhotoImageSection;
    private CHLIDCardEPlaceOfBirthSection chlIDCardEPlaceOfBirthSection;
    private CHLIDCardEProfessionsSection chlIDCardEProfessionsSection;
    /**
     * Typed with the shared IDDocumentQRCodeImageSection rather than a CHLIDCardE class, so its
     * setter accepts any section of that type.
     */
    private IDDocumentQRCodeImageSection chlIDCardEQRCodeImageSection;
    private CHLIDCardESignatureImageSection chlIDCardESignatureImageSection;
    /**
     * The three date slots are spelled with a lower-case chlid, and their accessors follow that
     * spelling. Name-based lookups must therefore use getChlidCardE and not getChlIDCardE.
     */
    private CHLIDCardEDateOfBirthSection chlidCardEDateOfBirthSection;
    private CHLIDCardEDateOfExpirySection chlidCardEDateOfExpirySection;
    private CHLIDCardEDateOfIssuingSection chlidCardEDateOfIssuingSection;

    public CHLIDCardEGenderSection getChlIDCardEGenderSection() {
        return chlIDCardEGenderSection;
    }

    public CHLIDCardEMRZSection getChlIDCardEMRZSection() {
        return chlIDCardEMRZSection;
    }

    /**
     * Returns the DNN slot, never the main MRZ slot, and gives null until
     * setChlIDCardEMRZSectionDNN has run.
     */
    public CHLIDCardEMRZSection getChlIDCardEMRZSectionDNN() {
        return chlIDCardEMRZSectionDNN;
    }

    public CHLIDCardENameSurnameSection getChlIDCardENameSurnameSection() {
        return chlIDCardENameSurnameSection;
    }

    public CHLIDCardENationalitySection getChlIDCardENationalitySection() {
        return chlIDCardENationalitySection;
    }

    public CHLIDCardEPersonalNumberSection getChlIDCardEPersonalNumberSection() {
        return chlIDCardEPersonalNumberSection;
    }

    public CHLIDCardEPhotoImageSection getChlIDCardEPhotoImageSection() {
        return chlIDCardEPhotoImageSection;
    }

    public CHLIDCardEPlaceOfBirthSection getChlIDCardEPlaceOfBirthSection() {
        return chlIDCardEPlaceOfBirthSection;
    }

    public CHLIDCardEProfessionsSection getChlIDCardEProfessionsSection() {
        return chlIDCardEProfessionsSection;
    }

    public IDDocumentQRCodeImageSection getChlIDCardEQRCodeImageSection() {
        return chlIDCardEQRCodeImageSection;
    }

    public CHLIDCardESignatureImageSection getChlIDCardESignatureImageSection() {
        return chlIDCardESignatureImageSection;
    }

    /**
     * This getter keeps the chlid spelling of its field. The three date getters are the only ones
     * named this way.
     */
    public CHLIDCardEDateOfBirthSection getChlidCardEDateOfBirthSection() {
        return chlidCardEDateOfBirthSection;
    }

    public CHLIDCardEDateOfExpirySection getChlidCardEDateOfExpirySection() {
        return chlidCardEDateOfExpirySection;
    }

    public CHLIDCardEDateOfIssuingSection getChlidCardEDateOfIssuingSection() {
        return chlidCardEDateOfIssuingSection;
    }

    /**
     * Setters store the argument as given, with no null check. Passing null clears the slot, and
     * its getter then returns null.
     */
    public void setChlIDCardEGenderSection(CHLIDCardEGenderSection chlIDCardEGenderSection) {
        this.chlIDCardEGenderSection = chlIDCardEGenderSection;
    }

    public void setChlIDCardEMRZSection(CHLIDCardEMRZSection chlIDCardEMRZSection) {
        this.chlIDCardEMRZSection = chlIDCardEMRZSection;
    }

    /**
     * Writes only the DNN slot. To fill both MRZ slots, call this and setChlIDCardEMRZSection
     * separately.
     */
    public void setChlIDCardEMRZSectionDNN(CHLIDCardEMRZSection chlIDCardEMRZSectionDNN) {
        this.chlIDCardEMRZSectionDNN = chlIDCardEMRZSectionDNN;
    }

    public void setChlIDCardENameSurnameSection(CHLIDCardENameSurnameSection chlIDCardENameSurnameSection) {
        this.chlIDCardENameSurnameSection = chlIDCardENameSurnameSection;
    }

    public void setChlIDCardENationalitySection(CHLIDCardENationalitySection chlIDCardENationalitySection) {
        this.chlIDCardENationalitySection = chlIDCardENationalitySection;
    }

    public void setChlIDCardEPersonalNumberSection(CHLIDCardEPersonalNumberSection chlIDCardEPersonalNumberSection) {
        this.chlIDCardEPersonalNumberSection = chlIDCardEPersonalNumberSection;
    }

    public void setChlIDCardEPhotoImageSection(CHLIDCardEPhotoImageSection chlIDCardEPhotoImageSection) {
        this.chlIDCardEPhotoImageSection = chlIDCardEPhotoImageSection;
    }

    public void setChlIDCardEPlaceOfBirthSection(CHLIDCardEPlaceOfBirthSection chlIDCardEPlaceOfBirthSection) {
        this.chlIDCardEPlaceOfBirthSection = chlIDCardEPlaceOfBirthSection;
    }

    public void setChlIDCardEProfessionsSection(CHLIDCardEProfessionsSection chlIDCardEProfessionsSection) {
        this.chlIDCardEProfessionsSection = chlIDCardEProfessionsSection;
    }

    /**
     * The parameter type is the shared IDDocumentQRCodeImageSection, so any instance of it or of a
     * subclass can be stored.
     */
    public void setChlIDCardEQRCodeImageSection(IDDocumentQRCodeImageSection chlIDCardEQRCodeImageSection) {
        this.chlIDCardEQRCodeImageSection = chlIDCardEQRCodeImageSection;
    }

    public void setChlIDCardESignatureImageSection(CHLIDCardESignatureImageSection chlIDCardESignatureImageSection) {
        this.chlIDCardESignatureImageSection = chlIDCardESignatureImageSection;
    }

    /**
     * The lower-case chlid spelling continues in the date setters, so setter lookups by name
     * follow the same rule as the getters.
     */
    public void setChlidCardEDateOfBirthSection(CHLIDCardEDateOfBirthSection chlidCardEDateOfBirthSection) {
        this.chlidCardEDateOfBirthSection = chlidCardEDateOfBirthSection;
    }

    public void setChlidCardEDateOfExpirySection(CHLIDCardEDateOfExpirySection chlidCardEDateOfExpirySection) {
        this.chlidCardEDateOfExpirySection = chlidCardEDateOfExpirySection;
    }

    /**
     * Last of the fourteen setters. Every field has exactly one getter and one setter, each a
     * plain read or write.
     */
    public void setChlidCardEDateOfIssuingSection(CHLIDCardEDateOfIssuingSection chlidCardEDateOfIssuingSection) {
        this.chlidCardEDateOfIssuingSection = chlidCardEDateOfIssuingSection;
    }
}
