package com.renrolia.norsavio.xml;

import java.util.Locale;

/**
 * The names of the countries in Spanish (ISO 3166 countries, as the platform's locale data names
 * them).
 */
public class XMLCountryData {

    private static final Locale SPANISH = new Locale("es", "ES");

    private String[] data;

    public synchronized String[] getData() {
        if (data == null) {
            String[] codes = Locale.getISOCountries();
            data = new String[codes.length];
            for (int i = 0; i < codes.length; i++) {
                data[i] = new Locale("", codes[i]).getDisplayCountry(SPANISH);
            }
        }
        return data;
    }
}
