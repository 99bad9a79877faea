/*
 * Holds one reference for each section type of this ID card layout, each reached through a
 * matching getter and setter with no other logic in between. The no-argument constructor assigns
 * nothing, so every getter returns null until its setter has run, and a caller must set each
 * section it later reads. No method checks or copies its argument, so the service shares each
 * section object with whoever supplied it, and a later setter call replaces the earlier reference.
 * Nothing is synchronized, so concurrent set and get calls on one instance get only the visibility
 * guarantees the Java memory model gives plain fields.
 */
package com.renrolia.norsavio.service.esp.idcardv3;

import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3AddressSection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3DateOfBirthSection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3DateOfExpirySection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3DocumentNumberDOESection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3DocumentNumberSection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3FaceImageSection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3FullAddressSection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3GenderNationalitySection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3MRZImageSection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3MRZSection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3NameSurnameSection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3ParentsSection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3PersonalNumberSection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3PlaceOfBirthSection;
import com.renrolia.norsavio.document.esp.idcardv3.section.ESPIDCardV3SignatureImageSection;

public class ESPIDCardV3DocumentService {

    private ESPIDCardV3AddressSection espIDCardV3AddressSection;
    private ESPIDCardV3DateOfBirthSection espIDCardV3DateOfBirthSection;
    private ESPIDCardV3DateOfExpirySection espIDCardV3DateOfExpirySection;
    private ESPIDCardV3DocumentNumberDOESection espIDCardV3DocumentNumberDOESection;
    private ESPIDCardV3DocumentNumberSection espIDCardV3DocumentNumberSection;
    private ESPIDCardV3FaceImageSection espIDCardV3FaceImageSection;
    private ESPIDCardV3FullAddressSection espIDCardV3FullAddressSection;
    private ESPIDCardV3GenderNationalitySection espIDCardV3GenderNationalitySection;
    /**
     * Shares its declared type with espIDCardV3MRZSection below, but the two are separate slots.
     * Setting one leaves the other untouched, and each getter returns only its own field.
     */
    private ESPIDCardV3MRZSection espIDCardV3MRZCalamariSection;
    private ESPIDCardV3MRZImageSection espIDCardV3MRZImageSection;
    /**
     * Same type as espIDCardV3MRZCalamariSection. A caller reading an MRZ result must use the
     * getter whose name matches the slot it filled, because the type alone does not tell the two
     * apart.
     */
    private ESPIDCardV3MRZSection espIDCardV3MRZSection;
    private ESPIDCardV3NameSurnameSection espIDCardV3NameSurnameSection;
    private ESPIDCardV3ParentsSection espIDCardV3ParentsSection;
    private ESPIDCardV3PersonalNumberSection espIDCardV3PersonalNumberSection;
    private ESPIDCardV3PlaceOfBirthSection espIDCardV3PlaceOfBirthSection;
    private ESPIDCardV3SignatureImageSection espIDCardV3SignatureImageSection;

    /**
     * Leaves all sixteen fields at their default null, and no section object is created here.
     */
    public ESPIDCardV3DocumentService() { }

    /**
     * Returns the stored reference itself, or null if setEspIDCardV3AddressSection has not been
     * called.
     */
    public ESPIDCardV3AddressSection getEspIDCardV3AddressSection() {
        return espIDCardV3AddressSection;
    }

    public ESPIDCardV3DateOfBirthSection getEspIDCardV3DateOfBirthSection() {
        return espIDCardV3DateOfBirthSection;
    }

    public ESPIDCardV3DateOfExpirySection getEspIDCardV3DateOfExpirySection() {
        return espIDCardV3DateOfExpirySection;
    }

    /**
     * Kept apart from the plain document number section: each has its own type and field, and
     * neither getter reads the other.
     */
    public ESPIDCardV3DocumentNumberDOESection getEspIDCardV3DocumentNumberDOESection() {
        return espIDCardV3DocumentNumberDOESection;
    }

    public ESPIDCardV3DocumentNumberSection getEspIDCardV3DocumentNumberSection() {
        return espIDCardV3DocumentNumberSection;
    }

    public ESPIDCardV3FaceImageSection getEspIDCardV3FaceImageSection() {
        return espIDCardV3FaceImageSection;
    }

    /**
     * Independent of the address field; setting the full address never fills the address section,
     * or the reverse.
     */
    public ESPIDCardV3FullAddressSection getEspIDCardV3FullAddressSection() {
        return espIDCardV3FullAddressSection;
    }

    public ESPIDCardV3GenderNationalitySection getEspIDCardV3GenderNationalitySection() {
        return espIDCardV3GenderNationalitySection;
    }

    /**
     * Returns whatever was last passed to setEspIDCardV3MRZCalamariSection, never the value of
     * getEspIDCardV3MRZSection, even though both return the same type.
     */
    public ESPIDCardV3MRZSection getEspIDCardV3MRZCalamariSection() {
        return espIDCardV3MRZCalamariSection;
    }

    /**
     * The MRZ image section has its own type, distinct from both MRZ text slots, so it cannot be
     * stored in either of them by mistake.
     */
    public ESPIDCardV3MRZImageSection getEspIDCardV3MRZImageSection() {
        return espIDCardV3MRZImageSection;
    }

