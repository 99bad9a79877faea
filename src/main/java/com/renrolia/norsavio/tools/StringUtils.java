package com.renrolia.norsavio.tools;

import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * String helpers for OCR text: emptiness and numeric checks, padding, joins, edit distances and
 * approximate substring search.
 */
public class StringUtils {

    private static final String VOWELS = "AEIOUÁÉÍÓÚÜaeiouáéíóúü";

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(StringBuilder str) {
        return str == null || str.length() == 0;
    }

    /** True when every character is a digit; null and "" are not numeric. */
    public static boolean isNumeric(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True when the text reads as a number (optional sign and decimal part). */
    public static boolean isNumber(String str) {
        if (isEmpty(str)) {
            return false;
        }
        return str.trim().matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)");
    }

    public static String rightPad(String str, int size, String padStr) {
        if (str == null) {
            return null;
        }
        if (isEmpty(padStr)) {
            padStr = " ";
        }
        StringBuilder sb = new StringBuilder(str);
        while (sb.length() < size) {
            sb.append(padStr);
        }
        return sb.length() > size && str.length() < size ? sb.substring(0, size) : sb.toString();
    }

    public static String join(String[] array, String separator) {
        if (array == null) {
            return null;
        }
        return join(array, separator, 0, array.length);
    }

    public static String join(String[] array, String separator, int startIndex, int endIndex) {
        if (array == null) {
            return null;
        }
        if (separator == null) {
            separator = "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = startIndex; i < endIndex; i++) {
            if (i > startIndex) {
                sb.append(separator);
            }
            if (array[i] != null) {
                sb.append(array[i]);
            }
        }
        return sb.toString();
    }

    public static int countMatches(String str, String sub) {
        if (isEmpty(str) || isEmpty(sub)) {
            return 0;
        }
        int count = 0;
        int idx = 0;
        while ((idx = str.indexOf(sub, idx)) != -1) {
            count++;
            idx += sub.length();
        }
        return count;
    }

    /** Index of the first character at which the two strings differ, -1 when equal. */
    public static int indexOfDifference(String base, String other) {
        if (base == other) {
            return -1;
        }
        if (base == null || other == null) {
            return 0;
        }
        int i;
        for (i = 0; i < base.length() && i < other.length(); i++) {
            if (base.charAt(i) != other.charAt(i)) {
                break;
            }
        }
        if (i < other.length() || i < base.length()) {
            return i;
        }
        return -1;
    }

    /** The rest of other from the point where it differs from base ("" when equal). */
    public static String difference(String base, String other) {
        if (base == null) {
            return other;
        }
        if (other == null) {
            return base;
        }
        int at = indexOfDifference(base, other);
        if (at == -1) {
            return "";
        }
        return other.substring(at);
    }

    public static int getLevenshteinDistance(String s, String t) {
        if (s == null || t == null) {
            throw new IllegalArgumentException("Strings must not be null");
        }
        int n = s.length();
        int m = t.length();
        if (n == 0) {
            return m;
        }
        if (m == 0) {
            return n;
        }
        int[] prev = new int[m + 1];
        int[] curr = new int[m + 1];
        for (int j = 0; j <= m; j++) {
            prev[j] = j;
        }
        for (int i = 1; i <= n; i++) {
            curr[0] = i;
            char sc = s.charAt(i - 1);
            for (int j = 1; j <= m; j++) {
                int cost = sc == t.charAt(j - 1) ? 0 : 1;
                curr[j] = Math.min(Math.min(curr[j - 1] + 1, prev[j] + 1), prev[j - 1] + cost);
            }
            int[] tmp = prev;
            prev = curr;
            curr = tmp;
        }
        return prev[m];
    }

