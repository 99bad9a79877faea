/*
 * Collects shared constants for ID-document parsing: split characters, country codes, regular
 * expressions for document numbers, dates and CURP, correction-table keys, input-source codes and
 * fixed sizes. All members are static constants.
 */
package com.renrolia.norsavio.document;

public class IDDocumentConstants {

    public static final String SPLIT_COMMA = ",";
    /**
     * String.split treats its argument as a regex, so a bare "." there matches any character and
     * must be quoted.
     */
    public static final String SPLIT_POINT = ".";
    public static final String SPLIT_SPACE = " ";
    public static final String SPLIT_PAD = "#";
    public static final String VOID_CHAR = "";

    public static final int PERSONAL_NUMBER_START_POSITION = 15;
    public static final int PERSONAL_NUMBER_END_POSITION = 23;

    public static final String MEX_ABR = "MEX";
    public static final String GTM_ABR = "GTM";
    public static final String DEU_ABR = "DEU";
    public static final String NLD_ABR = "NLD";
    public static final String DISTRITO_FEDERAL = "DISTRITO FEDERAL";
    public static final String DF_ABR = "D.F.";

    public static final int HEIGHT = 637;
    public static final int WIDTH = 1011;

    public static final String JPG_EXTENSION = "jpg";
    public static final String JPEG_EXTENSION = "jpeg";

    /**
     * Matches the 30-character line length of three-line machine-readable zones.
     */
    public static final int MRZ_LINE_LENGTH = 30;
    /**
     * "E" plus eight digits. Every match, for example "E12345678", also matches
     * NIE_DOCUMENT_NUMBER_PATTERN, so the order in which the two are tested decides the outcome.
     */
    public static final String RP_DOCUMENT_NUMBER_PATTERN = "[E][0-9]{8}";
    public static final String NIE_DOCUMENT_NUMBER_PATTERN = "[A-Z]{1}[0-9]{8}";
    /**
     * Three letters then six digits.
     */
    public static final String ESP_DOCUMENT_NUMBER_PATTERN = "[A-Z]{3}[0-9]{6}";
    public static final String DNN_DETECTION_SERVICE_ENABLED_DEFAULT = "false";

    /**
     * Read as a rectangle, these values span columns 120 to 460 and rows 20 to 90.
     */
    public static final int OCR_TOP_CORNER = 20;
    public static final int OCR_LEFT_CORNER = 120;
    public static final int OCR_WIDTH = 340;
    public static final int OCR_HEIGHT = 70;

    public static final int OCR_LENGTH = 13;

    public static final String DEU_ISSUING_AUTHORITY_CORRECTION = "DEU_ISSUING_AUTHORITY";
    public static final String POL_ISSUING_AUTHORITY_CORRECTION = "POL_ISSUING_AUTHORITY";
    public static final String CURP_CORRECTION = "CURP";
    public static final String CITY_CODE_CORRECTION = "MEX_CITY_CODE";
    public static final String STATE_CODE_CORRECTION = "MEX_STATE_CODE";
    public static final String STATE_ABR_CORRECTION = "MEX_STATE_ABR";
    public static final String ISO_COUNTRY_CODES = "ISO_COUNTRY_CODES_ESP";

    public static final int CURP_LENGTH = 18;
    /**
     * Eighteen uppercase letters or digits, consistent with CURP_LENGTH.
     */
    public static final String REGEX_CURP = "[0-9A-Z]{18}";
    /**
     * Inside the class ",-." is a range covering comma, hyphen and dot, plus slash, double quote
     * and apostrophe.
     */
    public static final String REGEX_PUNCTUATION_MARK = "[,-./\"']";

    public static final String DATE_PATTERN = "[0-9]{2}[ ][0-9]{2}[ ][0-9]{4}";
    public static final String DATE_PATTERN_NO_BLANK_SPACES = "[0-9]{2}[0-9]{2}[0-9]{4}";
    /**
     * Separators may be missing or repeated, so "01/02/2020", "01022020" and "01 .02 2020" all
     * match.
     */
    public static final String DATE_PATTERN_POSSIBLE_NO_SEPARATOR = "[0-9]{2}[,-./ ]*[0-9]{2}[,-./ ]*[0-9]{4}";
    /**
     * A three-letter month between day and year, for example "01-JAN-2020" or "01JAN2020".
     */
    public static final String REGEX_PAN_DATES = "[0-9]{2}[- ]*[A-Z]{3}[- ]*[0-9]{4}";

    /**
     * The atomic group takes a lone letter at the start plus the following whitespace, or
     * whitespace plus a lone letter at the end.
     */
    public static final String REGEX_REMOVE_FINAL_SPACE = "(?>^[a-zA-Z]\\s+|\\s+[a-zA-Z]$)"; //Regex to remove single characters separated with space (first and end of the string)
    /**
     * Each match consumes both surrounding spaces, so in "X a b Y" only " a " is found in one pass
     * because the space before b is already used.
     */
    public static final String REGEX_REMOVE_SINGLE_CHARACTERS = "\\s+[a-zA-Z]\\s+"; //Regex to remove single characters separated with space (inside the string)
    public static final String REGEX_REMOVE_COMMA = "[,;]"; //Regex to remove commas and semicolons

    /**
     * Source codes run from 0 to 5 without repeats but are declared out of numeric order.
     */
    public static final int FILE_SOURCE = 2;
    public static final int NATIVE_ANDROID_SOURCE = 4;
    public static final int JAVASCRIPT_SOURCE = 5;
    public static final int MOBILE_SOURCE = 0;
    public static final int WEBCAM_SOURCE = 1;
    public static final int PDF_SOURCE = 3;

    /**
     * Matches a line containing at least ten commas, since ten comma-ended fields must come before
     * the rest.
     */
    public static final String REGEX_GET_LINES = "^([^,]*,){10}.*$";
    public static final int SECTION_LENGTH = 4;

    public static final int ROTATE_RIGHT = 2;

    // Detección de número personal de Guatemala
    public static final int GTM_PERSONAL_NUMBER_LENGTH = 13;
    /**
     * Counting digits only, "1234 56789 0123" has 4+5+4 = 13, equal to GTM_PERSONAL_NUMBER_LENGTH.
     * With its spaces the string is 15 characters long.
     */
    public static final String REGEX_GTM_PERSONAL_NUMBER = "[0-9]{4} [0-9]{5} [0-9]{4}";

    /**
     * Same length as CURP_LENGTH.
     */
    public static final int CLAVE_ELECTOR_LENGTH = 18;
    public static final int ISSUE_NUMBER_LENGTH = 2;

    // Detección de número de documento malasio
    public static final String REGEX_MYS_DOCUMENT_NUMBER = "[0-9]{6}[-. ][0-9]{2}[-. ][0-9]{4}";

    public static final String MEXIDCARDD_SPECIMEN_DOCUMENT_NUMBER = "183657717";

    public static final String ESPIDCardV3_PERSONAL_NUMBER_SPECIMEN = "99999999R";

    /**
     * Exactly seven digits when used with matches(). With find() it also hits any seven-digit run
     * inside longer text.
     */
    public static final String SLVIDCardCA4_DOCUMENT_NUMBER_7 = "\\d{7}";
    public static final String SLVIDCardCA4_DOCUMENT_NUMBER_5 = "\\d{5}";

}
