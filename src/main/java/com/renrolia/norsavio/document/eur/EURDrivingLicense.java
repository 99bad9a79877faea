/*
 * Holds driving-licence data on top of IDDocument: the date of issuing with its validation state,
 * a list of licence type codes, and a map from string keys to lists of date strings. The helper
 * methods pair each type with the map entry whose key equals that type. Types with no such key are
 * left out of their results.
 */
package com.renrolia.norsavio.document.eur;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EURDrivingLicense extends IDDocument {
    
    protected String dateOfIssuing;
    /**
     * Starts as an empty list, but the setter may replace it with any list, including null, which
     * every helper below checks for.
     */
    protected List<String> drivingLicenseTypes = new ArrayList<String>();
    /**
     * The helpers below look values up using type codes as keys. Each value is a list of date
     * strings.
     */
    protected HashMap<String, List<String>> drivingLicenseValidity = new HashMap<>();
    protected NorsaVioValidationState validationDateOfIssuing;

    @Override
    public boolean hasPersonalNumber() {
        return true;
    }

    @Override
    public String getDateOfIssuing() {
        return dateOfIssuing;
    }


    public List<String> getDrivingLicenseTypes() {
        return drivingLicenseTypes;
    }

    /**
     * Joins types with commas and no spaces, e.g. [B, AM] gives "B,AM". A null or empty list gives
     * the empty string.
     */
    public String getDrivingLicenseTypesAsString() {
        String licenseTypes = "";

        if (drivingLicenseTypes != null && drivingLicenseTypes.size() > 0) {

            licenseTypes = drivingLicenseTypes.get(0);

            for (int i = 1; i < drivingLicenseTypes.size(); i++) {
                licenseTypes += ","+drivingLicenseTypes.get(i);
            }          
        }
                    
        return licenseTypes;
    }

    public HashMap<String, List<String>> getDrivingLicenseValidity() {
        return drivingLicenseValidity;
    }

    /**
     * For each type found in the map, builds the type, a space and the list's toString, then
     * strips double quotes and forward slashes. For example, B with [01/02/2030] gives "B
     * [01022030]". The result can be shorter than the type list.
     */
    public List<String> getDrivingLicenseValidityTypesAsList() {
        List<String> licenseTypesValidity = new ArrayList<String>(); 

        if (drivingLicenseTypes != null && drivingLicenseTypes.size() > 0) {

            for (int i = 0; i < drivingLicenseTypes.size(); i++) {
                
                if (drivingLicenseValidity != null && drivingLicenseValidity.containsKey(drivingLicenseTypes.get(i))) {
                    String licenseTypeValidity =  drivingLicenseTypes.get(i) + " " + drivingLicenseValidity.get(drivingLicenseTypes.get(i));
                    licenseTypeValidity = licenseTypeValidity.replaceAll("\"", "").replaceAll("\\/", "");
                    licenseTypesValidity.add(licenseTypeValidity);
                }
            }      
        }
        
        return licenseTypesValidity;
    }

    /**
     * Uses the same pairing but keeps slashes and quotes and ends each entry with a newline, e.g.
     * "B [01/02/2030]\n". It returns the empty string when no type is found in the map.
     */
    public String getDrivingLicenseValidityTypesAsString() {
        String licenseTypesValidity = "";

        if (drivingLicenseTypes != null && drivingLicenseTypes.size() > 0) {
            
            for (int i = 0; i < drivingLicenseTypes.size(); i++) {
                
                if (drivingLicenseValidity != null && drivingLicenseValidity.containsKey(drivingLicenseTypes.get(i))) {
                    licenseTypesValidity += drivingLicenseTypes.get(i)+" "+drivingLicenseValidity.get(drivingLicenseTypes.get(i))+"\n";
                }

            }
        }

        return licenseTypesValidity;
    }
 
  
    @Override
    public NorsaVioValidationState getValidationDateOfIssuing() {
        return validationDateOfIssuing;
    }


    @Override
    public void setDateOfIssuing(String dateOfIssuing) {
        this.dateOfIssuing = dateOfIssuing;
    }
    
 
    /**
     * Stores the given list itself rather than a copy, so later changes by the caller show through
     * here.
     */
    public void setDrivingLicenseTypes(List<String> drivingLicenseTypes) {
        this.drivingLicenseTypes = drivingLicenseTypes;
    }

    public void setDrivingLicenseValidity(HashMap<String,List<String>> drivingLicenseValidity) {
        this.drivingLicenseValidity = drivingLicenseValidity;
    }

    @Override
    public void setValidationDateOfIssuing(NorsaVioValidationState validationDateOfIssuing) {
        this.validationDateOfIssuing = validationDateOfIssuing;
    }

}
