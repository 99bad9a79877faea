package com.renrolia.norsavio.pojos.result;

import com.renrolia.norsavio.tools.StringUtils;

/**
 * Common part of the results of the Salvadoran ID cards.
 */
public abstract class ResultSLVIDCard extends ResultIDCard {

    protected boolean isEmpty(String value) {
        return StringUtils.isEmpty(value);
    }

    /** How alike two values are, 0 to 100, as text; null when one is missing. */
    protected String calculateLevenshtein(String first, String second) {
        if (first == null || second == null) {
            return null;
        }
        int max = Math.max(first.length(), second.length());
        if (max == 0) {
            return "100";
        }
        return String.valueOf(100 - (int) ((double) StringUtils.getLevenshteinDistance(first, second) / max * 100));
    }
}
