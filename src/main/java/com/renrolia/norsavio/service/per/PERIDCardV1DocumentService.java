/*
 * Holds one reference to each of twelve PER ID card V1 section objects, such as address, MRZ,
 * fingerprint image and a PDF417 section, and exposes each through a matching getter and setter.
 * Unlike the list-based classes above, every field here is a single object that starts as null, so
 * each getter returns null until its setter has run. The fields are independent: no setter reads
 * or changes another field, no value is checked, and the calls may come in any order.
 */
package com.renrolia.norsavio.service.per;

import com.renrolia.norsavio.document.PDF417Section;
import com.renrolia.norsavio.document.per.idcardv1.section.PERIDCardV1AddressSection;
import com.renrolia.norsavio.document.per.idcardv1.section.PERIDCardV1DepartmentSection;
import com.renrolia.norsavio.document.per.idcardv1.section.PERIDCardV1DistrictSection;
import com.renrolia.norsavio.document.per.idcardv1.section.PERIDCardV1FingerprintImageSection;
import com.renrolia.norsavio.document.per.idcardv1.section.PERIDCardV1MRZImageSection;
import com.renrolia.norsavio.document.per.idcardv1.section.PERIDCardV1MRZSection;
import com.renrolia.norsavio.document.per.idcardv1.section.PERIDCardV1PersonalNumberSection;
import com.renrolia.norsavio.document.per.idcardv1.section.PERIDCardV1PhotoImageSection;
import com.renrolia.norsavio.document.per.idcardv1.section.PERIDCardV1ProvinceSection;
import com.renrolia.norsavio.document.per.idcardv1.section.PERIDCardV1SecondSurnameSection;
import com.renrolia.norsavio.document.per.idcardv1.section.PERIDCardV1SignatureImageSection;

public class PERIDCardV1DocumentService {

    /**
     * None of these twelve fields has an initialiser, so each is null from construction until it
     * is set.
     */
    private PERIDCardV1AddressSection perIDCardV1AddressSection;
    private PERIDCardV1DepartmentSection perIDCardV1DepartmentSection;
    private PERIDCardV1DistrictSection perIDCardV1DistrictSection;
    private PERIDCardV1FingerprintImageSection perIDCardV1FingerprintImageSection;
    /**
     * The MRZ image section and the MRZ section are separate fields, and setting one does not fill
     * or clear the other.
     */
    private PERIDCardV1MRZImageSection perIDCardV1MRZImageSection;
    private PERIDCardV1MRZSection perIDCardV1MRZSection;
    /**
     * Unlike its neighbours, this field uses the shared PDF417Section type rather than a
     * PERIDCardV1-specific class, so any PDF417Section instance can be stored.
     */
    private PDF417Section perIDCardV1PDF417Section;
    private PERIDCardV1PersonalNumberSection perIDCardV1PersonalNumberSection;
    private PERIDCardV1PhotoImageSection perIDCardV1PhotoImageSection;
    private PERIDCardV1ProvinceSection perIDCardV1ProvinceSection;
    private PERIDCardV1SecondSurnameSection perIDCardV1SecondSurnameSection;
    private PERIDCardV1SignatureImageSection perIDCardV1SignatureImageSection;

    /**
     * Returns whatever was last passed to setPerIDCardV1AddressSection, or null if that setter was
     * never called, so callers must allow for null.
     */
    public PERIDCardV1AddressSection getPerIDCardV1AddressSection() {
        return perIDCardV1AddressSection;
    }

    public PERIDCardV1DepartmentSection getPerIDCardV1DepartmentSection() {
        return perIDCardV1DepartmentSection;
    }

    public PERIDCardV1DistrictSection getPerIDCardV1DistrictSection() {
        return perIDCardV1DistrictSection;
    }

    public PERIDCardV1FingerprintImageSection getPerIDCardV1FingerprintImageSection() {
        return perIDCardV1FingerprintImageSection;
    }

    public PERIDCardV1MRZImageSection getPerIDCardV1MRZImageSection() {
        return perIDCardV1MRZImageSection;
    }

    public PERIDCardV1MRZSection getPerIDCardV1MRZSection() {
        return perIDCardV1MRZSection;
    }

