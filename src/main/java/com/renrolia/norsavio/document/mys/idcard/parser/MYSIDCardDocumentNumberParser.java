package com.renrolia.norsavio.document.mys.idcard.parser;

import com.renrolia.norsavio.api.NorsaVioValidationState;
import com.renrolia.norsavio.document.IDDocument;
import com.renrolia.norsavio.document.IDDocumentHelper;
import com.renrolia.norsavio.parser.Parser;
import com.renrolia.norsavio.service.documentCorrections.MYSDocumentCorrectionsService;
import com.renrolia.norsavio.tools.DocumentRawData;
import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a number laid out as six date digits (YYMMDD), two birth-place digits and four more
 * digits. From it, it derives the date of birth, the state of birth and the gender.
 */
public class MYSIDCardDocumentNumberParser extends Parser {
    static final Logger LOG = LoggerFactory.getLogger(MYSIDCardDocumentNumberParser.class);
    private MYSDocumentCorrectionsService mysDocumentCorrector;

    /**
     * Checks the parity of a number.
     *
     * @param number Number to check
     * @return True if the number is even
     */
    private boolean isOddNumber(int number) {
        // Returns true for an even value, and setGender maps true to F.
        boolean isEvenNumber = number % 2 == 0;
        return isEvenNumber;

    }

