/*
 * Holds the extra and intermediate values gathered while an ID document is read: MRZ lines and
 * fields with their check digits, address and regional identifiers, back-side surnames, PDF417
 * data, per-field validation states and a few flags. The class extends IDDocument and also keeps a
 * separate reference to the IDDocument it was built from, plus a distances object created in each
 * constructor. Nearly every member is a plain getter or setter. The logic sits in the
 * name-truncation vote, where setNameTruncated adds to a count and isNameTruncated compares the
 * counts, and in isMRZValid, which reads the inherited MRZ validation state.
 */
package com.renrolia.norsavio.document;

import com.renrolia.norsavio.api.NorsaVioImage;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.pdf417.IDDocumentPDF417;
import com.renrolia.norsavio.tools.ImageConversion;

import java.util.HashMap;

/**
 * Extends an ID Document with the additional and intermediate data gathered while
 * recognizing it (MRZ fields, check digits, validation states and more).
 */
@SuppressWarnings({"CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException"})
public class IDDocumentHelper extends IDDocument implements Cloneable {

    // The overriding getDateOfIssuing and setDateOfIssuing use this field, so those accessors read
    // and write it rather than whatever the inherited accessors used.
    protected String dateOfIssuing;
    // The overriding getIssuingState and setIssuingState use this field in the same way, bypassing
    // whatever the inherited accessors stored.
    private String issuingState;
    // ID number
    protected String icaoDocumentType;
    private String documentCode;
    // Address
    private String address;
    private String zipCode;
    private String city;
    private String state;
    private String ocr;
    private String cui;
    private String claveElector;
    //Personal information
    private String curp;
    private String section;
    private String rfc;
    private String issueNumber;
    private String dptOfBirth;
    private String munOfBirth;
    private String cnp;
    private String nit;
    private String adFirstLevel;
    private String adSecondLevel;
    private String adThirdLevel;
    private String adFourthLevel;
    // The Raw variants are separate fields from the adFirstLevel family, and setting one never
    // updates the other.
    private String adFirstLevelRaw;
    private String adSecondLevelRaw;
    private String adThirdLevelRaw;
    // Starts null and only setIdDocumentPDF417 assigns it, so callers must check for null before
    // using it.
    private IDDocumentPDF417 idDocumentPDF417;
    /**
     * Distances associated with the document.
     */
    private IDDocumentHelperDistances distances;
    /**
     * IDDocument object.
     */
    private IDDocument document;
    /**
     * Surnames read from the back side of the document.
     */
    private String backFirstSurname;
    private String backSecondSurname;
    // MRZ fields
    private String mrzLine1;
    private String mrzLine2;
    private String mrzLine3;
    private String mrzDocumentNumber;
    private String mrzDob;
    private String mrzDoe;
    private String mrzPersonalNumber;
    // Unlike the other MRZ strings, these two start as an empty string, so their getters return an
    // empty string rather than null until a setter runs.
    private String mrzOptionalDataElementsUpplerLine = "";
    private String mrzOptionalDataElementsMiddleLine = "";

    // Check-digit strings kept beside the MRZ fields they belong to; this class stores them as
    // given and never computes or compares them.
    private String checkDocumentNumber;
    private String checkDateOfBirth;
    private String checkDateOfExpiry;
    private String checkPersonalNumber;
    private String checkComposite;
    /**
     * Counts how many times the name was reported as truncated (true) or not (false).
     */
    private HashMap<Boolean, Integer> nameTruncated = new HashMap<>();
    /**
     * Reliability conditions for checks done over MRZ codes.
     */
    private NorsaVioValidationState mrzOutputCondition = NorsaVioValidationState.NOT_CHECKED;
    // Each of these states starts as NOT_CHECKED and changes only through its setter; nothing in
    // this class derives a state from the stored values.
    private NorsaVioValidationState validationCurp = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationCodOcupacional = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationClaveElector = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validtionStateOfBirth = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationNameSurname = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationState = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationCity = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationDateOfIssuing = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationNIT = NorsaVioValidationState.NOT_CHECKED;
    private NorsaVioValidationState validationPlaceOfBirth = NorsaVioValidationState.NOT_CHECKED;
    // Both start null and are independent of validtionStateOfBirth and validationPlaceOfBirth,
    // which are set separately.
    private String stateOfBirth;
    private String placeOfBirth;
    /**
     * Flag to identify id specimen/mock/sample/test/temporary cards.
     */
    private boolean isSpecimen = false;
    /**
     * Number of iteration before OCR detection.
     */
    private int iterationNumber = 0;
    /**
     * Flag to identify a correction on MRZ - Personal number.
     */
    private boolean manualCorrectionOnPersonalNumber = false;
    /**
     * Flag to identify a correction on MRZ - Date of expiration.
     */
    private boolean manualCorrectionOnDateOfExpiry = false;

