package com.renrolia.norsavio.tools;

/**
 * Edit distance between two strings.
 */
public class LevenshteinDistance {

    public static int computeLevenshteinDistance(String first, String second) {
        return StringUtils.getLevenshteinDistance(first, second);
    }
}
