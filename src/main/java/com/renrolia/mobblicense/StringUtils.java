package com.renrolia.mobblicense;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * String helpers of the licence classes.
 */
public class StringUtils {

    public static String decodeBase64(String encoded) {
        return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    }
}