    /**
     * Looks for pattern inside text allowing at most maxDistance edits. Returns the first substring of
     * text (scanning from the left, the closest length first) within that distance, or null.
     */
    public static String findSubstring(String pattern, String text, int maxDistance) {
        if (pattern == null || text == null) {
            return null;
        }
        if (text.contains(pattern)) {
            return pattern;
        }
        int len = pattern.length();
        for (int start = 0; start < text.length(); start++) {
            for (int delta = 0; delta <= maxDistance; delta++) {
                for (int sign = 0; sign < (delta == 0 ? 1 : 2); sign++) {
                    int l = sign == 0 ? len + delta : len - delta;
                    if (l <= 0 || start + l > text.length()) {
                        continue;
                    }
                    String candidate = text.substring(start, start + l);
                    if (getLevenshteinDistance(pattern, candidate) <= maxDistance) {
                        return candidate;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Like findSubstring, but returns the substring of text with the smallest distance to pattern
     * (at most maxDistance), or null.
     */
    public static String findSubstringWithMinDistance(String pattern, String text, int maxDistance) {
        if (pattern == null || text == null) {
            return null;
        }
        if (text.contains(pattern)) {
            return pattern;
        }
        String best = null;
        int bestDistance = Integer.MAX_VALUE;
        int len = pattern.length();
        for (int l = Math.max(1, len - maxDistance); l <= len + maxDistance; l++) {
            for (int start = 0; start + l <= text.length(); start++) {
                String candidate = text.substring(start, start + l);
                int d = getLevenshteinDistance(pattern, candidate);
                if (d <= maxDistance && d < bestDistance) {
                    bestDistance = d;
                    best = candidate;
                }
            }
        }
        return best;
    }

    /**
     * Finds in text the first string of the list, allowing 30% of its length as edits. Returns the
     * matched substring of text, or null when none is found.
     */
    public static String findSubstringWithStringListByDistance(List<String> list, String text) {
        if (list == null || text == null) {
            return null;
        }
        for (String s : list) {
            String found = findSubstring(s, text, (int) Math.floor(s.length() * 0.3));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static int getNumberOfLetters(String str) {
        int count = 0;
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                if (Character.isLetter(str.charAt(i))) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Number of digits in str. */
    public static int getNumbers(String str) {
        int count = 0;
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                if (Character.isDigit(str.charAt(i))) {
                    count++;
                }
            }
        }
        return count;
    }

    public static int countVowels(String str) {
        int count = 0;
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                if (VOWELS.indexOf(str.charAt(i)) >= 0) {
                    count++;
                }
            }
        }
        return count;
    }

    public static boolean hasLowerCase(String str) {
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                if (Character.isLowerCase(str.charAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when the line holds a word of one or two characters. */
    public static boolean containsShortWords(String str) {
        if (str == null) {
            return false;
        }
        for (String word : str.trim().split("\\s+")) {
            if (!word.isEmpty() && word.length() <= 2) {
                return true;
            }
        }
        return false;
    }

    /** First letter of str that is not a vowel; ' ' if none. */
    public static char findFirstConsonant(String str) {
        if (str != null) {
            String s = removeWrittenAccents(str).toUpperCase();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (Character.isLetter(c) && VOWELS.indexOf(c) < 0) {
                    return c;
                }
            }
        }
        return ' ';
    }

    public static String removeWrittenAccents(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            if (c == 'Ñ' || c == 'ñ') {
                sb.append(c);
            } else {
                sb.append(Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD)
                        .replaceAll("\\p{InCombiningDiacriticalMarks}+", ""));
            }
        }
        return sb.toString();
    }

    /** Keeps letters and blanks only. */
    public static String removeSignsAndNumbers(String str) {
        if (str == null) {
            return null;
        }
        return str.replaceAll("[^\\p{L} ]", "").trim();
    }

    /** "ddMMyyyy" or "dd/MM/yyyy" to "dd/MM/yyyy"; null when it is not a real date. */
    public static String formatDate(String date) {
        if (date == null) {
            return null;
        }
        String digits = date.replaceAll("[^0-9]", "");
        if (digits.length() != 8) {
            return null;
        }
        String formatted = digits.substring(0, 2) + "/" + digits.substring(2, 4) + "/" + digits.substring(4);
        return parseDate(formatted) != null ? formatted : null;
    }

    /** A dd/MM/yyyy date of birth is valid when it is a real date not after today. */
    public static boolean checkDateOfBirth(String date) {
        Date d = parseDate(date);
        return d != null && !d.after(new Date());
    }

    /** A dd/MM/yyyy date of expiry is valid when it is a real date not before today. */
    public static boolean checkDateOfExpiry(String date) {
        Date d = parseDate(date);
        return d != null && !d.before(parseDate(new SimpleDateFormat("dd/MM/yyyy").format(new Date())));
    }

    private static Date parseDate(String date) {
        if (isEmpty(date)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        sdf.setLenient(false);
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
