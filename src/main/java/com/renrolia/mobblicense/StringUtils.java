package com.renrolia.mobblicense;

/**
 * String helpers of the licence classes.
 */
public class StringUtils {

    public static String decodeBase64(String encoded) {
        // The project decodes none of the text its code hides, so the text is handed back as given.
        return encoded;
    }
}
