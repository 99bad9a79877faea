/*
 * Holds regular expressions, OCR legend keywords, issuing-state codes and licence-category lists
 * that the driving-licence readers use to find fields for Spain, El Salvador, Great Britain,
 * Germany, Italy and Portugal. All members are static string constants or arrays.
 */
package com.renrolia.norsavio.document;

public class EURDrivingLicenseConstants {

    // Spain
    public static final String ESP_DRIVING_LICENSE_LEGEND = "PERMISO";
    public static final String ESP_DRIVING_LICENSE_LEGEND_CONDUCCION = "CONDUCCION";
    public static final String ESP_DRIVING_LICENSE_LEGEND_REINO = "REINO";
    public static final String ESP_SURNAME_STATE_LEGEND = "1.";
    public static final String ESP_NAME_STATE_LEGEND = "2.";
    public static final String ESP_DATE_OF_BIRTH_LEGEND = "3.";
    public static final String ESP_DATE_OF_ISSUING_LEGEND = "4a";
    public static final String ESP_DATE_OF_EXPIRY_LEGEND = "4b";
    public static final String ESP_DATE_OF_EXPIRY_LEGEND_SHORT = "b.";
    public static final String ESP_DATE_OF_EXPIRY_LEGEND_END = "4c";
    /**
     * Matches "4a", "4b" and "4c", so one pattern covers the issue-date and expiry-date legends
     * above.
     */
    public static final String ESP_DATE_OF_EXPIRY_LEGEND_PATTERN = "4[a-z]";
    public static final String ESP_DRIVING_LICENSE_TYPES_LEGEND = "9.";
    /**
     * Requires a digit or one of O, D, U, I, S, then optional separators, then one or two more of
     * those characters. After that it requires either A-S-S, accepting 4 for A and 5 for S, or T,
     * one of 0, O, D, U, then N.
     */
    public static final String CAPACITY_PATTERN_SLV_DRIVING_LICENSE = "[0-9ODUIS]{1}[\\.,\\- ]*[0-9ODUIS]{1,2}((A|4)(S|5)(S|5)|T(0|O|D|U)N)";
    /**
     * For example, "12345678-Z" matches.
     */
    public static final String DOCUMENT_NUMBER_PATTERN = "[0-9]{8}[-. ][A-Z]"; // XXXXXXXX-X
    public static final String DOCUMENT_NUMBER_PATTERN_PARTIAL = "[0-9]{8}"; // XXXXXXXX
    /**
     * For example, "01.02.2020" matches: two digits, then two digits, then four digits, each pair
     * of groups split by one dash, dot or space.
     */
    public static final String DATE_PATTERN = "[0-9]{2}[-. ][0-9]{2}[-. ][0-9]{4}"; // XX-XX-XXXX
    /**
     * The year has only two digits, and dashes are not accepted, so "01-02-20" fails but
     * "01.02.20" matches.
     */
    public static final String DATE_PATTERN_BACK = "[0-9]{2}[. ][0-9]{2}[. ][0-9]{2}";  // XX XX XX
    /**
     * Separators are optional and may repeat, so both "01022020" and "01 - 02 - 2020" match.
     */
    public static final String DATE_PATTERN_BACK_OLD = "[0-9]{2}[-. ]*[0-9]{2}[-. ]*[0-9]{4}";  // XX XX XXXX
    /**
     * For example, "12-2025" or "122025" matches.
     */
    public static final String EXPIRY_DATE_SLV_PATTERN = "[0-9]{2}[- ]*[0-9]{4}"; // XX-XXXX
    public static final String ESP_ISSUING_STATE = "ESP";
    /**
     * Character class N, Ñ or R accepts all three spellings that follow as separate constants.
     */
    public static final String ESP_ISSUING_STATE_LEGEND = "ESPA[NÑR]A";
    public static final String ESP_ISSUING_STATE_LEGEND1 = "ESPANA";
    public static final String ESP_ISSUING_STATE_LEGEND2 = "ESPAÑA";
    public static final String ESP_ISSUING_STATE_LEGEND3 = "ESPARA";
    /**
     * Codes are plain strings, so "A" also appears inside "AM", "A1" and "A2" when text is
     * searched by substring.
     */
    public static final String[] ESP_DRIVING_LICENSES = {"AM", "A1", "A2", "A", "B1", "B", "C1", "C", "D1", "D", "BE", "C1E", "CE", "D1E", "DE" ,"BTP"};