    // Passes doc to the superclass constructor and also keeps the same reference in document, so
    // changes made to doc through other references are visible via getDocument. Both counters of
    // nameTruncated are seeded with zero. Without that, the first setNameTruncated or
    // isNameTruncated call would unbox a null Integer and throw NullPointerException.
    public IDDocumentHelper(IDDocument doc) {
        super(doc);
        this.document = doc;
        this.distances = new IDDocumentHelperDistances();
        nameTruncated.put(true, 0);
        nameTruncated.put(false, 0);
    }


    // Uses the no-argument superclass constructor, so nothing from doc is passed to the parent,
    // and doc is kept only as the document reference. The three strings go straight into the
    // back-side name fields, with name going into the inherited backName. The counters are seeded
    // exactly as in the other constructor.
    public IDDocumentHelper(IDDocument doc, String surname1, String surname2, String name) {
        super();
        this.document = doc;
        this.distances = new IDDocumentHelperDistances();
        this.backFirstSurname = surname1;
        this.backSecondSurname = surname2;
        this.backName = name;
        nameTruncated.put(true, 0);
        nameTruncated.put(false, 0);

    }


    /**
     * Provides a shallow clone of the object.
     *
     * @return The clone object, or null if cloning is not supported.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            // If the inherited clone throws CloneNotSupportedException, the exception is swallowed
            // and null is returned, so callers must check the result before casting it. This
            // method adds no deep copy of its own. With a field-by-field clone, the nameTruncated
            // map, distances, document and PDF417 objects would be shared, and setNameTruncated on
            // the copy would also change the original's vote.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public String getAdFirstLevel() {
        return adFirstLevel;
    }

    public String getAdFirstLevelRaw() {
        return adFirstLevelRaw;
    }


    public String getAdFourthLevel() {
        return adFourthLevel;
    }

    public String getAdSecondLevel() {
        return adSecondLevel;
    }

    public String getAdSecondLevelRaw() {
        return adSecondLevelRaw;
    }

    public String getAdThirdLevel() {
        return adThirdLevel;
    }

    public String getAdThirdLevelRaw() {
        return adThirdLevelRaw;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Gets value of backFirstSurname.
     *
     * @return backFirstSurname field.
     */
    public String getBackFirstSurname() {
        return backFirstSurname;
    }

    public String getBackSecondSurname() {
        return backSecondSurname;
    }

    /**
     * Gets value of backSurname.
     *
     * @return backSurname field.
     */
    @Override
    public String getBackSurname() {
        // Returns the inherited backSurname field. backFirstSurname and backSecondSurname are
        // separate fields and are never combined into it.
        return backSurname;
    }

    /**
     * Gets base64 string representation of image type.
     *
     * @return base64 string type.
     */
    public String getBase64Image(ImageConversion imageConversion, NorsaVioImage mobbImage) {
        // Uses none of this object's state; the result is whatever imageConversion produces for
        // mobbImage, and a null imageConversion throws NullPointerException.
        return imageConversion.imageFileToStringBase64(mobbImage);
    }

    public String getCheckComposite() {
        return checkComposite;
    }

    public String getCheckDateOfBirth() {
        return checkDateOfBirth;
    }

    public String getCheckDateOfExpiry() {
        return checkDateOfExpiry;
    }

    public String getCheckDocumentNumber() {
        return checkDocumentNumber;
    }

    public String getCheckPersonalNumber() {
        return checkPersonalNumber;
    }

    public String getCity() {
        return city;
    }

