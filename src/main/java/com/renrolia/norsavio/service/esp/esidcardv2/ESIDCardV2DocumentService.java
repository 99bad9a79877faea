/*
 * Acts as a holder for the section objects of this card type, fourteen references, each with its
 * own getter and setter. No code here reads, checks or combines the sections; the class only
 * stores what callers hand it and returns it unchanged. Each getter returns the same object
 * reference its setter last received. Two of the fields share the ESIDCardV2MRZSection type, so
 * callers must pair each setter with its matching getter.
 */
package com.renrolia.norsavio.service.esp.esidcardv2;

import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2BackSection;
import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2FrontIDNumberSection;
import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2FrontIDNumberTesseractSection;
import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2FrontNameSection;
import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2FrontSection;
import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2GenderTesseractSection;
import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2LaserMarkSection;
import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2MRZImageSection;
import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2MRZSection;
import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2PhotoImageSection;
import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2RegionGoogleSection;
import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2RegionSection;
import com.renrolia.norsavio.document.esp.esidcardv2.section.ESIDCardV2SignatureImageSection;

/**
 * There is no explicit constructor, so every field starts as null, and a getter called before its
 * setter returns null.
 */
public class ESIDCardV2DocumentService {

    private ESIDCardV2BackSection esIDCardV2BackSection;
    private ESIDCardV2FrontIDNumberSection esIDCardV2FrontIDNumberSection;
    private ESIDCardV2FrontIDNumberTesseractSection esIDCardV2FrontIDNumberTesseractSection;
    private ESIDCardV2FrontNameSection esIDCardV2FrontNameSection;
    private ESIDCardV2FrontSection esIDCardV2FrontSection;
    private ESIDCardV2GenderTesseractSection esIDCardV2GenderTesseractSection;
    /**
     * This field has the same type as esIDCardV2MRZSection but is stored separately, so setting
     * one never changes the other.
     */
    private ESIDCardV2MRZSection esIDCardV2MRZCalamariSection;
    private ESIDCardV2MRZImageSection esIDCardV2MRZImageSection;
    /**
     * Either of the two MRZ-typed fields can be passed to the other's setter and still compile, so
     * a mix-up shows only at run time.
     */
    private ESIDCardV2MRZSection esIDCardV2MRZSection;
    private ESIDCardV2PhotoImageSection esIDCardV2PhotoImageSection;
    private ESIDCardV2RegionGoogleSection esIDCardV2RegionGoogleSection;
    private ESIDCardV2RegionSection esIDCardV2RegionSection;
    private ESIDCardV2SignatureImageSection esIDCardV2SignatureImageSection;
    /**
     * Unlike the other fields, its prefix is spelled esid, and its getter and setter follow that
     * spelling, so any lookup by property name has to use this casing.
     */
    private ESIDCardV2LaserMarkSection esidCardV2LaserMarkSection;

    /**
     * Getters only return the stored field, with no lazy creation or default, so null means the
     * setter was never called or was given null.
     */
    public ESIDCardV2BackSection getEsIDCardV2BackSection() {
        return esIDCardV2BackSection;
    }

    public ESIDCardV2FrontIDNumberSection getEsIDCardV2FrontIDNumberSection() {
        return esIDCardV2FrontIDNumberSection;
    }

    public ESIDCardV2FrontIDNumberTesseractSection getEsIDCardV2FrontIDNumberTesseractSection() {
        return esIDCardV2FrontIDNumberTesseractSection;
    }

    public ESIDCardV2FrontNameSection getEsIDCardV2FrontNameSection() {
        return esIDCardV2FrontNameSection;
    }

    public ESIDCardV2FrontSection getEsIDCardV2FrontSection() {
        return esIDCardV2FrontSection;
    }

    public ESIDCardV2GenderTesseractSection getEsIDCardV2GenderTesseractSection() {
        return esIDCardV2GenderTesseractSection;
    }

    /**
     * It returns the same type as getEsIDCardV2MRZSection below, but reads the other field.
     */
    public ESIDCardV2MRZSection getEsIDCardV2MRZCalamariSection() {
        return esIDCardV2MRZCalamariSection;
    }

    public ESIDCardV2MRZImageSection getEsIDCardV2MRZImageSection() {
        return esIDCardV2MRZImageSection;
    }

    /**
     * It reads the plain MRZ field, not the one returned by getEsIDCardV2MRZCalamariSection.
     */
    public ESIDCardV2MRZSection getEsIDCardV2MRZSection() {
        return esIDCardV2MRZSection;
    }

