/*
 * Turns pairs of field values, scores and dates into NorsaVioValidationState values. The
 * both-sides checks normalize the two texts and compare them either exactly or by an edit-distance
 * score, and that score is later set against a threshold. fillExtraValidations writes the expiry
 * and date-order states onto the document. Missing input gives NOT_CHECKED, or for the date checks
 * leaves the state unset, rather than NOT_VALID.
 */
package com.renrolia.norsavio.tools;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Validations that compare the fields read on both sides of a document, and the checks on a whole
 * document (expiry, order of its dates, nationality code).
 */
public class NorsaVioValidationUtils {

    /** ISO 3166-1 alpha-3 country codes. */
    public static String[] isoCountryCodes = buildIsoCountryCodes();

    /**
     * Built from the JDK's alpha-2 country list. getISO3Country throws MissingResourceException
     * for a country without an alpha-3 code, and that country is skipped.
     */
    private static String[] buildIsoCountryCodes() {
        List<String> codes = new ArrayList<>();
        for (String alpha2 : Locale.getISOCountries()) {
            try {
                String alpha3 = new Locale("", alpha2).getISO3Country();
                if (!alpha3.isEmpty()) {
                    codes.add(alpha3);
                }
            } catch (Exception e) {
                // no alpha-3 code for that country
            }
        }
        return codes.toArray(new String[0]);
    }

    private static NorsaVioValidationState compare(String a, String b) {
        // Either value missing, as judged by StringUtils.isEmpty, gives NOT_CHECKED, so a field
        // read on one side only is not counted as a mismatch.
        if (StringUtils.isEmpty(a) || StringUtils.isEmpty(b)) {
            return NorsaVioValidationState.NOT_CHECKED;
        }
        return normalize(a).equals(normalize(b)) ? NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID;
    }

    private static String normalize(String value) {
        // Removes all whitespace and the '<' filler, then upper-cases. For texts without accents,
        // "doe<<john" and "DOE JOHN" both become "DOEJOHN".
        return StringUtils.removeWrittenAccents(value).replaceAll("[\\s<]", "").toUpperCase();
    }

    public static NorsaVioValidationState getValidationDateOfBirthBothSidesMatch(IDDocument document, IDDocument otherSide) {
        return compare(document.getDateOfBirth(), otherSide.getDateOfBirth());
    }

    public static NorsaVioValidationState getValidationDateOfExpiryBothSidesMatch(IDDocument document, IDDocument otherSide) {
        return compare(document.getDateOfExpiry(), otherSide.getDateOfExpiry());
    }

    public static NorsaVioValidationState getValidationGenderBothSidesMatch(IDDocument document, IDDocument otherSide) {
        return compare(document.getGender(), otherSide.getGender());
    }

    public static NorsaVioValidationState getValidationNationalityBothSidesMatch(IDDocument document, IDDocument otherSide) {
        return compare(document.getNationality(), otherSide.getNationality());
    }

    public static NorsaVioValidationState getValidationDocumentNumberBothSides(IDDocument document, IDDocument otherSide) {
        return compare(document.getDocumentNumber(), otherSide.getDocumentNumber());
    }

    public static NorsaVioValidationState getValidationPeronalNumberBothSides(IDDocument document, IDDocument otherSide) {
        return compare(document.getPersonalNumber(), otherSide.getPersonalNumber());
    }

    public static NorsaVioValidationState getValidationNameBothSidesMatchFromDocument(IDDocument document, IDDocument otherSide) {
        return compare(document.getName(), otherSide.getName());
    }

    /** Similarity of the names of both sides, 0 to 100, as text; null when one is missing. */
    public static String getValidationNameBothSidesMatchScore(IDDocument document, IDDocument otherSide) {
        return similarity(document.getName(), otherSide.getName());
    }

    /** Similarity of the surnames of both sides, 0 to 100, as text; null when one is missing. */
    public static String getValidationSurnameBothSidesMatchScore(IDDocument document, IDDocument otherSide) {
        return similarity(document.getSurname(), otherSide.getSurname());
    }