    /**
     * Reads only the plain MRZ slot and does not fall back to the other MRZ field when this one is
     * null.
     */
    public ESPIDCardV3MRZSection getEspIDCardV3MRZSection() {
        return espIDCardV3MRZSection;
    }

    public ESPIDCardV3NameSurnameSection getEspIDCardV3NameSurnameSection() {
        return espIDCardV3NameSurnameSection;
    }

    public ESPIDCardV3ParentsSection getEspIDCardV3ParentsSection() {
        return espIDCardV3ParentsSection;
    }

    public ESPIDCardV3PersonalNumberSection getEspIDCardV3PersonalNumberSection() {
        return espIDCardV3PersonalNumberSection;
    }

    public ESPIDCardV3PlaceOfBirthSection getEspIDCardV3PlaceOfBirthSection() {
        return espIDCardV3PlaceOfBirthSection;
    }

    public ESPIDCardV3SignatureImageSection getEspIDCardV3SignatureImageSection() {
        return espIDCardV3SignatureImageSection;
    }

    /**
     * Stores the argument as given, including null, which clears any section set earlier.
     */
    public void setEspIDCardV3AddressSection(ESPIDCardV3AddressSection espIDCardV3AddressSection) {
        this.espIDCardV3AddressSection = espIDCardV3AddressSection;
    }

    public void setEspIDCardV3DateOfBirthSection(ESPIDCardV3DateOfBirthSection espIDCardV3DateOfBirthSection) {
        this.espIDCardV3DateOfBirthSection = espIDCardV3DateOfBirthSection;
    }

    public void setEspIDCardV3DateOfExpirySection(ESPIDCardV3DateOfExpirySection espIDCardV3DateOfExpirySection) {
        this.espIDCardV3DateOfExpirySection = espIDCardV3DateOfExpirySection;
    }

    public void setEspIDCardV3DocumentNumberDOESection(ESPIDCardV3DocumentNumberDOESection espIDCardV3DocumentNumberDOESection) {
        this.espIDCardV3DocumentNumberDOESection = espIDCardV3DocumentNumberDOESection;
    }

    public void setEspIDCardV3DocumentNumberSection(ESPIDCardV3DocumentNumberSection espIDCardV3DocumentNumberSection) {
        this.espIDCardV3DocumentNumberSection = espIDCardV3DocumentNumberSection;
    }

    public void setEspIDCardV3FaceImageSection(ESPIDCardV3FaceImageSection espIDCardV3FaceImageSection) {
        this.espIDCardV3FaceImageSection = espIDCardV3FaceImageSection;
    }

    public void setEspIDCardV3FullAddressSection(ESPIDCardV3FullAddressSection espIDCardV3FullAddressSection) {
        this.espIDCardV3FullAddressSection = espIDCardV3FullAddressSection;
    }

    public void setEspIDCardV3GenderNationalitySection(ESPIDCardV3GenderNationalitySection espIDCardV3GenderNationalitySection) {
        this.espIDCardV3GenderNationalitySection = espIDCardV3GenderNationalitySection;
    }

    /**
     * This setter and setEspIDCardV3MRZSection take the same parameter type, so the compiler
     * cannot catch a section handed to the wrong one of the two.
     */
    public void setEspIDCardV3MRZCalamariSection(ESPIDCardV3MRZSection espIDCardV3MRZCalamariSection) {
        this.espIDCardV3MRZCalamariSection = espIDCardV3MRZCalamariSection;
    }

    public void setEspIDCardV3MRZImageSection(ESPIDCardV3MRZImageSection espIDCardV3MRZImageSection) {
        this.espIDCardV3MRZImageSection = espIDCardV3MRZImageSection;
    }

    /**
     * Overwrites only the plain MRZ slot and leaves espIDCardV3MRZCalamariSection as it was.
     */
    public void setEspIDCardV3MRZSection(ESPIDCardV3MRZSection espIDCardV3MRZSection) {
        this.espIDCardV3MRZSection = espIDCardV3MRZSection;
    }

    public void setEspIDCardV3NameSurnameSection(ESPIDCardV3NameSurnameSection espIDCardV3NameSurnameSection) {
        this.espIDCardV3NameSurnameSection = espIDCardV3NameSurnameSection;
    }

    public void setEspIDCardV3ParentsSection(ESPIDCardV3ParentsSection espIDCardV3ParentsSection) {
        this.espIDCardV3ParentsSection = espIDCardV3ParentsSection;
    }

    public void setEspIDCardV3PersonalNumberSection(ESPIDCardV3PersonalNumberSection espIDCardV3PersonalNumberSection) {
        this.espIDCardV3PersonalNumberSection = espIDCardV3PersonalNumberSection;
    }

    public void setEspIDCardV3PlaceOfBirthSection(ESPIDCardV3PlaceOfBirthSection espIDCardV3PlaceOfBirthSection) {
        this.espIDCardV3PlaceOfBirthSection = espIDCardV3PlaceOfBirthSection;
    }

    /**
     * Like every other setter here it does no validation, so any section instance, or null, is
     * accepted.
     */
    public void setEspIDCardV3SignatureImageSection(ESPIDCardV3SignatureImageSection espIDCardV3SignatureImageSection) {
        this.espIDCardV3SignatureImageSection = espIDCardV3SignatureImageSection;
    }
}