    /**
     * Returns the stored PDF417Section or null, and its declared type is the shared PDF417Section
     * rather than a PERIDCardV1 class.
     */
    public PDF417Section getPerIDCardV1PDF417Section() {
        return perIDCardV1PDF417Section;
    }

    public PERIDCardV1PersonalNumberSection getPerIDCardV1PersonalNumberSection() {
        return perIDCardV1PersonalNumberSection;
    }

    public PERIDCardV1PhotoImageSection getPerIDCardV1PhotoImageSection() {
        return perIDCardV1PhotoImageSection;
    }

    public PERIDCardV1ProvinceSection getPerIDCardV1ProvinceSection() {
        return perIDCardV1ProvinceSection;
    }

    public PERIDCardV1SecondSurnameSection getPerIDCardV1SecondSurnameSection() {
        return perIDCardV1SecondSurnameSection;
    }

    /**
     * Like the other eleven getters, this one returns the stored reference itself rather than a
     * copy, so changes to that object are seen by every holder.
     */
    public PERIDCardV1SignatureImageSection getPerIDCardV1SignatureImageSection() {
        return perIDCardV1SignatureImageSection;
    }

    /**
     * Overwrites any earlier address section, and passing null clears it because the argument is
     * not checked.
     */
    public void setPerIDCardV1AddressSection(PERIDCardV1AddressSection perIDCardV1AddressSection) {
        this.perIDCardV1AddressSection = perIDCardV1AddressSection;
    }

    public void setPerIDCardV1DepartmentSection(PERIDCardV1DepartmentSection perIDCardV1DepartmentSection) {
        this.perIDCardV1DepartmentSection = perIDCardV1DepartmentSection;
    }

    public void setPerIDCardV1DistrictSection(PERIDCardV1DistrictSection perIDCardV1DistrictSection) {
        this.perIDCardV1DistrictSection = perIDCardV1DistrictSection;
    }

    public void setPerIDCardV1FingerprintImageSection(PERIDCardV1FingerprintImageSection perIDCardV1FingerprintImageSection) {
        this.perIDCardV1FingerprintImageSection = perIDCardV1FingerprintImageSection;
    }

    public void setPerIDCardV1MRZImageSection(PERIDCardV1MRZImageSection perIDCardV1MRZImageSection) {
        this.perIDCardV1MRZImageSection = perIDCardV1MRZImageSection;
    }

    public void setPerIDCardV1MRZSection(PERIDCardV1MRZSection perIDCardV1MRZSection) {
        this.perIDCardV1MRZSection = perIDCardV1MRZSection;
    }

    /**
     * Accepts any PDF417Section instance, because the parameter uses the shared type, and stores
     * it without checking.
     */
    public void setPerIDCardV1PDF417Section(PDF417Section perIDCardV1PDF417Section) {
        this.perIDCardV1PDF417Section = perIDCardV1PDF417Section;
    }

    public void setPerIDCardV1PersonalNumberSection(PERIDCardV1PersonalNumberSection perIDCardV1PersonalNumberSection) {
        this.perIDCardV1PersonalNumberSection = perIDCardV1PersonalNumberSection;
    }

    public void setPerIDCardV1PhotoImageSection(PERIDCardV1PhotoImageSection perIDCardV1PhotoImageSection) {
        this.perIDCardV1PhotoImageSection = perIDCardV1PhotoImageSection;
    }

    public void setPerIDCardV1ProvinceSection(PERIDCardV1ProvinceSection perIDCardV1ProvinceSection) {
        this.perIDCardV1ProvinceSection = perIDCardV1ProvinceSection;
    }

    public void setPerIDCardV1SecondSurnameSection(PERIDCardV1SecondSurnameSection perIDCardV1SecondSurnameSection) {
        this.perIDCardV1SecondSurnameSection = perIDCardV1SecondSurnameSection;
    }

    /**
     * As with every setter here, the last call wins and nothing links this field to the others, so
     * a caller can set the fields in any order or leave some null.
     */
    public void setPerIDCardV1SignatureImageSection(PERIDCardV1SignatureImageSection perIDCardV1SignatureImageSection) {
        this.perIDCardV1SignatureImageSection = perIDCardV1SignatureImageSection;
    }
}
