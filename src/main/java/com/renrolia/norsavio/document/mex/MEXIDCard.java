/*
 * Holds the fields read from an ID card, each with a plain getter and setter, plus validation
 * states for several of them and one overall state. Setters store values as given, with no checks,
 * so any string fields never set stay null. hasPersonalNumber is overridden to always return true.
 */
package com.renrolia.norsavio.document.mex;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;

public class MEXIDCard extends IDDocument {

	/**
	 * Raw text fields filled in by the parsers. Nothing here trims, normalises or cross-checks
	 * them, so two fields can hold conflicting text.
	 */
	private String address;
	private String borough;
	private String city;
	private String cityCode;
	private String claveElector;
	private String curp;
	private String fuar;
	private String issueNumber;
	private String ocr;
	private String rfc;
	private String section;
	private String state;
	private String stateCode;
	private String stateOfBirth;
	private String zipCode;

	/**
	 * Each per-field state starts as NOT_CHECKED, so a card reports no verdict until some check
	 * sets one. The setters accept any value, including null.
	 */
	private NorsaVioValidationState validationCurp = NorsaVioValidationState.NOT_CHECKED;
	private NorsaVioValidationState validationClaveElector = NorsaVioValidationState.NOT_CHECKED;
	private NorsaVioValidationState validationStateOfBirth = NorsaVioValidationState.NOT_CHECKED;
	/**
	 * Set from outside. The name parser's validateNameSurname writes a state of the same name on
	 * its helper, and only ever VALID or NOT_CHECKED.
	 */
	private NorsaVioValidationState validationNameSurname = NorsaVioValidationState.NOT_CHECKED;
	private NorsaVioValidationState validationState = NorsaVioValidationState.NOT_CHECKED;
	private NorsaVioValidationState validationCity = NorsaVioValidationState.NOT_CHECKED;

	/**
	 * Document-level state kept apart from the per-field states. Nothing in this class derives it
	 * from them, so callers must set it themselves.
	 */
	private NorsaVioValidationState mexDocumentValidation = NorsaVioValidationState.NOT_CHECKED;

	/**
	 * Leaves every string field null and every validation state at NOT_CHECKED.
	 */
	public MEXIDCard() {
		super();
	}

	public String getAddress() {
		return address;
	}

	public String getBorough() {
		return borough;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getClaveElector() {
		return claveElector;
	}

	public String getCurp() {
		return curp;
	}

	public String getFuar() {
		return fuar;
	}

	public String getIssueNumber() {
		return issueNumber;
	}

	public NorsaVioValidationState getMexDocumentValidation() {
		return mexDocumentValidation;
	}

	public String getOcr() {
		return ocr;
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

	public String getStateCode() {
		return stateCode;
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

	public NorsaVioValidationState getValidationCurp() {
		return validationCurp;
	}

	public NorsaVioValidationState getValidationNameSurname() {
		return validationNameSurname;
	}

	public NorsaVioValidationState getValidationState() {
		return validationState;
	}

	public NorsaVioValidationState getValidationStateOfBirth() {
		return validationStateOfBirth;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBorough(String borough) {
		this.borough = borough;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setClaveElector(String claveElector) {
		this.claveElector = claveElector;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public void setFuar(String fuar) {
		this.fuar = fuar;
	}

	public void setIssueNumber(String issueNumber) {
		this.issueNumber = issueNumber;
	}

	public void setMexDocumentValidation(NorsaVioValidationState mexDocumentValidation) {
		this.mexDocumentValidation = mexDocumentValidation;
	}

	public void setOcr(String ocr) {
		this.ocr = ocr;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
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

	public void setValidationCurp(NorsaVioValidationState validationCurp) {
		this.validationCurp = validationCurp;
	}

	public void setValidationNameSurname(NorsaVioValidationState validationNameSurname) {
		this.validationNameSurname = validationNameSurname;
	}

	public void setValidationState(NorsaVioValidationState validationState) {
		this.validationState = validationState;
	}

	public void setValidationStateOfBirth(NorsaVioValidationState validationStateOfBirth) {
		this.validationStateOfBirth = validationStateOfBirth;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	/**
	 * Answers true for every card, even when curp, rfc or claveElector has not been set.
	 */
	@Override
	public boolean hasPersonalNumber() {
		return true;
	}

}
