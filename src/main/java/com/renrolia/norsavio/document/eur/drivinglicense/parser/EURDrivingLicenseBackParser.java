/*
 * Parses the back of a driving licence. getLines passes the raw OCR lines through unchanged, and
 * parse scans each line for dates. Dates from each line are grouped into a map keyed "0", "1" and
 * so on by the line's position among lines that yielded a date. That map goes to the
 * EURDrivingLicense behind the IDDocumentHelper unless it already holds a non-empty one. Dates are
 * normalised to dd/MM/yyyy, with two-digit years completed by StringCorrections. A second, plainer
 * pass runs only when the first finds no date at all.
 */
package com.renrolia.norsavio.document.eur.drivinglicense.parser;

import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.eur.EURDrivingLicense;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.StringCorrections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EURDrivingLicenseBackParser extends Parser{

    @Override
    public void parse(List<String> parsedZone, IDDocument document) {

        // Documents that are not an IDDocumentHelper are ignored. Any exception is printed and not
        // rethrown.
        if (document instanceof IDDocumentHelper) {
            
            IDDocumentHelper helper = (IDDocumentHelper) document;

            try {
                //----------- Driving License's validity ---------------//
                if (parsedZone.size() > 0) {
                    setDrivingLicensesValidity(parsedZone, helper);

                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        // The result is a new list, so adding to or removing from it does not alter the list
        // getRawLines returned.
        List<String> ret = new ArrayList<String>();
        List<String> rawLines = this.getRawLines(documentRawData);
        for (String line : rawLines) {
            ret.add(line);
        }

        return ret;
    }
    
    private void setDrivingLicensesValidity(List<String> parsedZone, IDDocumentHelper helper) {
        HashMap<String, List<String>> drivingLicenseValidity = new HashMap<>();
        List<String> datesValidation = new ArrayList<>();
        
        for (String line : parsedZone) {

            // Maps look-alike characters before matching: the middle dot becomes '.', letter O
            // becomes zero, and letter T becomes one. For example, "O1·O2·3O" becomes "01.02.30",
            // which the pattern matches.
            String dateToValidate = line.replaceAll("\u00b7", ".").replaceAll("O", "0").replaceAll("T", "1");

            //find each date contained in the line
            Matcher matcher = Pattern.compile(getPatternValidationDate()).matcher(dateToValidate);
            int matcherIndex = 0;
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // Removes the separators, so a match like "01.02.30" becomes the six-digit string
                // "010230".
                String match = dateToValidate.substring(start, end).replaceAll("[,-./ ]", "");

                String date = null;
                // a line holding only a date: it is a validity date if the previous line had at most one date
                if (start == 0 && end == dateToValidate.length()) {
                    // Keys run from "0" to size-1 with no gaps, so size-1 names the latest stored
                    // line. After a line gave [a], the next whole-line date uses index 1; after
                    // [a, b], it uses index 0.
                    if (drivingLicenseValidity.size() != 0 && drivingLicenseValidity.get(String.valueOf(drivingLicenseValidity.size() - 1)).size() <= 1) {
                        date = this.formatDate(match, 1);
                    } else {
                        date = this.formatDate(match, 0);
                    }
                } else {
                    // Within a line, the first match uses the index-0 year completion and every
                    // later match uses the other one.
                    date = this.formatDate(match, matcherIndex);
                }

                if (date != null) {
                    datesValidation.add(date);
                }

                // Advances even when formatDate rejects a match, so a later date on the same line
                // is still not treated as the first.
                matcherIndex++;
            }

            // A line with no pattern match is retried whole with separators stripped. It is
            // formatted only if exactly getDateSize() characters remain, e.g. "01-02-30" becomes
            // "010230".
            if (!Pattern.compile(getPatternValidationDate()).matcher(dateToValidate).find()) {
                String match = dateToValidate.replaceAll("[,-./ ]", "");
                if (match.length() == getDateSize()) {
                    String date;
                    if (drivingLicenseValidity.size() != 0 && drivingLicenseValidity.get(String.valueOf(drivingLicenseValidity.size() - 1)).size() <= 1) {
                        date = this.formatDate(match, 1);
                    } else {
                        date = this.formatDate(match, 0);
                    }

                    if (date != null) {
                        datesValidation.add(date);
                    }
                }
            }
           
            // Only lines that yielded a date get an entry, so keys count date-bearing lines, not
            // input lines.
            if (!datesValidation.isEmpty()){
                drivingLicenseValidity.put(String.valueOf(drivingLicenseValidity.size()), datesValidation);
            }

            // A new list for each line, because the previous one is now referenced by the map.
            datesValidation = new ArrayList<>();
        }

        // This fallback repeats the scan with only the middle-dot substitution. It drops the O and
        // T fixes, the whole-line rule and the retry without separators.
        if (drivingLicenseValidity.isEmpty()) {
            for (String line : parsedZone) {
                String dateToValidate = line.replaceAll("\u00b7", ".");

                Matcher matcher = Pattern.compile(getPatternValidationDate()).matcher(dateToValidate);
                int matcherIndex = 0;
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    String match = dateToValidate.substring(start, end).replaceAll("[,-./ ]", "");

                    String date = this.formatDate(match, matcherIndex);
                    if (date != null) {
                        datesValidation.add(date);
                    }

                    matcherIndex++;
                }

                if (!datesValidation.isEmpty()){
                    drivingLicenseValidity.put(String.valueOf(drivingLicenseValidity.size()), datesValidation);
                }

                datesValidation = new ArrayList<>();
            }
        }

        // Writes the result onto the licence inside the helper instead of onto the helper itself.
        setDrivingLicenseValidityWithCorrectDocument(helper, drivingLicenseValidity);
    }
    
    /**
     * Public and non-final, so subclasses can change the digit count used by the retry above.
     */
    public int getDateSize() {
        return 6;
    }

    public String getPatternValidationDate() {
        return "[0-9]{2}[. ][0-9]{2}[. ][0-9]{2}";
    }

    /**
     * Returns null unless the digits number 6 or 8 and the built string passes the dd/MM/yyyy
     * check. Index 0 selects completeYearDigitsOfBirth and any other index selects
     * completeYearDigitsValidTo. For example, "010230" becomes "01/02/" followed by the year
     * completed from "30".
     */
    private String formatDate(String date, int index) {
        String formatDate = null;
        
        if (date.length() == 6) {
            // extract the parts of the date: day, month, year
            String day = date.substring(0, 2);
            String month = date.substring(2, 4);
            String year = date.substring(4, 6);

            if (index == 0)
                year = StringCorrections.completeYearDigitsOfBirth(year);
            else
                year = StringCorrections.completeYearDigitsValidTo(year);

            date = day+"/"+month+"/"+year;
            if (StringCorrections.isDateValidFormat(date, "dd/MM/yyyy"))
                formatDate = date;

        } else if (date.length() == 8) {
            // extract the parts of the date: day, month, year
            String day = date.substring(0, 2);
            String month = date.substring(2, 4);
            String year = date.substring(4, 8);

            // A four-digit year starting with 7 has that digit changed to 2, so "01027030" becomes
            // "01/02/2030".
            if (year.startsWith("7")) {
                year = "2" + year.substring(1, 4);
            }

            date = day+"/"+month+"/"+year;
            if (StringCorrections.isDateValidFormat(date, "dd/MM/yyyy"))
                formatDate = date;
        }

        return formatDate;
    }

    /**
     * Keeps the document's existing map whenever it is non-empty. Only a null or empty existing
     * map is replaced by the newly parsed one, so across repeated parses the first non-empty
     * result stays.
     */
    protected HashMap<String, List<String>> mergeDrivingLicenseValidity(HashMap<String, List<String>> drivingLicenseValidityCorrect, HashMap<String, List<String>> drivingLicenseValidity) {

        if (drivingLicenseValidityCorrect == null || drivingLicenseValidityCorrect.isEmpty())
            return drivingLicenseValidity;
        
        return drivingLicenseValidityCorrect;
    }

    public void setDrivingLicenseValidityWithCorrectDocument(IDDocumentHelper helper, HashMap<String,List<String>> drivingLicenseValidity) 
    {
        // The helper's document must be an EURDrivingLicense. Otherwise this cast throws, and
        // parse's catch prints the exception.
        EURDrivingLicense correctIDDocument = (EURDrivingLicense) helper.getDocument();
        HashMap<String, List<String>> drivingLicenseValidityCorrect = correctIDDocument.getDrivingLicenseValidity();
        drivingLicenseValidityCorrect = mergeDrivingLicenseValidity(drivingLicenseValidityCorrect, drivingLicenseValidity);

        correctIDDocument.setDrivingLicenseValidity(drivingLicenseValidityCorrect);
    }
}
