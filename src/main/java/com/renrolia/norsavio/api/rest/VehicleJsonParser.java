/*
 * Builds a Vehicle from a JSON object by copying each known key as a string into the matching
 * setter. Every key is optional, and the method returns a Vehicle even when parsing fails partway.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.document.slv.drivinglicense.Vehicle;

import org.json.JSONException;
import org.json.JSONObject;

class VehicleJsonParser {

	/**
	 * Takes the nested vehicle object passed by SLVDrivingLicenseJsonParser and returns a new
	 * Vehicle; a key that is absent or null leaves that property unset.
	 */
	static Vehicle parseVehicle(JSONObject jsonObject) {
		Vehicle vehicle = new Vehicle();
		try {
			if(!jsonObject.isNull("year")) {
				vehicle.setYear(jsonObject.getString("year"));
			}
			if(!jsonObject.isNull("type")) {
				// The JSON "type" key maps to setvType, and "class" below maps to setvClass.
				vehicle.setvType(jsonObject.getString("type"));
			}
			if(!jsonObject.isNull("capacity")) {
				vehicle.setCapacity(jsonObject.getString("capacity"));
			}
			if(!jsonObject.isNull("quality")) {
				vehicle.setQuality(jsonObject.getString("quality"));
			}
			if(!jsonObject.isNull("chassisNumber")) {
				vehicle.setChassisNumber(jsonObject.getString("chassisNumber"));
			}
			if(!jsonObject.isNull("license")) {
				vehicle.setLicense(jsonObject.getString("license"));
			}
			if(!jsonObject.isNull("colour")) {
				vehicle.setColour(jsonObject.getString("colour"));
			}
			if(!jsonObject.isNull("engineNumber")) {
				vehicle.setEngineNumber(jsonObject.getString("engineNumber"));
			}
			if(!jsonObject.isNull("domain")) {
				vehicle.setDomain(jsonObject.getString("domain"));
			}
			if(!jsonObject.isNull("model")) {
				vehicle.setModel(jsonObject.getString("model"));
			}
			if(!jsonObject.isNull("vin")) {
				vehicle.setVin(jsonObject.getString("vin"));
			}
			if(!jsonObject.isNull("class")) {
				vehicle.setvClass(jsonObject.getString("class"));
			}
			if(!jsonObject.isNull("brand")) {
				vehicle.setBrand(jsonObject.getString("brand"));
			}
		} catch(JSONException e) {
			// A JSONException is logged and stops the copy at the failing key; properties set
			// before it remain.
			Log.e("NorsaVio", "Error parsing Vehicle JSON object", e);
		}
		// The Vehicle is returned in every case, so this method never returns null.
		return vehicle;
	}

}