    private static String similarity(String a, String b) {
        if (StringUtils.isEmpty(a) || StringUtils.isEmpty(b)) {
            return null;
        }
        String x = normalize(a);
        String y = normalize(b);
        // The score is the share of the longer text left after the edit distance. "ANA" against
        // "ANE" has length 3 and distance 1, so the score is round(100 * 2 / 3) = 67. Two texts
        // that are both empty after normalizing, such as "<<" and " ", score 100.
        int length = Math.max(x.length(), y.length());
        if (length == 0) {
            return "100";
        }
        int score = Math.round(100f * (length - StringUtils.getLevenshteinDistance(x, y)) / length);
        return String.valueOf(score);
    }

    /** VALID when the score reaches the threshold; NOT_CHECKED without a score. */
    public static NorsaVioValidationState getValidationNameBothSidesMatch(String score, int threshold) {
        return fromScore(score, threshold);
    }

    public static NorsaVioValidationState getValidationSurnameBothSidesMatch(String score, int threshold) {
        return fromScore(score, threshold);
    }

    private static NorsaVioValidationState fromScore(String score, int threshold) {
        if (StringUtils.isEmpty(score)) {
            return NorsaVioValidationState.NOT_CHECKED;
        }
        try {
            // The score is parsed as a float, so "85.5" works. With threshold 80, "85.5" is VALID,
            // "79" is NOT_VALID and non-numeric text is NOT_CHECKED.
            return Float.parseFloat(score.trim()) >= threshold ? NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID;
        } catch (NumberFormatException e) {
            return NorsaVioValidationState.NOT_CHECKED;
        }
    }

    /** VALID when the text is an ISO 3166 alpha-3 code. */
    public static NorsaVioValidationState getValidationNationality(String nationality) {
        if (StringUtils.isEmpty(nationality)) {
            return NorsaVioValidationState.NOT_CHECKED;
        }
        // The match is trimmed and ignores case, so " esp " passes; two-letter codes do not match.
        for (String code : isoCountryCodes) {
            if (code.equalsIgnoreCase(nationality.trim())) {
                return NorsaVioValidationState.VALID;
            }
        }
        return NorsaVioValidationState.NOT_VALID;
    }

    /**
     * Adds the validations of the whole document: not expired today, and birth before issuing
     * before expiry. skipCovidException is passed by callers that configure one per licence; no
     * exception period is set up here, so expiry is always checked against today.
     */
    public static IDDocument fillExtraValidations(IDDocument document, boolean skipCovidException) {
        Date expiry = parseDate(document.getDateOfExpiry());
        // A missing or unreadable expiry date leaves both this state and the date-order state
        // unset.
        if (expiry != null) {
            // today() is midnight, so a document whose expiry date is today is still VALID; it
            // becomes NOT_VALID from the next day on.
            document.setValidationDocumentNotExpired(!expiry.before(today())
                    ? NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID);
        }
        Date birth = parseDate(document.getDateOfBirth());
        Date issuing = parseDate(document.getDateOfIssuing());
        if (birth != null && expiry != null) {
            // Birth must be strictly before expiry. An issuing date, when present, may equal
            // either end, and an unreadable issuing date is treated as absent.
            boolean ordered = birth.before(expiry) && (issuing == null || (!issuing.before(birth) && !issuing.after(expiry)));
            document.setValidationDatesRelationship(ordered ? NorsaVioValidationState.VALID : NorsaVioValidationState.NOT_VALID);
        }
        return document;
    }

    private static Date today() {
        try {
            // Formatting and re-parsing drops the time of day, so comparisons are by calendar day
            // in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            return sdf.parse(sdf.format(new Date()));
        } catch (ParseException e) {
            return new Date();
        }
    }

    private static Date parseDate(String date) {
        if (StringUtils.isEmpty(date)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing: an impossible day or month fails instead of rolling over into the next
        // month, and that date then counts as missing.
        sdf.setLenient(false);
        try {
            return sdf.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
