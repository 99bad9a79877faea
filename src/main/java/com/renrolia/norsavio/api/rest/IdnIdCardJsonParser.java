/*
 * Adds the address fields of the IDN ID card type, read only from jsonObject.document, to the
 * document that parseDocument has built.
 */
package com.renrolia.norsavio.api.rest;

import android.util.Log;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.idn.IDNIDCard;

import org.json.JSONException;
import org.json.JSONObject;

public class IdnIdCardJsonParser extends DocumentJsonParser {
    @Override
    protected void parseExtra(JSONObject jsonObject, IDDocument document) {
        // The cast sits outside the try, so a document of another class throws ClassCastException
        // out of parseExtra.
        IDNIDCard idnIdCard = (IDNIDCard) document;
        try {
            // Unlike the driving-licence and MEX parsers, this one has no fallback to top-level
            // keys; without "document", nothing is set.
            if (jsonObject.has("document") && !jsonObject.isNull("document")) {
                JSONObject documentProperties = jsonObject.getJSONObject("document");
                // province and cityRegency go to setProvinceNIK and setCityRegencyNIK. isNull also
                // covers absent keys, so each field is optional.
                if (!documentProperties.isNull("province"))
                    idnIdCard.setProvinceNIK(documentProperties.getString("province"));
                if (!documentProperties.isNull("cityRegency"))
                    idnIdCard.setCityRegencyNIK(documentProperties.getString("cityRegency"));
                if (!documentProperties.isNull("district"))
                    idnIdCard.setDistrict(documentProperties.getString("district"));
                if (!documentProperties.isNull("village"))
                    idnIdCard.setVillage(documentProperties.getString("village"));
                if (!documentProperties.isNull("zipCode"))
                    idnIdCard.setZipCode(documentProperties.getString("zipCode"));
            }
        } catch (JSONException jsonException) {
            Log.e("NorsaVio", "Error parsing IDN ID Card JSON object ", jsonException);
        }
    }
}