    public ESIDCardV2PhotoImageSection getEsIDCardV2PhotoImageSection() {
        return esIDCardV2PhotoImageSection;
    }

    public ESIDCardV2RegionGoogleSection getEsIDCardV2RegionGoogleSection() {
        return esIDCardV2RegionGoogleSection;
    }

    public ESIDCardV2RegionSection getEsIDCardV2RegionSection() {
        return esIDCardV2RegionSection;
    }

    public ESIDCardV2SignatureImageSection getEsIDCardV2SignatureImageSection() {
        return esIDCardV2SignatureImageSection;
    }

    /**
     * The lower-case esid spelling matches its field, not the naming used by the other accessors.
     */
    public ESIDCardV2LaserMarkSection getEsidCardV2LaserMarkSection() {
        return esidCardV2LaserMarkSection;
    }

    /**
     * Setters store the reference as given, so later changes to that object show through the
     * getter, and passing null clears the slot.
     */
    public void setEsIDCardV2BackSection(ESIDCardV2BackSection esIDCardV2BackSection) {
        this.esIDCardV2BackSection = esIDCardV2BackSection;
    }

    public void setEsIDCardV2FrontIDNumberSection(ESIDCardV2FrontIDNumberSection esIDCardV2FrontIDNumberSection) {
        this.esIDCardV2FrontIDNumberSection = esIDCardV2FrontIDNumberSection;
    }

    public void setEsIDCardV2FrontIDNumberTesseractSection(ESIDCardV2FrontIDNumberTesseractSection esIDCardV2FrontIDNumberTesseractSection) {
        this.esIDCardV2FrontIDNumberTesseractSection = esIDCardV2FrontIDNumberTesseractSection;
    }

    public void setEsIDCardV2FrontNameSection(ESIDCardV2FrontNameSection esIDCardV2FrontNameSection) {
        this.esIDCardV2FrontNameSection = esIDCardV2FrontNameSection;
    }

    public void setEsIDCardV2FrontSection(ESIDCardV2FrontSection esIDCardV2FrontSection) {
        this.esIDCardV2FrontSection = esIDCardV2FrontSection;
    }

    public void setEsIDCardV2GenderTesseractSection(ESIDCardV2GenderTesseractSection esIDCardV2GenderTesseractSection) {
        this.esIDCardV2GenderTesseractSection = esIDCardV2GenderTesseractSection;
    }

    /**
     * It writes the field read by getEsIDCardV2MRZCalamariSection; it does not touch
     * esIDCardV2MRZSection.
     */
    public void setEsIDCardV2MRZCalamariSection(ESIDCardV2MRZSection esIDCardV2MRZCalamariSection) {
        this.esIDCardV2MRZCalamariSection = esIDCardV2MRZCalamariSection;
    }

    public void setEsIDCardV2MRZImageSection(ESIDCardV2MRZImageSection esIDCardV2MRZImageSection) {
        this.esIDCardV2MRZImageSection = esIDCardV2MRZImageSection;
    }

    /**
     * It fills the plain MRZ field; the field with the same type is set only by
     * setEsIDCardV2MRZCalamariSection.
     */
    public void setEsIDCardV2MRZSection(ESIDCardV2MRZSection esIDCardV2MRZSection) {
        this.esIDCardV2MRZSection = esIDCardV2MRZSection;
    }

    public void setEsIDCardV2PhotoImageSection(ESIDCardV2PhotoImageSection esIDCardV2PhotoImageSection) {
        this.esIDCardV2PhotoImageSection = esIDCardV2PhotoImageSection;
    }

    public void setEsIDCardV2RegionGoogleSection(ESIDCardV2RegionGoogleSection esIDCardV2RegionGoogleSection) {
        this.esIDCardV2RegionGoogleSection = esIDCardV2RegionGoogleSection;
    }

    public void setEsIDCardV2RegionSection(ESIDCardV2RegionSection esIDCardV2RegionSection) {
        this.esIDCardV2RegionSection = esIDCardV2RegionSection;
    }

    public void setEsIDCardV2SignatureImageSection(ESIDCardV2SignatureImageSection esIDCardV2SignatureImageSection) {
        this.esIDCardV2SignatureImageSection = esIDCardV2SignatureImageSection;
    }

    /**
     * Its name uses the same esid casing as the field and getter, so callers that build setter
     * names from the other fields' pattern will not find it.
     */
    public void setEsidCardV2LaserMarkSection(ESIDCardV2LaserMarkSection esidCardV2LaserMarkSection) {
        this.esidCardV2LaserMarkSection = esidCardV2LaserMarkSection;
    }
}
