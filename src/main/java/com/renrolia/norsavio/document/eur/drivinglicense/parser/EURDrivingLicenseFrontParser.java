/*
 * Turns the OCR text lines from the front of a European driving licence into fields of an
 * IDDocumentHelper: issuing state, names, dates of birth, issue and expiry, personal number and
 * licence categories. parse calls the field setters in a fixed order and skips any field whose
 * validation state is already VALID, so results from an earlier pass are kept. setIssuingState
 * runs first because it may set the nationality to "ESP", and the name, date and number steps then
 * branch on nationality (GBR, DEU, or the Spanish rules for anything else). Dates are found with a
 * per-nationality regex, rebuilt as dd/MM/yyyy by formatDate and compared with the current date.
 * The name path calls nameSurnameCorrector, so it must be supplied before parse; any exception is
 * logged in parse and the fields already set stay as they are.
 */
package com.renrolia.norsavio.document.eur.drivinglicense.parser;

import com.github.mpkorstanje.unicode.tr39confusables.Skeleton;
import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.corrector.NameSurnameCorrector;
import com.renrolia.norsavio.document.EURDrivingLicenseConstants;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.document.eur.EURDrivingLicense;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.service.esp.PersonalNumberCorrections;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringCorrections;
import com.renrolia.norsavio.tools.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EURDrivingLicenseFrontParser extends Parser {

    /**
     * Used only by parse, to log an exception that stopped parsing.
     */
    static final Logger LOG = LoggerFactory.getLogger(EURDrivingLicenseFrontParser.class);
    /**
     * Left null by the no-arg constructor; setNameSurname and nameCorrections call it, so it has
     * to be set through the other constructor or the setter before parse reaches them.
     */
    protected NameSurnameCorrector nameSurnameCorrector;

    public EURDrivingLicenseFrontParser() {
    }

    public EURDrivingLicenseFrontParser(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Chooses the category list by nationality: GBR and DEU get their own lists, and every other
     * value, including null, falls back to the Spanish list.
     */
    private void fillDrivingLicenseTypes(IDDocumentHelper document, String text) {
        String[] euDrivingLicense = EURDrivingLicenseConstants.ESP_DRIVING_LICENSES;
        if (!"ESP".equals(document.getNationality())) {
            if ("GBR".equals(document.getNationality())){
                euDrivingLicense = EURDrivingLicenseConstants.GBR_DRIVING_LICENSES;
            } else if ("DEU".equals(document.getNationality())) {
                euDrivingLicense = EURDrivingLicenseConstants.DEU_DRIVING_LICENSES;
            }
        }
        fillDrivingLicenseTypes(euDrivingLicense, document, text);
    }

    /**
     * Makes a single pass over the category list in list order; each entry whose TR39 skeleton is
     * a prefix of the remaining text is recorded and cut off the front. If the list held
     * {"A1","A","B"}, the text "A1 A B" becomes "A1AB", then A1 is taken leaving "AB", A leaving
     * "B", and B leaving "". A category that comes earlier in the line than its place in the list
     * is not matched.
     */
    private void fillDrivingLicenseTypes(String[] groupEURDrivingLicenses, IDDocumentHelper document, String line) {
        EURDrivingLicense euroDrivingLicense = (EURDrivingLicense) document.getDocument();
        // Strips commas, hyphens, periods (the ",-." range covers all three), slashes and spaces,
        // so "A1, B" is compared as "A1B".
        String skeletonLine = line.replaceAll("[,-./ ]", "");

        for (int i = 0; i < groupEURDrivingLicenses.length; i++) {
            String skeletDl = groupEURDrivingLicenses[i].toString();
            // Comparing skeletons lets OCR lookalike characters in the line still match the
            // expected category text.
            if (Skeleton.skeleton(skeletonLine).startsWith(Skeleton.skeleton(skeletDl))) {
                euroDrivingLicense.getDrivingLicenseTypes().add(skeletDl);
                // Removes the matched entry's length from the front, so the next list entry is
                // compared only with what follows.
                skeletonLine = skeletonLine.substring(skeletDl.length(), skeletonLine.length()).trim();
            }
        }
    }

    /**
     * Tries the corrector with an edit budget of 30% of the length, rounded up: a 6-letter name
     * allows ceil(1.8) = 2 edits. If the recorded distance is above 1, it tries again with spaces
     * removed, and if that attempt is not exact, the OCR text is stored as the name.
     */
    private void nameCorrections(String name, IDDocumentHelper document) {

        // Using name surname correction corrector and the LevenstheinDistance to correct the name

        nameSurnameCorrector.nameCorrection(document, name, (int) Math.ceil(name.length() * 0.3), true, true);
        if (document.getDistances().getNameDistance() > 1){
            // Handles names that OCR split with stray spaces, e.g. "MA RIA" is tried as "MARIA".
            String nameRemovingBlankSpaces = name.replace(" ","");
            nameSurnameCorrector.nameCorrection(document, nameRemovingBlankSpaces, (int) Math.ceil(name.length() * 0.3), true, true);
            // if removing the spaces gives no exact match, the original name is kept
            if (document.getDistances().getNameDistance() != 0){
                document.setName(name);
            }
        }
    }

    /**
     * Reads every line that starts with "9." and adds its categories to the document, so several
     * such lines add up in the same list.
     */
    private void setDrivingLicensesTypes(List<String> text, IDDocumentHelper document) {
        String drivingLicensesTypes = new String();

        Iterator textIterator = text.iterator();
        while (textIterator.hasNext()) {

            // A middle dot is turned into a period so that a label read as "9·" still counts as
            // "9.".
            String line = ((String) textIterator.next()).replaceAll("\u00b7", ".");

            // The pattern's dot matches any character, so every "9" together with the character
            // after it is removed: "9. B" gives " B" and then "B".
            if (line.startsWith("9.")) {
                // remove 9. from the string
                drivingLicensesTypes = line.replaceAll("9.", "").trim();

                //replace 8 with B
                if (drivingLicensesTypes.equals("8"))
                    drivingLicensesTypes = "B";

                // more corrections for spanish license
                if (document.getNationality() != null && !"ESP".equals(document.getNationality())) {
                    if ("GBR".equals(document.getNationality()))
                        drivingLicensesTypes = drivingLicensesTypes.replaceAll("t", "f");
                } else {
                    drivingLicensesTypes = drivingLicensesTypes.replaceAll("I", "1").replaceAll("l", "1");
                }

                // The corrected text is matched against the category list for the current
                // nationality.
                fillDrivingLicenseTypes(document, drivingLicensesTypes);
            }
        }
    }

    /**
     * Expects dd/MM/yyyy as built by formatDate, and rebuilds it as yyyy/MM/dd for parsing. Only
     * calendar years are compared, so "31/12/2008" passes on every day of 2024 (2024 − 2008 = 16).
     * A parse failure is printed and gives false.
     */
    protected boolean checkDateOfBirth(String dateOfBirth) {
        String stringYear = dateOfBirth.substring(6);
        String stringMonth = dateOfBirth.substring(3, 5);
        String stringDay = dateOfBirth.substring(0, 2);
        String stringDate = stringYear + "/" + stringMonth + "/" + stringDay;
        boolean checkDate = false;
        try {
            Date date = new SimpleDateFormat("yyyy/MM/dd").parse(stringDate);
            Date currentDate = new Date();
            if (currentDate.getYear() - date.getYear() >= 16) {
                checkDate = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkDate;
    }

    /**
     * The parsed date is at midnight, so an expiry date equal to today is already before the
     * current time and gives false. An unparsable date also gives false.
     */
    protected boolean checkExpiryDate(String expiryDate) {
        String stringYear = expiryDate.substring(6);
        String stringMonth = expiryDate.substring(3, 5);
        String stringDay = expiryDate.substring(0, 2);
        String stringDate = stringYear + "/" + stringMonth + "/" + stringDay;
        boolean checkDate = false;
        try {
            Date date = new SimpleDateFormat("yyyy/MM/dd").parse(stringDate);
            Date currentDate = new Date();
            checkDate = date.after(currentDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkDate;
    }

    /**
     * A date of today passes, because its midnight is not after the current time; any future date
     * fails.
     */
    protected boolean checkIssuingDate(String issuingDate) {
        String stringYear = issuingDate.substring(6);
        String stringMonth = issuingDate.substring(3, 5);
        String stringDay = issuingDate.substring(0, 2);
        String stringDate = stringYear + "/" + stringMonth + "/" + stringDay;
        boolean checkDate = false;
        try {
            Date date = new SimpleDateFormat("yyyy/MM/dd").parse(stringDate);
            Date currentDate = new Date();
            checkDate = !date.after(currentDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkDate;
    }

    /**
     * An exact substring is enough; otherwise the whole line must be within one edit of the text.
     * "ESPANA." matches "ESPANA", but a longer line that has one typo inside the word does not.
     */
    protected boolean contains(String line, String text) {
        boolean result = line.contains(text);
        if (result) {
            return true;
        }
        final int distance = StringUtils.getLevenshteinDistance(line, text);
        return distance <= 1;
    }

    /**
     * Share of digits in the string: "AB12" gives 0.5. An empty string gives 0/0 = NaN, which
     * fails every < comparison.
     */
    protected float digitRate(String value) {
        return (float) value.replaceAll("\\D", "").length() / value.length();
    }

    /**
     * Takes digits only. With 8 or more digits, the first 8 are read as ddMMyyyy and the rest are
     * ignored, so "01021990" becomes "01/02/1990". Exactly 6 digits read as ddMMyy, and the
     * two-digit year is expanded by a birth or validity rule. Any other length, or a result that
     * fails the dd/MM/yyyy check, gives null.
     */
    protected String formatDate(String date, boolean isDateOfBirth) {
        String day, month, year;
        if (date.length() >= 8) {
            day = date.substring(0, 2);
            month = date.substring(2, 4);
            year = date.substring(4, 8);
        } else if (date.length() == 6) {
            day = date.substring(0, 2);
            month = date.substring(2, 4);
            year = date.substring(4, 6);
            if (isDateOfBirth) {
                year = StringCorrections.completeYearDigitsOfBirth(year);
            } else {
                year = StringCorrections.completeYearDigitsValidTo(year);
            }
        } else {
            day = null;
            month = null;
            year = null;
        }
        String date2 = null;
        if ((day != null) && (month != null) && (year != null)) {
            String result = day + "/" + month + "/" + year;
            if (StringCorrections.isDateValidFormat(result, "dd/MM/yyyy")) {
                date2 = result;
            }
        }
        return date2;
    }

    /**
     * DEU licences print two-digit years, so their dates reach formatDate as 6 digits; other
     * nationalities need a four-digit year. Hyphen, period or space may separate the parts.
     */
    protected String getDatePattern(String nationality) {
        String regularExpressionDate = "[0-9]{2}[-. ][0-9]{2}[-. ][0-9]{4}";
        if ("DEU".equals(nationality)) {
            regularExpressionDate = "[0-9]{2}[-. ][0-9]{2}[-. ][0-9]{2}";
        }
        return regularExpressionDate;
    }

    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        // Returns a new list holding the raw lines, so adding to or removing from it leaves the
        // raw list unchanged.
        List<String> nowLines = new ArrayList<>();
        List<String> rawLines = getRawLines(documentRawData);
        for (String line : rawLines) {
            nowLines.add(line);
        }
        return nowLines;
    }

    public NameSurnameCorrector getNameSurnameCorrector() {
        return nameSurnameCorrector;
    }

    @Override
    public void parse(List<String> text, IDDocument abstractDocument) {
        // Only IDDocumentHelper carries the validation states and setters used below; any other
        // document is left untouched.
        if (!(abstractDocument instanceof IDDocumentHelper)) {
            return;
        }
        final IDDocumentHelper document = (IDDocumentHelper) abstractDocument;
        try {
            // An empty line list sets nothing.
            if (text.size() > 0) {
                // Issuing state goes first because finding the legend also sets the nationality
                // that the later steps branch on.
                if ((document.getValidationIssuingState() == null) || (!document.getValidationIssuingState().equals(NorsaVioValidationState.VALID))) {
                    setIssuingState(text, document);
                }
                if ((document.getValidationNameSurname() == null) || (!document.getValidationNameSurname().equals(NorsaVioValidationState.VALID))) {
                    setNameSurname(text, document);
                }
                if ((document.getValidationDateOfBirth() == null) || (!document.getValidationDateOfBirth().equals(NorsaVioValidationState.VALID))) {
                    setDateOfBirth(text, document);
                }
                if ((document.getValidationDateOfIssuing() == null) || (!document.getValidationDateOfIssuing().equals(NorsaVioValidationState.VALID))) {
                    setDateOfIssuing(text, document);
                }
                if ((document.getValidationDateOfExpiry() == null) || (!document.getValidationDateOfExpiry().equals(NorsaVioValidationState.VALID))) {
                    setDateOfExpiry(text, document);
                }
                if ((document.getValidationDateOfIssuing() == null) || (!document.getValidationDateOfIssuing().equals(NorsaVioValidationState.VALID))) {
                    setDateOfIssuing(text, document);
                }
                if ((document.getValidationPersonalNumber() == null) || (!document.getValidationPersonalNumber().equals(NorsaVioValidationState.VALID))) {
                    setPersonalNumber(text, document);
                }
                // Runs whatever the validation states are. It comes after setPersonalNumber, which
                // can already have added categories from the line holding a Spanish number; both
                // add to the same list.
                setDrivingLicensesTypes(text, document);
            }
        } catch (Exception e) {
            LOG.error("Error parsing EURDrivingLicense document", e);
        }
    }

    /**
     * Looks only at lines with the Spanish legend (N, Ñ or R in the fourth letter) or the "3."
     * label. A valid date at least 16 years back is stored and ends the scan. Any other date found
     * marks the field NOT_VALID and the scan goes on, so a later line can still set it back to
     * VALID.
     */
    protected void setDateOfBirth(List<String> text, IDDocumentHelper document) {
        // Date of birth
        String regularExpressionDateOfBirth = getDatePattern(document.getNationality());
        Pattern patternDateOfBirth = Pattern.compile(regularExpressionDateOfBirth);
        // typos
        String typoESP1 = "ESPA[N\u00d1R]A";
        Pattern patternTypoESP1 = Pattern.compile(typoESP1);
        Iterator textIterator = text.iterator();
        while (textIterator.hasNext()) {
            String line = (String) textIterator.next();
            Matcher matcherTypo = patternTypoESP1.matcher(line);
            if (matcherTypo.find() || line.contains("3.")) {
                Matcher matcher = patternDateOfBirth.matcher(line);
                boolean matchFound = matcher.find();
                if (matchFound) {
                    // Separators are dropped before formatting: "15.03.1985" becomes "15031985".
                    String stringDateOfBirth = line.substring(matcher.start(), matcher.end()).replaceAll("[,-./ ]", "");
                    stringDateOfBirth = formatDate(stringDateOfBirth, true);
                    if ((stringDateOfBirth != null) && (checkDateOfBirth(stringDateOfBirth))) {
                        document.setDateOfBirth(stringDateOfBirth);
                        document.setValidationDateOfBirth(NorsaVioValidationState.VALID);
                        break;
                    }
                    document.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
                }
            }
        }
    }

    /**
     * Needs a date somewhere on the line and then takes the first date after the "4b" label, or
     * after "b." if "4b" is absent. The first line that has both a date and a label ends the scan,
     * even if no date follows the label.
     */
    protected void setDateOfExpiry(List<String> text, IDDocumentHelper document) {

        String regularExpressionDateOfIssuing = getDatePattern(document.getNationality());
        Pattern patternDateOfIssuing = Pattern.compile(regularExpressionDateOfIssuing);
        String regularExpressionDateOfExpiry = getDatePattern(document.getNationality());
        Pattern patternDateOfExpiry = Pattern.compile(regularExpressionDateOfExpiry);

        Iterator textIterator = text.iterator();
        while (textIterator.hasNext()) {

            String line = (String) textIterator.next();
            // With spaces removed, "4a. 01.02.2015 4b. 01.02.2025" becomes
            // "4a.01.02.20154b.01.02.2025". Cutting at "4b" leaves "4b.01.02.2025", which gives
            // "01/02/2025".
            String lineDateOfExpiry = line.replaceAll(" ", "").toLowerCase();

            Matcher matcherUntil = patternDateOfIssuing.matcher(lineDateOfExpiry);
            boolean issuingDateFound = matcherUntil.find();
            if (issuingDateFound) {
                if (lineDateOfExpiry.contains("4b")) {
                    lineDateOfExpiry = lineDateOfExpiry.substring(lineDateOfExpiry.indexOf("4b"));
                    Matcher matcherExpiry = patternDateOfExpiry.matcher(lineDateOfExpiry);
                    if (matcherExpiry.find()) {
                        String expiryDate = lineDateOfExpiry.substring(matcherExpiry.start(), matcherExpiry.end()).replaceAll("[,-./ ]", "");
                        expiryDate = formatDate(expiryDate, false);

                        if (expiryDate != null) {
                            // Expiry is marked VALID whenever formatDate accepts it; whether the
                            // licence has run out is kept in a separate state.
                            document.setDateOfExpiry(expiryDate);
                            document.setValidationDateOfExpiry(NorsaVioValidationState.VALID);

                            if (checkExpiryDate(expiryDate)) {
                                document.setValidationDocumentNotExpired(NorsaVioValidationState.VALID);
                            } else {
                                document.setValidationDocumentNotExpired(NorsaVioValidationState.NOT_VALID);
                            }
                        }
                    }
                    break;
                } else if (lineDateOfExpiry.contains("b.")) {
                    lineDateOfExpiry = lineDateOfExpiry.substring(lineDateOfExpiry.indexOf("b."));
                    Matcher matcherExpiry = patternDateOfExpiry.matcher(lineDateOfExpiry);
                    if (matcherExpiry.find()) {
                        String expiryDate = lineDateOfExpiry.substring(matcherExpiry.start(), matcherExpiry.end()).replaceAll("[,-./ ]", "");
                        expiryDate = formatDate(expiryDate, false);

                        if (expiryDate != null) {
                            document.setDateOfExpiry(expiryDate);
                            document.setValidationDateOfExpiry(NorsaVioValidationState.VALID);

                            if (checkExpiryDate(expiryDate)) {
                                document.setValidationDocumentNotExpired(NorsaVioValidationState.VALID);
                            } else {
                                document.setValidationDocumentNotExpired(NorsaVioValidationState.NOT_VALID);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Takes the first line that has both a date and the "4a" label. The date used is the first
     * match anywhere on the line. A formatted date that is not in the future is VALID; otherwise
     * the field is NOT_VALID. Either outcome ends the scan.
     */
    protected void setDateOfIssuing(List<String> text, IDDocumentHelper document) {

        String regularExpressionDateOfIssuing = getDatePattern(document.getNationality());
        Pattern patternDateOfIssuing = Pattern.compile(regularExpressionDateOfIssuing);

        Iterator textIterator = text.iterator();
        while (textIterator.hasNext()) {

            String line = (String) textIterator.next();

            Matcher matcherDateOfIssuing = patternDateOfIssuing.matcher(line);
            boolean fechaMatchFound = matcherDateOfIssuing.find();
            if (fechaMatchFound && line.contains("4a")) {
                String lineDateOfIssuing = line.substring(line.indexOf("4a"));
                String issuingDate = line.substring(matcherDateOfIssuing.start(), matcherDateOfIssuing.end()).replaceAll("[,-./ ]", "");

                issuingDate = formatDate(issuingDate, false);

                if ((issuingDate != null) && (checkIssuingDate(issuingDate))) {
                    document.setDateOfIssuing(issuingDate);
                    document.setValidationDateOfIssuing(NorsaVioValidationState.VALID);
                } else {
                    document.setValidationDateOfIssuing(NorsaVioValidationState.NOT_VALID);
                }
                break;
            }
        }
    }

    /**
     * Code stored as the issuing state when the legend is found; subclasses can override it.
     */
    protected String getIssuingStateConstant() {
        return "ESP";
    }

    /**
     * Regex for the country legend looked for by setIssuingState; subclasses can override it.
     */
    protected String getIssuingStateLegend() {
        return "ESPA[N\u00d1R]A";
    }

    /**
     * The first line matching the legend sets the issuing state from getIssuingStateConstant and
     * marks it VALID. Nationality is always set to "ESP" here, whatever that constant returns. If
     * no line matches, nothing is set.
     */
    protected void setIssuingState(List<String> text, IDDocumentHelper document) {

        final String patternIssuingState = getIssuingStateLegend();
        final Pattern patternIssuingStateCompiled = Pattern.compile(patternIssuingState);

        Iterator textIterator = text.iterator();
        while (textIterator.hasNext()) {
            final String line = (String) textIterator.next();
            Matcher matcherIssuingState = patternIssuingStateCompiled.matcher(line);
            final boolean matchFound = matcherIssuingState.find();
            if (matchFound) {
                String issuingState = getIssuingStateConstant();
                document.setIssuingState(issuingState);
                document.setValidationIssuingState(NorsaVioValidationState.VALID);
                final String nationality = "ESP";
                document.setNationality(nationality);
                document.setValidationNationality(NorsaVioValidationState.VALID);
                break;
            }
        }
    }

    /**
     * Collects name parts from lines that have few digits or a "1."/"2." label. The GBR path reads
     * only the labelled lines. Other documents keep every line that passes the length and header
     * filters, in reading order; the "2." text is kept apart in firstSurname. Afterwards, GBR and
     * DEU get only a surname, while other documents are corrected as Spanish: element 0 as first
     * surname, element 1 as second, element 2 as name.
     */
    protected void setNameSurname(List<String> text, IDDocumentHelper document) {
        List<String> nameElements = new ArrayList<String>();

        String firstSurname = null;
        boolean nameIdentified = false;

        final Iterator textIterator = text.iterator();
        while (textIterator.hasNext()) {
            String line = (String) textIterator.next();
            // Ñ becomes N before filtering, so the letter survives the later [^A-Za-z ] cleanup
            // instead of being removed.
            line = line.replaceAll("\u00d1", "N");
            // Process only lines with few digits, or lines containing the name or surname fields
            if (digitRate(line) < 0.15 || line.contains("2.") || line.contains("1.")) {
                // Lines with the name field mark the beginning of the name
                if (line.contains("1.") || line.startsWith("L ") || line.startsWith("L. ") || line.startsWith("1")) {
                    // Once a name label has been seen, the flag stays set, and short lines are no
                    // longer dropped as leading noise on the non-GBR path.
                    nameIdentified = true;
                }
                // Check if the nationality can be determined to perform specific formatting on the name
                if (document.getNationality() == null) {
                    // Checks each line for GBR or DEU header text until a nationality is known;
                    // the lines after it then follow that nationality's branch.
                    setNationality(line, document);
                }

                if (document.getNationality() != null && document.getNationality().equals("GBR")) {
                    // Name
                    if (line.startsWith("1.")) {
                        // The label is removed before the "2." test below, so a "1." line is not
                        // also read as a surname.
                        line = line.replaceFirst("^1\\.", "").trim();
                        // Empty string validation
                        if ((!line.isEmpty()) && (!line.equals(""))) {
                            nameElements.add(StringCorrections.replaceNumberByLetter(line.toUpperCase()));
                        }
                    }
                    // First surname
                    if (line.startsWith("2.")) {
                        line = line.replaceFirst("^2\\.", "").trim();
                        // Empty string validation
                        if ((!line.isEmpty()) && (!line.equals(""))) {
                            line = StringCorrections.replaceNumberByLetter(line.toUpperCase());
                            nameElements.add(line);
                            // On GBR, the "2." text is both the second name element and the value
                            // corrected later by nameCorrections.
                            firstSurname = line;
                        }
                    }
                } else {
                    // Check minimum length or nameIdentified to filter garbages at the beginning
                    if (!nameIdentified && line.length() <= 3)
                        continue;
                    // Check minimum length to filter garbages at the end and avoid additional errors with replaceAll function
                    if (line.length() <= 2)
                        continue;
                    // Avoid irrelevant strings
                    if (contains(line, "ESPANA") || contains(line, "ESPA\u00d1A") || contains(line, "ESPARA") || contains(line, "PERMISO") || contains(line, "CONDUCCION") || contains(line, "REINO") || contains(line, "DRIVING LICENCE") || contains(line, "TRWYDDED YRRU") || contains(line, "FUHRERSCHEIN") || contains(line, "BUNDESREPUBLIK DEUTSCHLAND")) {
                        // Drops title and country header lines in Spanish, English, Welsh and
                        // German; each test also accepts a whole line within one edit of the word.
                        continue;
                    }
                    // Remove 1. using several regex expressions to eliminate possible spaces
                    if (line.startsWith("L ") || line.startsWith("L. ") || line.startsWith("1, ") || line.startsWith("1.") || line.startsWith("1")) {
                        // Removes the label variants in sequence: "L. GARCIA" loses "L. ", and
                        // "1GARCIA" loses its leading "1". The remaining space is trimmed further
                        // down.
                        line = line.replaceFirst("^L ", "");
                        line = line.replaceFirst("^L\\. ", "");
                        line = line.replaceFirst("^1\\, ", "");
                        line = line.replaceFirst("^1\\.", "");
                        line = line.replaceFirst("^1", "");
                    }
                    // Surname (different correction in case of German document)
                    if (line.startsWith("2.")) {
                        // The "2." text goes only into firstSurname and is not added to
                        // nameElements.
                        line = line.replaceFirst("^2\\.", "").trim();
                        line = line.toUpperCase();
                        line = StringCorrections.replaceNumberByLetter(line);
                        firstSurname = line;
                        // On DEU, a "2." line that comes after at least one collected element ends
                        // the scan. A "2." line before any element lets the scan continue.
                        if ("DEU".equals(document.getNationality())) {
                            // If the current document is of German nationality, stop the loop because the
                            // surname has already been extracted
                            if (nameElements.size() > 0)
                                break;
                        }
                    }
                    // Name, first surname and remaining surnames
                    else {
                        line = line.trim();
                        line = line.toUpperCase();
                        line = StringCorrections.replaceNumberByLetter(line);
                        // Each other surviving line becomes the next element, so the order of
                        // lines sets which element is treated as which surname or name.
                        nameElements.add(line);
                    }
                }
            }
        }

        if (firstSurname != null) {
            // Letters and spaces only are kept before the text is corrected as the document's
            // name.
            firstSurname = firstSurname.replaceAll("[^A-Za-z ]+", "").trim();
            nameCorrections(firstSurname, document);
        }

        // If the name detection process is OK...
        if (nameElements.size() > 0) {
            // GBR uses the first element as the surname, and only when exactly two elements were
            // found; otherwise the surname is set to an empty string. DEU joins all elements with
            // spaces, so ["A", "B"] gives "A B".
            if ("GBR".equals(document.getNationality()) || "DEU".equals(document.getNationality())) {
                // Name
                String name = "";
                if (document.getNationality() != null && document.getNationality().equals("GBR")) {
                    if (nameElements.size() == 2)
                        name = nameElements.get(0);
                } else {
                    for (String namePiece : nameElements) {
                        name += namePiece + " ";
                    }
                }
                document.setSurname(name.trim());
            } else {
                // Correct the elements as a Spanish document and restore the original nationality and issuing state afterwards
                String nationality = document.getNationality();
                // Nationality and issuing state are forced to ESP during correction and restored
                // at the end of this branch.
                String issuingState = document.getIssuingState();
                document.setNationality("ESP");
                document.setIssuingState("ESP");

                // Remove possible non allowed symbols in names
                String firstSurnameElement = nameElements.get(0).replaceAll("[^A-Za-z ]+", "").trim();
                // The edit budget is 30% of the length, rounded up: "LOPEZ" (5 letters) allows 2
                // edits.
                nameSurnameCorrector.firstNameCorrections(document, firstSurnameElement, (int) Math.ceil(firstSurnameElement.length() * 0.3), true);
                // A distance above 1 leads to a retry without spaces; if that retry is not exact,
                // the cleaned OCR text is stored as the first surname.
                if (document.getDistances().getFirstSurnameDistance() > 1) {
                    // If distance greater than 1, remove spaces and check using Levenshtein
                    nameSurnameCorrector.firstNameCorrections(document, firstSurnameElement.replaceAll(" ", ""), (int) Math.ceil(firstSurnameElement.length() * 0.3), true);
                    // If removing the spaces gives no exact match, the original string is kept
                    if (document.getDistances().getFirstSurnameDistance() != 0) {
                        document.setFirstSurname(firstSurnameElement);
                    }
                }

                // A second surname is only read when at least two elements were found.
                if (nameElements.size() >= 2) {
                    String secondSurnameElement = nameElements.get(1).replaceAll("[^A-Za-z ]+", "").trim();
                    nameSurnameCorrector.secondNameCorrections(document, secondSurnameElement, (int) Math.ceil(secondSurnameElement.length() * 0.3), true);
                    if (document.getDistances().getSecondSurnameDistance() > 1) {
                        // If distance greater than 1, remove spaces and check using Levenshtein
                        nameSurnameCorrector.secondNameCorrections(document, secondSurnameElement.replaceAll(" ", ""), (int) Math.ceil(secondSurnameElement.length() * 0.3), true);
                        // If removing the spaces gives no exact match, the original string is kept
                        if (document.getDistances().getSecondSurnameDistance() != 0) {
                            document.setSecondSurname(secondSurnameElement);
                        }
                    }
                }

                // Runs after both surnames have been set, so it sees the corrected values.
                nameSurnameCorrector.mergeSurnames(document);

                // The third element is corrected as the name and can replace what nameCorrections
                // stored from the "2." text. Any elements after the third are ignored.
                if (nameElements.size() >= 3) {
                    nameCorrections(nameElements.get(2).replaceAll("[^A-Za-z ]+", "").trim(), document);
                }

                document.setNationality(nationality);
                document.setIssuingState(issuingState);
            }
        }
    }

    public void setNameSurnameCorrector(NameSurnameCorrector nameSurnameCorrector) {
        this.nameSurnameCorrector = nameSurnameCorrector;
    }

    /**
     * Sets the nationality only when GBR or DEU header text is found; otherwise it stays null.
     */
    protected void setNationality(String line, IDDocumentHelper document) {
        if (contains(line, "DRIVING LICENCE") || contains(line, "TRWYDDED YRRU")) {
            document.setNationality("GBR");
            document.setValidationNationality(NorsaVioValidationState.VALID);
        } else if (contains(line, "FUHRERSCHEIN") || contains(line, "BUNDESREPUBLIK DEUTSCHLAND")) {
            document.setNationality("DEU");
            document.setValidationNationality(NorsaVioValidationState.VALID);
        }
    }

    /**
     * GBR and DEU read the number from the "5." label or from a line starting with "MORGA75",
     * which is stored whole and ends the scan. Any other known non-ESP nationality reads nothing.
     * Spanish or unknown nationality searches each line for the Spanish number pattern.
     */
    protected void setPersonalNumber(List<String> text, IDDocumentHelper document) {
        for (int i = 0; i < text.size(); i++) {
            String str = text.get(i);
            // For GBR and DEU, the number follows the "5." label on the same line or on the next
            // one. If "5." is the last line, no number is read from it. A later "5."
            // line overwrites an earlier one.
            if (document.getNationality() != null && !"ESP".equals(document.getNationality())) {
                // Specific detection for GBR nationality
                if ("GBR".equals(document.getNationality())) {
                    if (str.startsWith("5.")) {
                        if (str.trim().length() > 2) {
                            // NIF
                            str = str.replaceAll("5\\.", "").trim();
                            document.setPersonalNumber(str);
                        } else if (i + 1 < text.size()) {
                            // Get the subsequent line containing the NIF
                            str = text.get(i + 1);
                            str = str.trim();
                            document.setPersonalNumber(str);
                        }
                    } else if (str.startsWith("MORGA75")) {
                        str = text.get(i);
                        str = str.trim();
                        document.setPersonalNumber(str);
                        break;
                    }
                } else if ("DEU".equals(document.getNationality())) {
                    if (str.startsWith("5.")) {
                        if (str.trim().length() > 2) {
                            // NIF
                            str = str.replaceAll("5\\.", "").trim();
                            document.setPersonalNumber(str);
                        } else if (i + 1 < text.size()) {
                            // Get the subsequent line containing the NIF
                            str = text.get(i + 1);
                            str = str.trim();
                            document.setPersonalNumber(str);
                        }
                    } else if (str.startsWith("MORGA75")) {
                        str = text.get(i);
                        str = str.trim();
                        document.setPersonalNumber(str);
                        break;
                    }
                }
            } else {
                // Check for 8 digits followed by a letter
                final String patternNIF = "[0-9]{8}[-. ][A-Z]";
                final Pattern patternNIFCompiled = Pattern.compile(patternNIF);
                // Upper case and no spaces means "12345678 z" becomes "12345678Z". That has no
                // separator, so it does not match the first pattern and is handled by the 8-digit
                // branch below.
                str = str.toUpperCase();
                str = str.replaceAll(" ", "");
                Matcher matcherNIF = patternNIFCompiled.matcher(str);
                final boolean matchFoundNIF = matcherNIF.find();
                // If the regular expression is found
                if (matchFoundNIF) {
                    // Eight digits, a separator and a letter give 10 characters, and removing the
                    // separator always leaves 9: "12345678-Z" becomes digits "12345678" and letter
                    // "Z".
                    String personalNumber = str.substring(matcherNIF.start(), matcherNIF.end()).replaceAll("[,-./ ]", "");
                    // Check if the obtained ID is OK
                    if (personalNumber.length() == 9) {
                        PersonalNumberCorrections.validateNIF(document, personalNumber.substring(0, 8), personalNumber.substring(8).toUpperCase(), personalNumber, false);

                        // A VALID value here ends the loop at the check below, but the state is
                        // reset after the loop.
                        document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.VALID);

                        if (str.contains("9.")) {
                            // Forget what is before "9." if we already have a detected personal number
                            String lineDL = str.substring(str.indexOf("9."), str.length());
                            // Works on the upper-cased, spaceless text. A category read as 8 right
                            // after the label is rewritten as B before the categories are parsed.
                            String lineDLCorregida7 = lineDL.replaceAll("9.8", "9.B"); // For this very specific case
                            List<String> textList = new ArrayList<String>();
                            textList.add(lineDLCorregida7);
                            setDrivingLicensesTypes(textList, document);
                        }
                    }
                } else {
                    // Detect only 8 digits and give correct letter
                    // Check for 8 digits
                    final String patternNIF2 = "[0-9]{8}";
                    final Pattern patternNIF2Compiled = Pattern.compile(patternNIF2);
                    Matcher matcherNIF2 = patternNIF2Compiled.matcher(str);
                    final boolean matchFoundNIF2 = matcherNIF2.find();
                    // If the regular expression is found
                    if (matchFoundNIF2) {
                        // Eight digits with no letter: the control letter is computed from them,
                        // so the digits and the letter always agree. Scanning goes on, and a later
                        // match calls validateNIF again.
                        String personalNumberREScanner = str.substring(matcherNIF2.start(), matcherNIF2.end()).replaceAll("[,-./ ]", "");
                        // Check if the obtained ID is OK
                        if (personalNumberREScanner.length() == 8) {
                            String personalNumber = personalNumberREScanner.substring(0, 8);
                            // Construction of the details related to the personal number
                            String digits = personalNumber;
                            // Calculate the capital letter
                            String letterNIFCalculated = PersonalNumberCorrections.computeNIFLetter(personalNumber) + "";
                            letterNIFCalculated = letterNIFCalculated.toUpperCase();

                            // Assignment
                            PersonalNumberCorrections.validateNIF(document, digits, letterNIFCalculated, personalNumberREScanner, false);

                            // Set specific MRZValidation to NO MRZ
                            document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_CHECKED);
                        }
                    }
                }
                // If there is a valid MRZ, break the process
                if (document.getValidationMRZCheckPersonalNumber().equals(NorsaVioValidationState.VALID))
                    break;
            }
        }

        // The MRZ check of the personal number is always left as NOT_CHECKED
        document.setValidationMRZCheckPersonalNumber(NorsaVioValidationState.NOT_CHECKED);

    }

}