    /**
     * Checks if the day, month and year build an existing date.
     *
     * @param day   Day in string format
     * @param month Month in string format
     * @param year  Year in string format
     * @return Boolean indicating whether the format is correct or not
     */
    private boolean validDate(String day, String month, String year) {

        try {
            int numDay = Integer.parseInt(day);
            int numMonth = Integer.parseInt(month);
            int numYear = Integer.parseInt(year);
            Calendar cal = new GregorianCalendar();
            cal.setLenient(false); //not non-existing dates even with corrections of digits
            // Calendar months are zero-based. With lenient off, getTime throws for an impossible
            // date such as day 31 of month 04, and the catch then returns false; text that is not
            // a number also returns false.
            cal.set(numYear, numMonth-1, numDay);
            cal.getTime();

            return true;

        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Returns complete year given two digits with possible correction
     *
     * @param year2digits Last two digits of the year (it is also accepted already full year)
     * @return String with input and result corrected without confusions, null if something is wrong.
     */
    protected String getCompleteYear(String year2digits) {
        String completeYear = null;

        try {
            //Correct year
            int numberYear = Integer.parseInt(year2digits);
            // Two-digit years below the current year's last two digits go to 20xx, and all others
            // to 19xx. For example, if the current year ends in 30, "29" gives "2029" and "30"
            // gives "1930". Text that is not a number returns null.
            String yearsLeft = String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).substring(2, 4);

            int yearLeft = Integer.parseInt(yearsLeft);
            if (numberYear < yearLeft)
                completeYear = "20" + year2digits;
            else
                completeYear = "19" + year2digits;

        } catch (Exception e) {}

        return completeYear;
    }

    /**
     * Returns the non-empty lines of the capture.
     */
    @Override
    public List<String> getLines(DocumentRawData documentRawData) {
        List<String> rawLines = getRawLines(documentRawData);
        List<String> linesWithDocumentNumber = new ArrayList<String>();
        
        for (String line : rawLines) {
            if (!line.isEmpty())
                linesWithDocumentNumber.add(line);
        }
        return linesWithDocumentNumber;
    }

    public MYSDocumentCorrectionsService getMysDocumentCorrector() {
        return mysDocumentCorrector;
    }

    /**
     * Validates day with or without confusions
     *
     * @param day String with day in format DD.
     * @return String with day in format DD or null if something is wrong.
     */
    protected String getValidDay(String day) {

        try {
            //Correct day
            String firstOfDay = day.substring(0, 1);
            String secondOfDay = day.substring(1);

            firstOfDay = removeSomeConfusionsNumbers(firstOfDay);
            if (firstOfDay.equals("0") || firstOfDay.equals("1") ||
                firstOfDay.equals("2") || firstOfDay.equals("3"))
                day = firstOfDay + secondOfDay;
            else
                day = null;

        } catch (Exception e) {
            day = null;
        }

        return day;
    }


    /**
     * Validates month with or without confusions
     *
     * @param month String with month in format MM.
     * @return String with month in format MM or null if something is wrong.
     */
    protected String getValidMonth(String month) {

        try {
            //Correct month
            String firstOfMonth = month.substring(0, 1);
            String secondOfMonth = month.substring(1);

            firstOfMonth = removeSomeConfusionsNumbers(firstOfMonth);
            if (firstOfMonth.equals("0") || firstOfMonth.equals("1"))
                month = firstOfMonth + secondOfMonth;
            else
                month = null;

        } catch (Exception e) {
            month = null;
        }

        return month;
    }

    /**
     * Checks the input code for exceptions (marked to skip the state of birth parsing)
     * and if it is the case, set information in document with expected results.
     *
     * @param code Code series obtained in the userNumber
     * @param helper IDDocument with the data.
     * @return Boolean indicating that one of the special placeOfBirth cases have been detected.
     */
    protected boolean isExceptionCode(String code, IDDocumentHelper helper){

        // Codes 99, 98 and 82 set a label and a VALID place of birth. Every other listed code
        // marks the place NOT_VALID and leaves the state of birth unset. A code not listed returns
        // false and goes on to the place lookup.
        boolean exceptionCode = false;
        switch (code){
            case "99": //Unspecified
                exceptionCode = true;
                helper.setStateOfBirth("UNSPECIFIED");
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.VALID);
                break;
            case "98": //Stateless
                exceptionCode = true;
                helper.setStateOfBirth("STATELESS");
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.VALID);
                break;
            case "82": //Unknown state
                exceptionCode = true;
                helper.setStateOfBirth("UNKNOWN STATE");
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.VALID);
                break;
            case "00":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "80":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "81":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "94":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "95":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "96":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "97":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "69":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "70":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "71":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "72":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "73":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "17":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "18":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "19":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;
            case "20":
                exceptionCode = true;
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_VALID);
                break;



        }

        return exceptionCode;
    }

    /**
     * Set the document number in the IDDocument and validates it.
     *
     * @param lines  Lines parsed.
     * @param document IDDocument to be set.
     */
    @Override
    public void parse(List<String> lines, IDDocument document) {

        if (document instanceof IDDocumentHelper) {
            IDDocumentHelper helper = (IDDocumentHelper) document;
            try {

                // Issuing state and nationality are fixed to MYS unless they are already VALID.
                if(helper.getValidationIssuingState() == null || !helper.getValidationIssuingState().equals(NorsaVioValidationState.VALID))
                    this.setIssuingState(helper);

                if(lines.size() > 0) {
                    // Six digits, then two, then four, each group separated by a hyphen, a dot or
                    // a space.
                    Pattern pattern = Pattern.compile("[0-9]{6}[-. ][0-9]{2}[-. ][0-9]{4}");
                    // The loop does not stop at a match. Each matching line is parsed again, and
                    // the last one leaves its values on the document.
                    for (String line : lines) {

                        Matcher findid = pattern.matcher(line);
                        if (findid.find()) {
                            //Get all data

                            //User Number
                            helper.setDocumentNumber(line.substring(findid.start(), findid.end()).replace(" ", "").replace("-", "").replace(".", ""));

                            //Correct described errors in documentNumber and prepare for date use
                            boolean mustBeRejected = this.removeSomeConfusions(helper);

                            if (!mustBeRejected) { //Date and state are parsed only if not marked for rejection
                                //DoB
                                boolean foundDoB = this.setDateOfBirth(helper);
                                //Out of State Birth
                                boolean foundBirthState = this.setStateOfBirth(helper);

                                // The number is marked VALID only when both the date and the state
                                // of birth are found; otherwise its validation is left as it was.
                                // Gender is set in either case.
                                if (foundDoB && foundBirthState)
                                    helper.setValidationDocumentNumber(NorsaVioValidationState.VALID);

                                //Gender
                                this.setGender(helper);
                            } else {
                                helper.setValidationDocumentNumber(NorsaVioValidationState.NOT_VALID);
                            }
                        }
                    }
                }

            } catch (Exception e) {
                LOG.error("Error parsing MYSIDCardDocumentNumberSection", e);
            }
        }
    }


    protected boolean removeSomeConfusions(IDDocumentHelper helper) {

        char[] array = helper.getDocumentNumber().toCharArray();
        StringBuilder outDocNumber = new StringBuilder();

        //O and D become 0, B becomes 8, any other letter rejects the number
        boolean mustBeRejected = false;
        // A rejecting letter does not stop the loop, and the mapped number is written back even
        // when rejected.
        for(char character :  array){
            if(Character.isLetter(character)){

                if(character == 'O' || character == 'D')
                    character = '0';
                else if(character == 'B')
                    character = '8';
                else {
                    mustBeRejected = true;
                }
            }
            outDocNumber.append(character);
        }

        helper.setDocumentNumber(outDocNumber.toString());
        return mustBeRejected;
    }


    protected String removeSomeConfusionsNumbers(String character) {

        // Maps a single character read as a leading date digit: 9, 8 and 6 become 0, and 7 becomes
        // 1. Anything else is returned unchanged.
        switch (character){
            case "9":
            case "8":
            case "6":
                character = "0";
                break;
            case "7":
                character = "1";
                break;

        }

        return character;
    }

    /**
     * Take the digits from the CARD NUMBER that correspond to the date of birth, checking if it is a valid date, and setting
     * the result in the document.
     *
     * @param helper IDDocument with the data.
     * @return Boolean indicating that date of birth has been set properly
     */
    protected boolean setDateOfBirth(IDDocumentHelper helper){

        boolean foundDoB = false;
        String docNumber = helper.getDocumentNumber();
        // A number shorter than six characters throws here, and the exception is caught in parse.
        String preDoB = docNumber.substring(0, 6); //first 6 digits

        //Get Year
        String year4digits = preDoB.substring(0, 2);
        year4digits = this.getCompleteYear(year4digits);

        if(year4digits != null) {

            //Get Month
            String month = preDoB.substring(2, 4);
            month = this.getValidMonth(month);

            if(month != null) {

                //Get Day
                String day = preDoB.substring(4, 6);
                day = this.getValidDay(day);

                if(day != null) {

                    // The full year is passed, so the century chosen above decides leap years in
                    // this check.
                    boolean validDoB = this.validDate(day, month, year4digits);

                    //Set data and return validation
                    if (validDoB) {
                        //Date is valid, be sure it is correctly put in userNumber and Document
                        String correctedDoB = year4digits.substring(2, 4) + month + day;
                        // Digit corrections are written back into the number. For example, a
                        // number starting "851281" is stored starting "851201".
                        if(!correctedDoB.equals(preDoB))
                            helper.setDocumentNumber((correctedDoB + docNumber.substring(6)));

                        // Stored as DD/MM/YYYY.
                        helper.setDateOfBirth(day + "/" + month + "/" + year4digits);
                        helper.setValidationDateOfBirth(NorsaVioValidationState.VALID);
                        foundDoB = true;
                    } else
                        helper.setValidationDateOfBirth(NorsaVioValidationState.NOT_VALID);
                }
            }
        }

        return foundDoB;
    }

    protected void setGender(IDDocumentHelper helper){

        //An even last number means female
        String lastNumbers = helper.getDocumentNumber().substring(11);
        boolean gender = isOddNumber(Integer.parseInt(lastNumbers));
        if (gender) {
            helper.setGender("F");
            helper.setValidationGender(NorsaVioValidationState.VALID);

        } else {
            helper.setGender("M");
            helper.setValidationGender(NorsaVioValidationState.VALID);

        }
    }

    protected void setIssuingState(IDDocumentHelper helper){
        helper.setIssuingState("MYS");
        helper.setNationality("MYS");
        helper.setValidationNationality(NorsaVioValidationState.VALID);
        helper.setValidationIssuingState(NorsaVioValidationState.VALID);
    }

    public void setMysDocumentCorrector(MYSDocumentCorrectionsService mysDocumentCorrector) {
        this.mysDocumentCorrector = mysDocumentCorrector;
    }

    /**
     * Takes the digits of the CARD NUMBER that correspond to the state of birth, let's check if it correct and set its value
     * to the document.
     *
     * @param helper IDDocument with the data.
     * @return Boolean indicating that state of birth has been set properly
     */
    protected boolean setStateOfBirth(IDDocumentHelper helper){

        int indexBPlace = 6; //after the 6 digits of the date of birth
        boolean validState = false;
        // Characters 7 and 8 hold the birth-place code.
        String country = helper.getDocumentNumber().substring(indexBPlace, indexBPlace+2);

        // Exception codes lead to a true result only when they set a VALID place, which happens
        // only for 99, 98 and 82.
        validState = this.isExceptionCode(country, helper);

        if(!validState){ //Further check if not found exception
            // mysDocumentCorrector must be set before this runs; otherwise the call throws, and
            // parse only logs the exception.
            List<String> countries = mysDocumentCorrector.getPlaceByCode(country);

            // No place for the code returns false, and exactly one place is VALID. Several places
            // are stored as OUT OF MALAY TERRITORY with NOT_CHECKED, yet still count as found.
            if(countries.isEmpty()){
                validState = false;
            } else if(countries.size() == 1) {
                validState = true;
                helper.setStateOfBirth(countries.get(0));
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.VALID);
            }else { //more than one found
                validState = true;
                helper.setStateOfBirth("OUT OF MALAY TERRITORY"); //out of malay territories
                helper.setValidationPlaceOfBirth(NorsaVioValidationState.NOT_CHECKED);
            }

            if(!validState)
                return false;
        } else if(!helper.getValidationPlaceOfBirth().equals(NorsaVioValidationState.VALID))
                return false;

        return true;
    }

}
