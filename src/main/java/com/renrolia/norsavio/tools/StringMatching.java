package com.renrolia.norsavio.tools;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * How closely two strings match, and the edit operations that turn one into the other.
 */
public class StringMatching {

    /**
     * Match rate 0 to 100 (100 = equal). With truncated, second may be a longer form of first
     * (a truncated field), so only its first first.length() characters are compared.
     */
    public static int getMatchingRate(String first, String second, boolean truncated) {
        if (first == null || second == null) {
            return 0;
        }
        if (truncated && second.length() > first.length()) {
            second = second.substring(0, first.length());
        }
        int length = Math.max(first.length(), second.length());
        if (length == 0) {
            return 100;
        }
        return (int) Math.round(100.0 * (length - StringUtils.getLevenshteinDistance(first, second)) / length);
    }

    /** getMatchingRate as text; null when either string is missing. */
    public static String getStringMatchingRate(String first, String second, boolean truncated) {
        if (first == null || second == null) {
            return null;
        }
        return String.valueOf(getMatchingRate(first, second, truncated));
    }

    /**
     * The edits that turn candidate into input, from a minimal edit script: a list of three lists,
     * the inserted runs (LinkedList&lt;String&gt;, text only in input), the deleted runs (text only in
     * candidate) and the substituted runs (LinkedList of [input part, candidate part]).
     */
    public static List<Object> getOperations(String candidate, String input) {
        int n = candidate.length();
        int m = input.length();
        int[][] d = new int[n + 1][m + 1];
        for (int i = 0; i <= n; i++) {
            d[i][0] = i;
        }
        for (int j = 0; j <= m; j++) {
            d[0][j] = j;
        }
        for (int i = 1; i <= n; i++) {
            for (int j = 1; j <= m; j++) {
                int cost = candidate.charAt(i - 1) == input.charAt(j - 1) ? 0 : 1;
                d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1), d[i - 1][j - 1] + cost);
            }
        }
        // Walk back from the end; ops hold 'E', 'S', 'I', 'D' in reverse order.
        StringBuilder ops = new StringBuilder();
        int i = n;
        int j = m;
        while (i > 0 || j > 0) {
            if (i > 0 && j > 0 && d[i][j] == d[i - 1][j - 1] + (candidate.charAt(i - 1) == input.charAt(j - 1) ? 0 : 1)) {
                ops.append(candidate.charAt(i - 1) == input.charAt(j - 1) ? 'E' : 'S');
                i--;
                j--;
            } else if (j > 0 && d[i][j] == d[i][j - 1] + 1) {
                ops.append('I');
                j--;
            } else {
                ops.append('D');
                i--;
            }
        }
        ops.reverse();

        LinkedList<String> insertions = new LinkedList<>();
        LinkedList<String> deletions = new LinkedList<>();
        LinkedList<LinkedList<String>> substitutions = new LinkedList<>();
        i = 0;
        j = 0;
        int k = 0;
        while (k < ops.length()) {
            char op = ops.charAt(k);
            int start = k;
            while (k < ops.length() && ops.charAt(k) == op) {
                k++;
            }
            int run = k - start;
            if (op == 'E') {
                i += run;
                j += run;
            } else if (op == 'S') {
                LinkedList<String> pair = new LinkedList<>();
                pair.add(input.substring(j, j + run));
                pair.add(candidate.substring(i, i + run));
                substitutions.add(pair);
                i += run;
                j += run;
            } else if (op == 'I') {
                insertions.add(input.substring(j, j + run));
                j += run;
            } else {
                deletions.add(candidate.substring(i, i + run));
                i += run;
            }
        }
        List<Object> result = new ArrayList<>();
        result.add(insertions);
        result.add(deletions);
        result.add(substitutions);
        return result;
    }
}
