/*
 * Holds the data an Israeli driving licence adds to the shared IDDocument fields: the issue date
 * with its validation state, and the list of licence categories. The front parser appends
 * categories to the list that getDrivingLicenseTypes returns, which starts out empty.
 */
package com.renrolia.norsavio.document.isr;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;

import java.util.ArrayList;
import java.util.List;

public class ISRDrivingLicense extends IDDocument {	
	
	protected String dateOfIssuing;
	protected NorsaVioValidationState validationDateOfIssuing;
	protected List <String> drivingLicenseTypes = new ArrayList<String>();
    
	@Override
	public String getDateOfIssuing() {
		return dateOfIssuing;
	}



	public List<String> getDrivingLicenseTypes() {
		return drivingLicenseTypes;
	}

	/**
	 * Joins the categories with commas and no spaces, so [A1, B] gives A1,B; a null or empty list
	 * gives the empty string.
	 */
	public String getDrivingLicenseTypesAsString() {
		String ret = "";
		if(drivingLicenseTypes != null && drivingLicenseTypes.size() > 0){
			ret = drivingLicenseTypes.get(0);
			for(int i = 1; i < drivingLicenseTypes.size(); i++) {
				ret = ret + "," + drivingLicenseTypes.get(i);
			}
		}
		return ret;
	}



	@Override
	public NorsaVioValidationState getValidationDateOfIssuing() {
		return validationDateOfIssuing;
	}

	/**
	 * Always reports that this document type carries a personal number.
	 */
	@Override
	public boolean hasPersonalNumber() {
		return true;
	}
	


	@Override
	public void setDateOfIssuing(String dateOfIssuing) {
		this.dateOfIssuing = dateOfIssuing;
	}

	/**
	 * Replaces the list object itself, so later additions by the parser go into the list passed in
	 * here.
	 */
	public void setDrivingLicenseTypes(List<String> drivingLicenseTypes) {
		this.drivingLicenseTypes = drivingLicenseTypes;
	}



	@Override
	public void setValidationDateOfIssuing(NorsaVioValidationState validationDateOfIssuing) {
		this.validationDateOfIssuing = validationDateOfIssuing;
	}
	
}
