/*
 * Acts as a holder for the eight section objects of this card type, each kept in its own field
 * with a matching getter and setter. The class has no logic of its own: it neither builds nor
 * checks the sections, and it only returns the references it was given. Since there is no
 * constructor, every field starts as null. A getter called before its setter therefore returns
 * null, so callers either inject all sections first or check for null.
 */
package com.renrolia.norsavio.service.esp.idcardv1;

import com.renrolia.norsavio.document.esp.idcardv1.section.ESPIDCardV1ADSecondFourthLevelSection;
import com.renrolia.norsavio.document.esp.idcardv1.section.ESPIDCardV1DateOfExpirySection;
import com.renrolia.norsavio.document.esp.idcardv1.section.ESPIDCardV1FaceImageSection;
import com.renrolia.norsavio.document.esp.idcardv1.section.ESPIDCardV1FrontNameSection;
import com.renrolia.norsavio.document.esp.idcardv1.section.ESPIDCardV1MRZImageSection;
import com.renrolia.norsavio.document.esp.idcardv1.section.ESPIDCardV1MRZSection;
import com.renrolia.norsavio.document.esp.idcardv1.section.ESPIDCardV1PersonalNumberSection;
import com.renrolia.norsavio.document.esp.idcardv1.section.ESPIDCardV1SignatureImageSection;

/**
 * With only field access here, the order in which callers set or read the sections does not matter
 * to this class.
 */
public class ESPIDCardV1DocumentService {

    /**
     * Fields are plain references, so an object set here is shared with whoever passed it in, not
     * copied.
     */
    private ESPIDCardV1ADSecondFourthLevelSection espIDCardV1ADSecondFourthLevelSection;
    private ESPIDCardV1DateOfExpirySection espIDCardV1DateOfExpirySection;
    private ESPIDCardV1FaceImageSection espIDCardV1FaceImageSection;
    private ESPIDCardV1FrontNameSection espIDCardV1FrontNameSection;
    private ESPIDCardV1MRZImageSection espIDCardV1MRZImageSection;
    private ESPIDCardV1MRZSection espIDCardV1MRZSection;
    private ESPIDCardV1PersonalNumberSection espIDCardV1PersonalNumberSection;
    private ESPIDCardV1SignatureImageSection espIDCardV1SignatureImageSection;

    /**
     * Each getter returns its field directly, with no default object put in place of null.
     */
    public ESPIDCardV1ADSecondFourthLevelSection getEspIDCardV1ADSecondFourthLevelSection() {
        return espIDCardV1ADSecondFourthLevelSection;
    }

    public ESPIDCardV1DateOfExpirySection getEspIDCardV1DateOfExpirySection() {
        return espIDCardV1DateOfExpirySection;
    }

    public ESPIDCardV1FaceImageSection getEspIDCardV1FaceImageSection() {
        return espIDCardV1FaceImageSection;
    }

    public ESPIDCardV1FrontNameSection getEspIDCardV1FrontNameSection() {
        return espIDCardV1FrontNameSection;
    }

    public ESPIDCardV1MRZImageSection getEspIDCardV1MRZImageSection() {
        return espIDCardV1MRZImageSection;
    }

    /**
     * It returns the MRZ section object, which is held apart from the MRZ image section in
     * espIDCardV1MRZImageSection.
     */
    public ESPIDCardV1MRZSection getEspIDCardV1MRZSection() {
        return espIDCardV1MRZSection;
    }

    public ESPIDCardV1PersonalNumberSection getEspIDCardV1PersonalNumberSection() {
        return espIDCardV1PersonalNumberSection;
    }

    public ESPIDCardV1SignatureImageSection getEspIDCardV1SignatureImageSection() {
        return espIDCardV1SignatureImageSection;
    }

    /**
     * Each setter overwrites the earlier reference without any check, and passing null empties
     * that slot again.
     */
    public void setEspIDCardV1ADSecondFourthLevelSection(ESPIDCardV1ADSecondFourthLevelSection espIDCardV1ADSecondFourthLevelSection) {
        this.espIDCardV1ADSecondFourthLevelSection = espIDCardV1ADSecondFourthLevelSection;
    }

    public void setEspIDCardV1DateOfExpirySection(ESPIDCardV1DateOfExpirySection espIDCardV1DateOfExpirySection) {
        this.espIDCardV1DateOfExpirySection = espIDCardV1DateOfExpirySection;
    }

    public void setEspIDCardV1FaceImageSection(ESPIDCardV1FaceImageSection espIDCardV1FaceImageSection) {
        this.espIDCardV1FaceImageSection = espIDCardV1FaceImageSection;
    }

    public void setEspIDCardV1FrontNameSection(ESPIDCardV1FrontNameSection espIDCardV1FrontNameSection) {
        this.espIDCardV1FrontNameSection = espIDCardV1FrontNameSection;
    }

    public void setEspIDCardV1MRZImageSection(ESPIDCardV1MRZImageSection espIDCardV1MRZImageSection) {
        this.espIDCardV1MRZImageSection = espIDCardV1MRZImageSection;
    }

    /**
     * Setting this field leaves espIDCardV1MRZImageSection untouched, and each has to be set by
     * its own setter.
     */
    public void setEspIDCardV1MRZSection(ESPIDCardV1MRZSection espIDCardV1MRZSection) {
        this.espIDCardV1MRZSection = espIDCardV1MRZSection;
    }

    public void setEspIDCardV1PersonalNumberSection(ESPIDCardV1PersonalNumberSection espIDCardV1PersonalNumberSection) {
        this.espIDCardV1PersonalNumberSection = espIDCardV1PersonalNumberSection;
    }

    /**
     * Nothing is validated here, so a caller that never sets this field leaves
     * getEspIDCardV1SignatureImageSection returning null.
     */
    public void setEspIDCardV1SignatureImageSection(ESPIDCardV1SignatureImageSection espIDCardV1SignatureImageSection) {
        this.espIDCardV1SignatureImageSection = espIDCardV1SignatureImageSection;
    }
}