    public String getClaveElector() {
        return claveElector;
    }

    public String getCnp() {
        return cnp;
    }

    public String getCui() {
        return cui;
    }

    public String getCurp() {
        return curp;
    }

    /**
     * Gets value of dateOfIssuing.
     *
     * @return dateOfIssuing field.
     */
    @Override
    public String getDateOfIssuing() {
        // Returns this class's own field, which neither constructor here assigns directly; it
        // holds whatever setDateOfIssuing last stored on this object.
        return dateOfIssuing;
    }

    /**
     * Gets value of distances.
     *
     * @return Distances object reference.
     */
    public IDDocumentHelperDistances getDistances() {
        // Non-null after either constructor unless setDistances has been called with null.
        return distances;
    }

    /**
     * Gets value of document.
     *
     * @return IDDocument reference.
     */
    public IDDocument getDocument() {
        // Returns the reference passed to the constructor or to setDocument, not this object
        // itself, even though this object is also an IDDocument.
        return document;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public String getDptOfBirth() {
        return dptOfBirth;
    }

    public String getIcaoDocumentType() {
        return icaoDocumentType;
    }

    public IDDocumentPDF417 getIdDocumentPDF417() {
        return idDocumentPDF417;
    }

    public String getIssueNumber() {
        return issueNumber;
    }

    /**
     * Gets value of issuingState.
     *
     * @return issuingState field.
     */
    @Override
    public String getIssuingState() {
        // Returns the field declared in this class, which holds whatever setIssuingState last
        // stored.
        return issuingState;
    }

    /**
     * Number of iteration before the OCR detection.
     *
     * @return int
     */
    public int getIterationNumber() {
        return iterationNumber;
    }

    public String getMrzDob() {
        return mrzDob;
    }

    public String getMrzDocumentNumber() {
        return mrzDocumentNumber;
    }

    public String getMrzDoe() {
        return mrzDoe;
    }

    public String getMrzLine1() {
        return mrzLine1;
    }

    public String getMrzLine2() {
        return mrzLine2;
    }

    public String getMrzLine3() {
        return mrzLine3;
    }

    public String getMrzOptionalDataElementsMiddleLine() {
        return mrzOptionalDataElementsMiddleLine;
    }

    public String getMrzOptionalDataElementsUpplerLine() {
        // Returns an empty string rather than null until a setter replaces the initial value.
        return mrzOptionalDataElementsUpplerLine;
    }

    /**
     * Gets value of mrzOutputCondition.
     *
     * @return mrzOutputCondition field.
     */
    public NorsaVioValidationState getMrzOutputCondition() {
        // Starts as NOT_CHECKED. This state is separate from the inherited validationMRZ that
        // isMRZValid tests, so changing one does not change the other.
        return mrzOutputCondition;
    }

    public String getMrzPersonalNumber() {
        return mrzPersonalNumber;
    }

    public String getMunOfBirth() {
        return munOfBirth;
    }

    public String getNit() {
        return nit;
    }

    public String getOcr() {
        return ocr;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getRfc() {
        return rfc;
    }

    public String getSection() {
        return section;
    }

    public String getState() {
        return state;
    }

    public String getStateOfBirth() {
        return stateOfBirth;
    }

    public NorsaVioValidationState getValidationCity() {
        return validationCity;
    }

    public NorsaVioValidationState getValidationClaveElector() {
        return validationClaveElector;
    }

    public NorsaVioValidationState getValidationCodOcupacional() {
        return validationCodOcupacional;
    }

    public NorsaVioValidationState getValidationCurp() {
        return validationCurp;
    }

    /**
     * Gets value of validationDateOfIssuing.
     *
     * @return validationDateOfIssuing field.
     */
    @Override
    public NorsaVioValidationState getValidationDateOfIssuing() {
        // Returns the field declared in this class, which starts as NOT_CHECKED.
        return validationDateOfIssuing;
    }

    /**
     * Gets value of validationDocumentNumber.
     *
     * @return validationDocumentNumber field.
     */
    @Override
    public NorsaVioValidationState getValidationDocumentNumber() {
        // Returns the inherited validationDocumentNumber field; this class declares no field of
        // that name.
        return validationDocumentNumber;
    }

    public NorsaVioValidationState getValidationNIT() {
        return validationNIT;
    }

    public NorsaVioValidationState getValidationNameSurname() {
        return validationNameSurname;
    }

    public NorsaVioValidationState getValidationPlaceOfBirth() {
        return validationPlaceOfBirth;
    }

    public NorsaVioValidationState getValidationState() {
        return validationState;
    }

    public NorsaVioValidationState getValidtionStateOfBirth() {
        return validtionStateOfBirth;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Gets valid flag of MRZ.
     *
     * @return true - MRZ validation state is VALID, false - otherwise.
     */
    public boolean isMRZValid() {
        // Compares the inherited validationMRZ with VALID. NOT_CHECKED, any other state and null
        // all give false, and mrzOutputCondition is not consulted.
        if (NorsaVioValidationState.VALID == validationMRZ) {
            return true;
        }
        return false;
    }

    /**
     * Gets value of manualCorrectionOnDateOfExpiry.
     *
     * @return manualCorrectionOnDateOfExpiry field.
     */
    public boolean isManualCorrectionOnDateOfExpiry() {
        return this.manualCorrectionOnDateOfExpiry;
    }

    /**
     * Gets value of manualCorrectionOnPersonalNumber.
     *
     * @return manualCorrectionOnPersonalNumber field.
     */
    public boolean isManualCorrectionOnPersonalNumber() {
        return this.manualCorrectionOnPersonalNumber;
    }

    /**
     * Gets true if the name is truncated.
     *
     * @return True if the name was reported truncated more often than not, false otherwise.
     */
    public boolean isNameTruncated() {
        // Majority vote over the counts recorded by setNameTruncated: the result is true only when
        // true reports strictly outnumber false ones. With counts 2 and 2 the result is false, and
        // with 3 and 2 it is true. A fresh object, at 0 and 0, gives false.
        return nameTruncated.get(true) > nameTruncated.get(false) ? true : false;
    }

    /**
     * Gets value of isSpecimen.
     *
     * @return isSpecimen field.
     */
    public boolean isSpecimen() {
        return isSpecimen;
    }

    public void setAdFirstLevel(String adFirstLevel) {
        this.adFirstLevel = adFirstLevel;
    }

    public void setAdFirstLevelRaw(String adFirstLevelRaw) {
        this.adFirstLevelRaw = adFirstLevelRaw;
    }


    public void setAdFourthLevel(String adFourthLevel) {
        this.adFourthLevel = adFourthLevel;
    }

    public void setAdSecondLevel(String adSecondLevel) {
        this.adSecondLevel = adSecondLevel;
    }

    public void setAdSecondLevelRaw(String adSecondLevelRaw) {
        this.adSecondLevelRaw = adSecondLevelRaw;
    }

    public void setAdThirdLevel(String adThirdLevel) {
        this.adThirdLevel = adThirdLevel;
    }

    public void setAdThirdLevelRaw(String adThirdLevelRaw) {
        this.adThirdLevelRaw = adThirdLevelRaw;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Sets backFirstSurname.
     *
     * @param backSurname backFirstSurname field.
     */
    public void setBackFirstSurname(String backSurname) {
        // Sets only backFirstSurname; the inherited backSurname is left unchanged.
        this.backFirstSurname = backSurname;
    }

    public void setBackSecondSurname(String backSurname) {
        this.backSecondSurname = backSurname;
    }

    /**
     * Sets backSurname.
     *
     * @param backSurname backSurname field.
     */
    @Override
    public void setBackSurname(String backSurname) {
        // Writes the inherited backSurname field that getBackSurname reads.
        this.backSurname = backSurname;
    }

    public void setCheckComposite(String checkComposite) {
        this.checkComposite = checkComposite;
    }

    public void setCheckDateOfBirth(String checkDateOfBirth) {
        this.checkDateOfBirth = checkDateOfBirth;
    }

    public void setCheckDateOfExpiry(String checkDateOfExpiry) {
        this.checkDateOfExpiry = checkDateOfExpiry;
    }

    public void setCheckDocumentNumber(String checkDocumentNumber) {
        this.checkDocumentNumber = checkDocumentNumber;
    }

    public void setCheckPersonalNumber(String checkPersonalNumber) {
        this.checkPersonalNumber = checkPersonalNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClaveElector(String claveElector) {
        this.claveElector = claveElector;
    }

    public void setCnp(String cnp) {
        this.cnp = cnp;
    }

    public void setCui(String cui) {
        this.cui = cui;
    }

    public void setCurp(String curp) {
        this.curp = curp;
    }

    /**
     * Sets dateOfIssuing.
     *
     * @param dateOfIssuing dateOfIssuing field.
     */
    @Override
    public void setDateOfIssuing(String dateOfIssuing) {
        // Only this class's field changes; the value is stored as given, with no date parsing or
        // validation.
        this.dateOfIssuing = dateOfIssuing;
    }

    /**
     * Sets distances.
     *
     * @param distancesIn distances field.
     */
    public void setDistances(IDDocumentHelperDistances distancesIn) {
        // Replaces the object created by the constructor; passing null makes getDistances return
        // null.
        this.distances = distancesIn;
    }

    /**
     * Sets document.
     *
     * @param Document document field.
     */
    public void setDocument(IDDocument Document) {
        // Changes only the held reference; the data this object inherited from IDDocument is not
        // re-read from the new document.
        this.document = Document;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public void setDptOfBirth(String dptOfBirth) {
        this.dptOfBirth = dptOfBirth;
    }

    public void setIcaoDocumentType(String icaoDocumentType) {
        this.icaoDocumentType = icaoDocumentType;
    }

    public void setIdDocumentPDF417(IDDocumentPDF417 idDocumentPDF417) {
        this.idDocumentPDF417 = idDocumentPDF417;
    }

    public void setIssueNumber(String issueNumber) {
        this.issueNumber = issueNumber;
    }

    /**
     * Sets issuingState.
     *
     * @param issuingState issuingState field.
     */
    @Override
    public void setIssuingState(String issuingState) {
        // Stored as given in this class's field, with no check against any list of states.
        this.issuingState = issuingState;
    }

    /**
     * Number of iteration before the OCR detection.
     */
    public void setIterationNumber(int iterationNumber) {
        // Stores any int as given; no range is enforced, so negative values are kept.
        this.iterationNumber = iterationNumber;
    }

    /**
     * Sets value of manualCorrectionOnDateOfExpiry.
     *
     * @param manualCorrectionOnDateOfExpiry manualCorrectionOnDateOfExpiry field.
     */
    public void setManualCorrectionOnDateOfExpiry(boolean manualCorrectionOnDateOfExpiry) {
        // Only a flag: setting it leaves mrzDoe and checkDateOfExpiry untouched.
        this.manualCorrectionOnDateOfExpiry = manualCorrectionOnDateOfExpiry;
    }

    /**
     * Sets value of manualCorrectionOnPersonalNumber.
     *
     * @param manualCorrectionOnPersonalNumber manualCorrectionOnPersonalNumber field.
     */
    public void setManualCorrectionOnPersonalNumber(boolean manualCorrectionOnPersonalNumber) {
        // Only a flag: setting it leaves mrzPersonalNumber and checkPersonalNumber untouched.
        this.manualCorrectionOnPersonalNumber = manualCorrectionOnPersonalNumber;
    }

    public void setMrzDob(String mrzDob) {
        this.mrzDob = mrzDob;
    }

    public void setMrzDocumentNumber(String mrzDocumentNumber) {
        this.mrzDocumentNumber = mrzDocumentNumber;
    }

    public void setMrzDoe(String mrzDoe) {
        this.mrzDoe = mrzDoe;
    }

    public void setMrzLine1(String mrzLine1) {
        this.mrzLine1 = mrzLine1;
    }

    public void setMrzLine2(String mrzLine2) {
        this.mrzLine2 = mrzLine2;
    }

    public void setMrzLine3(String mrzLine3) {
        this.mrzLine3 = mrzLine3;
    }

    public void setMrzOptionalDataElementsMiddleLine(String mrzOptionalDataElementsMiddleLine) {
        this.mrzOptionalDataElementsMiddleLine = mrzOptionalDataElementsMiddleLine;
    }

    public void setMrzOptionalDataElementsUpplerLine(String mrzOptionalDataElementsUpplerLine) {
        // Accepts null, which replaces the empty-string default so that the getter then returns
        // null.
        this.mrzOptionalDataElementsUpplerLine = mrzOptionalDataElementsUpplerLine;
    }

    /**
     * Sets mrzOutputCondition.
     *
     * @param mrzOutputCondition mrzOutputCondition field.
     */
    public void setMrzOutputCondition(NorsaVioValidationState mrzOutputCondition) {
        // Does not affect isMRZValid, which reads validationMRZ instead.
        this.mrzOutputCondition = mrzOutputCondition;
    }

    public void setMrzPersonalNumber(String mrzPersonalNumber) {
        this.mrzPersonalNumber = mrzPersonalNumber;
    }

    public void setMunOfBirth(String munOfBirth) {
        this.munOfBirth = munOfBirth;
    }

    /**
     * Sets/increases name truncation.
     */
    public void setNameTruncated(boolean hasSpaces) {
        // Adds one to the counter for hasSpaces, so repeated reports accumulate instead of
        // overwriting. For example, the reports true, false, true leave true at 2 and false at 1,
        // and isNameTruncated then returns true. The get never returns null because both keys are
        // seeded in each constructor.
        nameTruncated.put(hasSpaces, nameTruncated.get(hasSpaces) + 1);
    }

    public void setNit(String nit) {
        this.nit = nit;
    }

    public void setOcr(String ocr) {
        this.ocr = ocr;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public void setSection(String section) {
        this.section = section;
    }

    /**
     * Sets isSpecimen.
     *
     * @param isSpecimen isSpecimen field.
     */
    public void setSpecimen(boolean isSpecimen) {
        // Stored as given; no other member of this class reads or changes it.
        this.isSpecimen = isSpecimen;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateOfBirth(String stateOfBirth) {
        this.stateOfBirth = stateOfBirth;
    }

    public void setValidationCity(NorsaVioValidationState validationCity) {
        this.validationCity = validationCity;
    }

    public void setValidationClaveElector(NorsaVioValidationState validationClaveElector) {
        this.validationClaveElector = validationClaveElector;
    }

    public void setValidationCodOcupacional(NorsaVioValidationState validationCodOcupacional) {
        this.validationCodOcupacional = validationCodOcupacional;
    }

    public void setValidationCurp(NorsaVioValidationState validationCurp) {
        this.validationCurp = validationCurp;
    }

    /**
     * Sets validationDateOfIssuing.
     *
     * @param validationDateOfIssuing validationDateOfIssuing field.
     */
    @Override
    public void setValidationDateOfIssuing(NorsaVioValidationState validationDateOfIssuing) {
        // Writes the field declared here, the same one getValidationDateOfIssuing returns.
        this.validationDateOfIssuing = validationDateOfIssuing;
    }

    /**
     * Sets validationDocumentNumber.
     *
     * @param validationDocumentNumber validationDocumentNumber field.
     */
    @Override
    public void setValidationDocumentNumber(NorsaVioValidationState validationDocumentNumber) {
        // Writes the inherited validationDocumentNumber field, which getValidationDocumentNumber
        // reads.
        this.validationDocumentNumber = validationDocumentNumber;
    }

    public void setValidationNIT(NorsaVioValidationState validationNIT) {
        this.validationNIT = validationNIT;
    }

    public void setValidationNameSurname(NorsaVioValidationState validationNameSurname) {
        this.validationNameSurname = validationNameSurname;
    }

    public void setValidationPlaceOfBirth(NorsaVioValidationState validationPlaceOfBirth) {
        this.validationPlaceOfBirth = validationPlaceOfBirth;
    }

    public void setValidationState(NorsaVioValidationState validationState) {
        this.validationState = validationState;
    }

    public void setValidtionStateOfBirth(NorsaVioValidationState validtionStateOfBirth) {
        // The stored state is independent of stateOfBirth and is not recomputed when that value
        // changes.
        this.validtionStateOfBirth = validtionStateOfBirth;
    }

    public void setZipCode(String zipCode) {
        // Stored as given; no format check is applied.
        this.zipCode = zipCode;
    }
}
