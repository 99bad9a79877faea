/*
 * Reads fields from the URL held in the card's QR code and writes them onto the document helper.
 * Only the first line is used. The text after ".cl" is searched for the RUN=, serial= and mrz=
 * markers, and a fixed-length slice is taken after each one. Each slice is stored only if it is
 * numeric. The MRZ part supplies the birth and expiry dates, which formatDateString turns from
 * YYMMDD into DD/MM/YYYY, and their check digits. No exception is caught here, so a URL too short
 * for a slice ends the parse with a StringIndexOutOfBoundsException and leaves the later fields
 * unset.
 */
package com.renrolia.norsavio.document.chl.idcarde.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.QRCodeParser;
import com.renrolia.norsavio.tools.StringUtils;

import java.util.List;

public class CHLIDCardQRCodeParser extends QRCodeParser {

    private static final String HOST = ".cl";

    private static final String URL_PERSONAL_NUM = "RUN=";
    private static final String URL_DOCUMENT_NUM = "serial=";
    private static final String URL_MRZ = "mrz=";

    /**
     * Bounds are start-inclusive and end-exclusive, as in String.substring, giving 8 characters of
     * personal number and 9 of document number.
     */
    private static final int PERSONAL_NUM_INDEX_START = 0;
    private static final int PERSONAL_NUM_INDEX_END = 8;
    private static final int URL_DOCUMENT_INDEX_START = 0;
    private static final int URL_DOCUMENT_INDEX_END = 9;

    /**
     * Offsets are counted in the text after "mrz=": the birth date is at 10–15 with its check
     * digit at 16, and the expiry date is at 17–22 with its check digit at 23.
     */
    private static final int DATE_OF_BIRTH_INDEX_START = 10;
    private static final int DATE_OF_BIRTH_INDEX_END = 16;
    private static final int DATE_OF_EXPIRY_INDEX_START = 17;
    private static final int DATE_OF_EXPIRY_INDEX_END = 23;

    private static final int CHECK_NUMBER_BIRTH_INDEX_START = 16;
    private static final int CHECK_NUMBER_BIRTH_INDEX_END = 17;
    private static final int CHECK_NUMBER_EXPIRY_INDEX_START = 23;
    private static final int CHECK_NUMBER_EXPIRY_INDEX_END = 24;

    /**
     * Positions inside a six-character date: year 0–1, month 2–3, day 4–5.
     */
    private static final int DATE_YEAR_INDEX_START = 0;
    private static final int DATE_YEAR_INDEX_END = 2;
    private static final int DATE_MONTH_INDEX_START = 2;
    private static final int DATE_MONTH_INDEX_END = 4;
    private static final int DATE_DAY_INDEX_START = 4;
    private static final int DATE_DAY_INDEX_END = 6;

    /*
        Expected URL shape -> ...cl/...?RUN=<personal number>&serial=<document number>&mrz=<mrz data>
    */
    @Override
    public void parse(List<String> lines, IDDocument doc) {

        // An empty list leaves the document untouched.
        if (!lines.isEmpty()) {
            IDDocumentHelper docHelper = (IDDocumentHelper) doc;

            //Take the QRCode url
            String url = lines.get(0);

            //Take the url after the ".cl"
            url = url.substring(url.lastIndexOf(HOST) + HOST.length() + 1);

            //Get the personal number
            String personalNumber = url.substring(url.lastIndexOf(URL_PERSONAL_NUM) + URL_PERSONAL_NUM.length());
            // Example: "RUN=12345678-9&serial=..." yields "12345678". Anything after the eighth
            // character is ignored.
            personalNumber = personalNumber.substring(PERSONAL_NUM_INDEX_START, PERSONAL_NUM_INDEX_END);
            // A non-numeric slice is dropped silently, so the field keeps whatever value it had.
            if (StringUtils.isNumeric(personalNumber)) {
                docHelper.setPersonalNumber(personalNumber);
            }
            //Get the document number
            String documentNum = url.substring(url.lastIndexOf(URL_DOCUMENT_NUM) + URL_DOCUMENT_NUM.length());
            documentNum = documentNum.substring(URL_DOCUMENT_INDEX_START, URL_DOCUMENT_INDEX_END);
            if (StringUtils.isNumeric(documentNum)) {
                docHelper.setDocumentNumber(documentNum);
            }
            //Get the MRZ code
            String mrz = url.substring(url.lastIndexOf(URL_MRZ) + URL_MRZ.length());
            //Get the Birth Date
            String dateOfBirth = mrz.substring(DATE_OF_BIRTH_INDEX_START, DATE_OF_BIRTH_INDEX_END);
            if (StringUtils.isNumeric(dateOfBirth)) {
                docHelper.setDateOfBirth(formatDateString(dateOfBirth));
            }
            //Get the Birth Date Check Number
            String checkBirth = mrz.substring(CHECK_NUMBER_BIRTH_INDEX_START, CHECK_NUMBER_BIRTH_INDEX_END);
            if (StringUtils.isNumeric(checkBirth)) {
                docHelper.setCheckDateOfBirth(checkBirth);
            }
            //Get the Expiry Date
            String dateOfExpiry = mrz.substring(DATE_OF_EXPIRY_INDEX_START, DATE_OF_EXPIRY_INDEX_END);
            if (StringUtils.isNumeric(dateOfExpiry)) {
                docHelper.setDateOfExpiry(formatDateString(dateOfExpiry));
            }
            //Get the Expiry Date Check Number
            String checkExpiry = mrz.substring(CHECK_NUMBER_EXPIRY_INDEX_START, CHECK_NUMBER_EXPIRY_INDEX_END);
            if (StringUtils.isNumeric(checkExpiry)) {
                docHelper.setCheckDateOfExpiry(checkExpiry);
            }
        }
    }

    /**
     * Turns a six-digit YYMMDD string into DD/MM/YYYY. Example: "850312" gives year 85, which is
     * 30 or more, so the result is "12/03/1985". "250131" gives "31/01/2025". Callers pass only
     * numeric slices, so parseInt does not fail on them.
     */
    private String formatDateString(String dateString) {
        int year =
                Integer.parseInt(dateString.substring(DATE_YEAR_INDEX_START, DATE_YEAR_INDEX_END));

        StringBuilder dateBuilder = new StringBuilder();
        dateBuilder.append(dateString.substring(DATE_DAY_INDEX_START, DATE_DAY_INDEX_END)).append("/")
                .append(dateString.substring(DATE_MONTH_INDEX_START, DATE_MONTH_INDEX_END))
                .append("/");

        //Two-digit years below 30 are taken as 20xx, the rest as 19xx
        if (year < 30) {
            dateBuilder.append("20").append(dateString.substring(DATE_YEAR_INDEX_START, DATE_YEAR_INDEX_END));
        } else {
            dateBuilder.append("19").append(dateString.substring(DATE_YEAR_INDEX_START, DATE_YEAR_INDEX_END));
        }

        return dateBuilder.toString();
    }
}
