/*
 * Repairs two-character day and month fields in which letters stand where digits are expected,
 * turns runs of six or eight characters into dd/MM/yyyy text, and compares such text with the
 * current time. correctDateDay and correctDateMonth work the same way. The first character is
 * corrected from its own table. The second is then corrected from a list chosen by the already
 * corrected first digit, so the first step must run before the second. The two parsing methods
 * read the shared STANDARD_DATE_FORMAT pattern, and the four lookup tables are static initialisers
 * that are filled at class load, before any method can use them.
 */
package com.renrolia.norsavio.tools.documents;

import com.renrolia.norsavio.tools.Logger;
import com.renrolia.norsavio.tools.LoggerFactory;
import com.renrolia.norsavio.tools.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class IDCardDateUtils {

    private static final Logger LOG = LoggerFactory.getLogger(IDCardDateUtils.class);

    /**
     * Pattern used by checkIfDatePassed and formatDateFromOnlyNumbers; the field is public and not
     * final, so reassigning it changes what both of them accept.
     */
    public static String STANDARD_DATE_FORMAT = "dd/MM/yyyy";

    /**
     * Checks if a date has already passed
     * @param stringDateToCheck ("dd/MM/yyyy") date to check as String
     * @return true if the date has passed or equals today, false otherwise
     */
    public static boolean checkIfDatePassed(String stringDateToCheck) throws ParseException{
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. It is lenient by default, so out-of-range fields roll over, e.g. 32/01/2020
        // parses as 01/02/2020, and text it cannot read throws ParseException to the caller.
        SimpleDateFormat sdf = new SimpleDateFormat(STANDARD_DATE_FORMAT);
        Date todayDate = new Date();
        Date dateToCheck = sdf.parse(stringDateToCheck);

        // The parsed value is midnight at the start of the given day and todayDate holds the
        // current time, so a string for today already compares as after and gives true, while
        // tomorrow's gives false.
        return todayDate.after(dateToCheck) || todayDate.equals(dateToCheck);
    }

    /**
     * Only a value of exactly two characters is changed; strings StringUtils.isEmpty reports as
     * empty, and every other length, come back as given. E.g. "3A": '3' is kept as a first day
     * digit, 'A' is not a digit, so its list is indexed by 3 and the result is "31", while "2A"
     * gives "24".
     */
    public static String correctDateDay(String date) {
        if(!StringUtils.isEmpty(date)){
            char[] auxDate = date.toCharArray();
            if(auxDate.length == 2) {
                char firstDigit = auxDate[0];
                char secondDigit = auxDate[1];

                // A first character outside '0' to '3' is looked up in the day table; one with no
                // entry, such as '5', stays as it is.
                if(isFirstDigitDay(firstDigit)) {
                    firstDigit = replaceFirstDigitDay(firstDigit);
                }

                // The second lookup uses the first digit as already corrected, e.g. "OO" becomes
                // '0' first, and then index 0 of the 'O' list gives "00".
                if(isSecondDigitDay(secondDigit)){
                    secondDigit = replaceSecondDigitDay(secondDigit, firstDigit);
                }

                date = String.valueOf(firstDigit) + secondDigit;
            }
        }
        return date;
    }

    /**
     * Works like correctDateDay but with the month tables. The first-digit test still lets '2' and
     * '3' through unchanged, and month lists hold only two entries, so "OB" becomes "08" while
     * "2B" is returned as it is.
     */
    public static String correctDateMonth(String monthDate) {
        if(!StringUtils.isEmpty(monthDate)){
            char[] auxDate = monthDate.toCharArray();
            if(auxDate.length == 2) {
                char firstDigit = auxDate[0];
                char secondDigit = auxDate[1];

                if(isFirstDigitDay(firstDigit)) {
                    firstDigit = replaceFirstDigitMonth(firstDigit);
                }

                if(isSecondDigitDay(secondDigit)){
                    secondDigit = replaceSecondDigitMonth(secondDigit, firstDigit);
                }

                monthDate = String.valueOf(firstDigit) + secondDigit;
            }
        }
        return monthDate;
    }

    /**
     * Eight characters are read as ddMMyyyy, e.g. "25122020" gives "25/12/2020", and six as MMyyyy
     * on day 01, e.g. "122020" gives "01/12/2020". Any other length, or text the formatter cannot
     * parse, yields null; the input must not be null because length() is called on it directly.
     */
    public static String formatDateFromOnlyNumbers(String onlyNumbersDate){
        String day = null;
        String month = null;
        String year = null;
        String result = null;

        if (onlyNumbersDate.length() == 8){
            day = onlyNumbersDate.substring(0, 2);
            month = onlyNumbersDate.substring(2, 4);
            year = onlyNumbersDate.substring(4, 8);
        } else if (onlyNumbersDate.length() == 6) { //six digits are read as MMyyyy, using the first day of the month
            day = "01";
            month = onlyNumbersDate.substring(0, 2);
            year = onlyNumbersDate.substring(2, 6);
        }

        // month is set only by one of the two accepted lengths, so it also marks that a date
        // string was built.
        if (month != null){
            String formattedDate = day + "/" + month + "/" + year;

            SimpleDateFormat format = new SimpleDateFormat(STANDARD_DATE_FORMAT);
            try{
                // The parse only checks the string: its Date is discarded and the built text is
                // returned. Being lenient, the formatter still accepts numeric but out-of-range
                // fields such as month 13.
                format.parse(formattedDate);
                result = formattedDate;
            } catch (ParseException e){
                LOG.warn(String.format("The date \"%s\" has not a correct format (%s)", formattedDate, STANDARD_DATE_FORMAT));
            }
        }

        return result;
    }

    private static char replaceFirstDigitDay(char firstDigit){
        if(firstDigitDayCorrectionMap.containsKey(firstDigit)){
            firstDigit = firstDigitDayCorrectionMap.get(firstDigit);
        }
        return firstDigit;
    }

    private static char replaceFirstDigitMonth(char firstDigit){
        if(firstDigitMonthCorrectionMap.containsKey(firstDigit)){
            firstDigit = firstDigitMonthCorrectionMap.get(firstDigit);
        }
        return firstDigit;
    }

    private static char replaceSecondDigitDay(char secondDigit, char firstDigit){
        // the candidates are indexed by the numeric value of the first digit
        int index = firstDigit - '0';
        // Each day list has four entries, for first digits '0' to '3'. A first digit of '4' or
        // more, a letter left unmapped, or a character below '0' fails these bounds checks, so the
        // second character is kept.
        if(secondDigitDayCorrectionMap.containsKey(secondDigit) && index >= 0 && secondDigitDayCorrectionMap.get(secondDigit).size()>index){
            secondDigit = secondDigitDayCorrectionMap.get(secondDigit).get(index);
        }
        return secondDigit;
    }

    private static char replaceSecondDigitMonth(char secondDigit, char firstDigit){
        // the candidates are indexed by the numeric value of the first digit
        int index = firstDigit - '0';
        // Month lists have two entries, so only a first digit of '0' or '1' selects a replacement;
        // any other first character leaves the second one unchanged.
        if(secondDigitMonthCorrectionMap.containsKey(secondDigit) && index >= 0 && secondDigitMonthCorrectionMap.get(secondDigit).size()>index){
            secondDigit = secondDigitMonthCorrectionMap.get(secondDigit).get(index);
        }
        return secondDigit;
    }

    /**
     * True for any character that cannot begin a day, i.e. anything except '0' to '3';
     * correctDateMonth uses the same test.
     */
    private static boolean isFirstDigitDay(char firstNumber){
        return firstNumber != '0' && firstNumber != '1' &&
                firstNumber != '2' && firstNumber != '3';
    }

    /**
     * True for any character other than '0' to '9'.
     */
    private static boolean isSecondDigitDay(char secondNumber){
        return secondNumber != '0' && secondNumber != '1' &&
                secondNumber != '2' && secondNumber != '3' &&
                secondNumber != '4' && secondNumber != '5' &&
                secondNumber != '6' && secondNumber != '7' &&
                secondNumber != '8' && secondNumber != '9';
    }

    /**
     * Each letter A to Z and Ñ maps to '0' or '1', the only digits a month can start with.
     */
    private final static HashMap<Character,Character> firstDigitMonthCorrectionMap =
            new HashMap<Character, Character>() {{
                put('A', '1');
                put('B', '0');
                put('C', '0');
                put('D', '0');
                put('E', '1');
                put('F', '1');
                put('G', '0');
                put('H', '0');
                put('I', '1');
                put('J', '1');
                put('K', '0');
                put('L', '1');
                put('M', '1');
                put('N', '1');
                put('Ñ', '1');
                put('O', '0');
                put('P', '1');
                put('Q', '0');
                put('R', '1');
                put('S', '0');
                put('T', '1');
                put('U', '0');
                put('V', '1');
                put('W', '0');
                put('X', '1');
                put('Y', '1');
                put('Z', '1');
            }};

    /**
     * Each list is indexed by the corrected first month digit: entry 0 is used after '0', entry 1
     * after '1'.
     */
    private final static HashMap<Character,List<Character>> secondDigitMonthCorrectionMap =
            new HashMap<Character, List<Character>>() {{
                put('A', Arrays.asList('4', '1'));
                put('B', Arrays.asList('8', '0'));
                put('C', Arrays.asList('8', '0'));
                put('D', Arrays.asList('8', '0'));
                put('E', Arrays.asList('8', '2'));
                put('F', Arrays.asList('5', '2'));
                put('G', Arrays.asList('6', '0'));
                put('H', Arrays.asList('8', '0'));
                put('I', Arrays.asList('1', '1'));
                put('J', Arrays.asList('9', '1'));
                put('K', Arrays.asList('4', '0'));
                put('L', Arrays.asList('4', '1'));
                put('M', Arrays.asList('4', '1'));
                put('N', Arrays.asList('5', '1'));
                put('Ñ', Arrays.asList('4', '1'));
                put('O', Arrays.asList('8', '0'));
                put('P', Arrays.asList('4', '1'));
                put('Q', Arrays.asList('9', '0'));
                put('R', Arrays.asList('4', '0'));
                put('S', Arrays.asList('5', '0'));
                put('T', Arrays.asList('7', '1'));
                put('U', Arrays.asList('8', '0'));
                put('V', Arrays.asList('2', '1'));
                put('W', Arrays.asList('2', '1'));
                put('X', Arrays.asList('4', '1'));
                put('Y', Arrays.asList('1', '1'));
                put('Z', Arrays.asList('2', '1'));
            }};

    /**
     * Letters map to '0' to '3', the same range isFirstDigitDay lets through unchanged.
     */
    private final static HashMap<Character,Character> firstDigitDayCorrectionMap =
            new HashMap<Character, Character>() {{
                put('A', '1');
                put('B', '3');
                put('C', '0');
                put('D', '0');
                put('E', '2');
                put('F', '2');
                put('G', '0');
                put('H', '3');
                put('I', '1');
                put('J', '1');
                put('K', '2');
                put('L', '1');
                put('M', '3');
                put('N', '3');
                put('Ñ', '3');
                put('O', '0');
                put('P', '2');
                put('Q', '0');
                put('R', '2');
                put('S', '0');
                put('T', '1');
                put('U', '0');
                put('V', '2');
                put('W', '2');
                put('X', '3');
                put('Y', '1');
                put('Z', '1');
            }};

    /**
     * Four candidates per letter, indexed by the corrected first digit '0' to '3'; some letters
     * give the same digit whatever the first digit is, such as 'O' giving '0'.
     */
    private final static HashMap<Character,List<Character>> secondDigitDayCorrectionMap =
            new HashMap<Character, List<Character>>() {{
                put('A', Arrays.asList('4', '4', '4', '1'));
                put('B', Arrays.asList('8', '8', '8', '0'));
                put('C', Arrays.asList('0', '0', '0', '0'));
                put('D', Arrays.asList('0', '0', '0', '0'));
                put('E', Arrays.asList('8', '8', '8', '2'));
                put('F', Arrays.asList('5', '5', '5', '2'));
                put('G', Arrays.asList('6', '6', '6', '0'));
                put('H', Arrays.asList('8', '8', '8', '0'));
                put('I', Arrays.asList('1', '1', '1', '1'));
                put('J', Arrays.asList('9', '9', '9', '1'));
                put('K', Arrays.asList('4', '4', '4', '0'));
                put('L', Arrays.asList('4', '4', '4', '1'));
                put('M', Arrays.asList('4', '4', '4', '1'));
                put('N', Arrays.asList('5', '5', '5', '1'));
                put('Ñ', Arrays.asList('4', '4', '4', '1'));
                put('O', Arrays.asList('0', '0', '0', '0'));
                put('P', Arrays.asList('4', '4', '4', '1'));
                put('Q', Arrays.asList('9', '9', '9', '0'));
                put('R', Arrays.asList('4', '4', '4', '0'));
                put('S', Arrays.asList('5', '5', '5', '0'));
                put('T', Arrays.asList('7', '7', '7', '1'));
                put('U', Arrays.asList('0', '0', '0', '0'));
                put('V', Arrays.asList('2', '2', '2', '1'));
                put('W', Arrays.asList('2', '2', '2', '1'));
                put('X', Arrays.asList('4', '4', '4', '1'));
                put('Y', Arrays.asList('1', '1', '1', '1'));
                put('Z', Arrays.asList('2', '2', '2', '1'));
            }};
}
