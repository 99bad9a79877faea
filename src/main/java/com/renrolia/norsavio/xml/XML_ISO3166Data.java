package com.renrolia.norsavio.xml;

import com.renrolia.norsavio.tools.NorsaVioValidationUtils;

/**
 * The ISO 3166-1 alpha-3 country codes.
 */
public class XML_ISO3166Data {

    public String[] getData() {
        return NorsaVioValidationUtils.isoCountryCodes;
    }
}