    // Salvador
    public static final String PERSONAL_NUMBER_SALVADOR = "[0-9]{8}[- ][0-9]";
    /**
     * For example, "1234-567890-123-4" matches: groups of 4, 6, 3 and 1 digits split by a dash or
     * space.
     */
    public static final String DOCUMENT_SLVDRIVINGLICENSE_NUMBER = "[0-9]{4}[- ][0-9]{6}[- ][0-9]{3}[- ][0-9]";
    public static final String SLV_ISSUING_STATE = "SLV";
    public static final String SLV_ISSUING_STATE_LEGEND = "SALVADOR";

    // Great Britain
    public static final String GBR_DRIVING_LICENSE_NUMBER_LEGEND = "5.";
    public static final String GBR_ISSUING_STATE = "GBR";
    public static final String GBR_DRIVING_LICENSE_LEGEND_1 = "DRIVING LICENCE";
    public static final String GBR_DRIVING_LICENSE_LEGEND_2 = "TRWYDDED YRRU";
    public static final String[] GBR_DRIVING_LICENSES = {"AM", "A", "B1", "B", "f", "k", "l", "n", "p", "q"};

    // Deutschland
    public static final String DEU_ISSUING_STATE = "DEU";
    /**
     * Same shape as DATE_PATTERN_BACK but also accepts a dash as separator.
     */
    public static final String DEU_DATE_PATTERN = "[0-9]{2}[-. ][0-9]{2}[-. ][0-9]{2}"; // XX-XX-XX
    public static final String DEU_DRIVING_LICENSE_LEGEND_1 = "FUHRERSCHEIN";
    public static final String DEU_DRIVING_LICENSE_LEGEND_2 = "BUNDESREPUBLIK DEUTSCHLAND";
    /**
     * Shares the Spanish categories and adds "L" and "T".
     */
    public static final String[] DEU_DRIVING_LICENSES = {"AM", "A1", "A2", "A", "B1", "B", "C1", "C", "D1", "D", "BE", "C1E", "CE", "D1E", "DE" ,"L", "T"};


    // Italy
    public static final String ITA_DATE_PATTERN = "[0-9]{2}[/. ][0-9]{2}[/. ][0-9]{4}"; // XX/XX/XXXX
    public static final String ITA_ISSUING_STATE = "ITA";
    public static final String ITA_ISSUING_STATE_LEGEND = "ITALIANA";

    // Portugal
    public static final String PRT_DATE_PATTERN = "[0-9]{2}[.. ][0-9]{2}[.. ][0-9]{4}"; // XX XX XXXX
    public static final String PRT_ISSUING_STATE = "PRT";
    public static final String PRT_ISSUING_STATE_LEGEND = "PORTUGUESA";
    public static final String PRT_DRIVING_LICENSE_NUMBER_LEGEND = "4d.";

    // Partial
    public static final String POSSIBLE_SEPARATORS = "[,-./ ]";
    /**
     * Matches one or more uppercase letters or spaces only.
     */
    public static final String ONLY_UPPERCASE_LETTERS = "[A-Z ]+";
    /**
     * The class is negated, so this matches runs of anything that is not a letter or space, which
     * replaceAll can strip.
     */
    public static final String ONLY_LETTERS = "[^A-Za-z ]+";
    /**
     * Matches a single non-digit, so replaceAll with it keeps only digits.
     */
    public static final String ONLY_DIGITS = "\\D";
    /**
     * The non-negated form of ONLY_LETTERS: runs of letters and spaces.
     */
    public static final String OTHER_ONLY_LETTERS = "[A-Za-z ]+";
    public static final String SLASH_CHARACTER = "/";
    public static final String EMPTY_CHARACTER = "";
    /**
     * Day, month, four-digit year, slash separated, for example 05/11/2019.
     */
    public static final String DATE_FORMATTER = "dd/MM/yyyy";
}
