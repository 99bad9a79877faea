/*
 * Static helpers that repair text fields such as machine-readable-zone lines, dates, genders,
 * nationality codes and document numbers. They swap letters and digits of similar shape, normalise
 * month names, gender letters and accents, reformat dates and numbers, and match nationality codes
 * against NorsaVioValidationUtils.isoCountryCodes by Levenshtein distance. No state is shared:
 * each method takes a string and returns a corrected value, or a LevenshteinResult with input,
 * result and distance for the fuzzy cases. espDocumentNumberCorrection and both
 * nationalityByDistance variants build on replaceNumberByLetter or replaceLetterByNumber.
 */
package com.renrolia.norsavio.tools;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class StringCorrections {

    /**
     * Filler character and fixed line width that checkTruncatedName tests against.
     */
    public static final String MRZ_PADDING = "<";
    public static final int MRZ_LINE_LENGTH = 30;


    /**
     * Parses with dateFormat and prints with changeFormat through one SimpleDateFormat.
     * Non-lenient parsing rejects out-of-range fields such as a 13th month. On a ParseException
     * the stack trace is printed and the input string is returned unchanged.
     */
    public static String changeDateFormat(String dateToChange, String dateFormat, String changeFormat) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            format.setLenient(false);
            Date dateToChangeFormat = format.parse(dateToChange);
            // The pattern is switched only after parsing, so the parse must come first or the
            // input would be read with the output pattern.
            format.applyPattern(changeFormat);
            dateToChange = format.format(dateToChangeFormat);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return dateToChange;
    }

    /**
     * True only for a line of exactly 30 characters whose last '<' is not in the final position,
     * that is, a line that does not end with padding. A line with no '<' gives lastIndexOf -1,
     * which differs from 29, so it also counts as truncated.
     */
    public static boolean checkTruncatedName(String line) {
        return line.length() == MRZ_LINE_LENGTH && (line.lastIndexOf(MRZ_PADDING) != line.length() - 1 || line.substring(0, MRZ_LINE_LENGTH).lastIndexOf(MRZ_PADDING) != line.length() - 1);
    }

    /**
     * Uses the last two digits of the current year as a pivot: smaller values get "20" in front
     * and the rest get "19". With pivot 40, "15" becomes "2015", while "40" and "75" become "1940"
     * and "1975". The prefix is added whatever the length, so callers must pass exactly two
     * digits; non-numeric input comes back unchanged.
     */
    public static String completeYearDigitsOfBirth(String year) {
        Calendar calendar = Calendar.getInstance();
        int actualYear = calendar.get(Calendar.YEAR);
        String yy = String.valueOf(actualYear).substring(2);
        int yearOfBirth = Integer.parseInt(yy);
        try {
            if (Integer.valueOf(year) < yearOfBirth) {
                year = "20" + year;
            } else {
                year = "19" + year;
            }
        } catch (NumberFormatException ex) {
        }
        return year;
    }

    /**
     * Only two-character values change: "99" becomes "9999" and any other number gets "20" in
     * front, so "27" becomes "2027". Values that StringUtils.isEmpty rejects, other lengths and
     * non-numeric text come back as they are.
     */
    public static String completeYearDigitsValidTo(String year) {
        if (!StringUtils.isEmpty(year) && year.length() == 2) {
            try {
                if (Integer.valueOf(year) == 99) {
                    year = "99" + year;
                } else {
                    year = "20" + year;
                }
            } catch (NumberFormatException e) {
            }
        }
        return year;
    }

    /**
     * For a nine-character value, the first three positions are forced to letters and the last six
     * to digits. For example "8AC12345O" becomes "BAC" plus "123450", giving "BAC123450"; other
     * lengths pass through unchanged.
     */
    public static String espDocumentNumberCorrection(String campo) {
        if (!StringUtils.isEmpty(campo)) {

            if (campo.length() == 9) {
                campo = replaceNumberByLetter(campo.substring(0, 3))
                        + replaceLetterByNumber(campo.substring(3, 9));

                // After the general correction, three specific readings of one value are mapped to
                // a single fixed value.
                if ("AHH158511".equals(campo) || "AMM158511".equals(campo) || "AHM158511".equals(campo)) {
                    campo = "AMH158511";
                }
            }
        }
        return campo;
    }

    /**
     * Rewrites Spanish month abbreviations to English ones (ENE to JAN, ABR to APR, AGO to AUG,
     * DIC to DEC). It also accepts AGD, NDV and DCT, which differ from AGO, NOV and OCT by a D in
     * place of the O. Matching is by plain substring anywhere in the text, and a null argument
     * throws.
     */
    public static String fixMounth(String campo) {
        campo = campo.replace("ENE", "JAN");
        campo = campo.replace("ABR", "APR");
        campo = campo.replace("AGO", "AUG");
        campo = campo.replace("AGD", "AUG");
        campo = campo.replace("DIC", "DEC");
        campo = campo.replace("NDV", "NOV");
        campo = campo.replace("DCT", "OCT");

        return campo;
    }

    /**
     * Strips existing dots and surrounding spaces, parses the rest as a long and prints it with
     * '.' as the grouping separator, so both "1234567" and "1.234.567" give "1.234.567". Any other
     * non-digit content makes Long.parseLong throw NumberFormatException.
     */
    public static String formatDecimalNumber(String campo) {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator('.');
        String formatedString = new DecimalFormat("###,###.###", symbols)
                .format(Long.parseLong(campo.replaceAll("\\.", "").trim()));
        return formatedString;
    }

    /**
     * Maps H to M and B to F, then keeps only M, F or '<' in any case, and every other value
     * becomes null. The replacement is case-sensitive, so a lower-case "h" is not converted and
     * ends up null, while "m" is kept as "m".
     */
    public static String genderCorrection(String sexo) {
        if (sexo != null) {
            sexo = sexo.replace("H", "M");
            sexo = sexo.replace("B", "F");
            if (!sexo.equalsIgnoreCase("M") && !sexo.equalsIgnoreCase("F") && !sexo.equalsIgnoreCase("<")) {
                sexo = null;
            }
        }

        return sexo;
    }

    /**
     * Accepts only H, M or '<' in any case and keeps them as given, and every other non-null value
     * becomes null. Unlike genderCorrection, no letter is remapped, so H stays H.
     */
    public static String genderCorrectionMEX(String gender) {
        if (gender != null) {
            if (!gender.equalsIgnoreCase("H") && !gender.equalsIgnoreCase("M") && !gender.equalsIgnoreCase("<")) {
                gender = null;
            }
        }

        return gender;
    }

    /**
     * Scores a gender letter against M and F. An exact M or F gets distance 0 and is kept as
     * given, H or N becomes upper-case M at distance 1, and B becomes F at distance 2. Anything
     * else gets a null result at distance 2, and a null input leaves input and result null with
     * distance 2.
     */
    public static LevenshteinResult genderCorrectionWithDistance(String sexo) {
        LevenshteinResult result = new LevenshteinResult();
        result.setInput(sexo);
        result.setResult(sexo);
        result.setDistance(2);
        if (sexo != null) {
            if (sexo.equalsIgnoreCase("M") || sexo.equalsIgnoreCase("F")) {
                result.setDistance(0);
            } else if (sexo.equalsIgnoreCase("H")) {
                String corrected = sexo.toUpperCase().replace("H", "M");
                result.setDistance(1);
                result.setResult(corrected);
            } else if (sexo.equalsIgnoreCase("N")) {
                String corrected = sexo.toUpperCase().replace("N", "M");
                result.setDistance(1);
                result.setResult(corrected);
            } else if (sexo.equalsIgnoreCase("B")) {
                String corrected = sexo.toUpperCase().replace("B", "F");
                result.setDistance(2);
                result.setResult(corrected);
            } else {
                result.setDistance(2);
                result.setResult(null);
            }

        }
        return result;
    }

    /**
     * Non-lenient parsing rejects out-of-range fields, but parse(String) only needs a valid date
     * at the start of the text, so a valid date followed by extra characters still returns true. A
     * null value returns false.
     */
    public static boolean isDateValidFormat(String campo, String format) {
        if (campo == null) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setLenient(false);
        try {
            sdf.parse(campo);
        } catch (ParseException e) {
            return false;
        }
        return true;
    }

    /**
     * Collapses runs of two or more non-newline whitespace characters to one space and turns
     * digits into letters of similar shape, then compares the text with each upper-cased code. A
     * code is taken only below the starting bar of 2, so only distances 0 and 1 are accepted. With
     * no such code, the result holds the original pais, not the cleaned text, and its distance is
     * never set here.
     */
    public static LevenshteinResult nationalityByDistance(String pais) {
        LevenshteinResult result = new LevenshteinResult();
        if (pais != null) {
            String input = pais.replaceAll("[^\\S\\r\\n]{2,}", " ");
            input = replaceNumberByLetter(input);
            String countries[] = NorsaVioValidationUtils.isoCountryCodes;
            int distance = 2;
            for (int i = 0; i < countries.length; i++) {
                String country = countries[i].toUpperCase();
                int resultDistance = StringUtils.getLevenshteinDistance(input, country);

                if (resultDistance < distance) {
                    distance = resultDistance;
                    result.setDistance(distance);
                    pais = country;
                } else if (resultDistance == distance && distance < 2) {
                    // On a tie, keep the candidate with the smaller difference to the input
                    if (StringUtils.difference(input, country).length() < StringUtils.difference(input, pais).length()) {
                        pais = country;
                    }
                }
                // An exact match ends the scan early; otherwise every code is compared.
                if (distance == 0) {
                    break;
                }
            }
            result.setResult(pais);
        }

        return result;
    }

    /**
     * Replaces accented capitals with plain letters, using a table chosen by nationality. ESP,
     * DEU, TUR and ROU have their own short tables, and any other value, including null, uses the
     * long general table. Only upper-case forms are listed, so lower-case accents pass through.
     * DEU expands umlauts to two letters (Ö to OE), while TUR and the general table drop the mark
     * (Ö to O).
     */
    public static String removeAccents(String campo, String nationality) {
        if (campo != null) {

            if (nationality != null && nationality.equals("ESP")) {
                campo = campo.replace("Á", "A");
                campo = campo.replace("É", "E");
                campo = campo.replace("Í", "I");
                campo = campo.replace("Ó", "O");
                campo = campo.replace("Ú", "U");
                campo = campo.replace("Ñ", "N");
            } else if (nationality != null && nationality.equals("DEU")) {
                campo = campo.replace("Ä", "AE");
                campo = campo.replace("Ï", "IE");
                campo = campo.replace("Ö", "OE");
                campo = campo.replace("Ü", "UE");
                campo = campo.replace("ß", "SS");
            } else if (nationality != null && nationality.equals("TUR")) {
                campo = campo.replace("Ç", "C");
                campo = campo.replace("Ğ", "G");
                campo = campo.replace("İ", "I");
                campo = campo.replace("Ö", "O");
                campo = campo.replace("Ş", "S");
                campo = campo.replace("Ü", "U");
            } else if (nationality != null && nationality.equals("ROU")) {
                campo = campo.replace("Ă", "A");
                campo = campo.replace("Ș", "S");
                campo = campo.replace("Â", "A");
                campo = campo.replace("\u0162", "T");
                campo = campo.replace("Ț", "T");
                campo = campo.replace("Î", "I");
            } else {

                // REMOVE ACCENTS
                campo = campo.replace("À", "A"); // A
                // Besides single precomposed letters, the table lists a base letter followed by
                // combining marks such as U+0301 acute, U+0300 grave and U+0307 dot above. Unicode
                // allows the same visible letter to be written in either form.
                campo = campo.replace("A\u0301", "A");
                campo = campo.replace("Ã", "A");
                campo = campo.replace("Á", "A");
                campo = campo.replace("Ă", "A");
                campo = campo.replace("Â", "A");
                campo = campo.replace("A\u0300", "A");
                campo = campo.replace("A\u0302", "A");
                campo = campo.replace("A\u0306", "A");
                campo = campo.replace("A\u030a", "A");
                campo = campo.replace("A\u0304", "A");
                campo = campo.replace("A\u0328", "A");
                campo = campo.replace("C\u0301", "C"); // C
                campo = campo.replace("C\u0302", "C");
                campo = campo.replace("C\u0307", "C");
                campo = campo.replace("Ð", "D"); // D
                campo = campo.replace("D\u030c", "D");
                campo = campo.replace("Ë", "E"); // E
                campo = campo.replace("E\u0301", "E");
                campo = campo.replace("Ē", "E");
                campo = campo.replace("E\u0300", "E");
                campo = campo.replace("E\u0302", "E");
                campo = campo.replace("E\u0307", "E");
                campo = campo.replace("É\u0307", "E");
                campo = campo.replace("E\u0328", "E");
                campo = campo.replace("E\u0306", "E");
                campo = campo.replace("G\u0302", "G"); // G
                campo = campo.replace("G\u0307", "G");
                campo = campo.replace("Ħ\u0307", "H"); // H
                campo = campo.replace("H\u0302\u0307", "H");
                campo = campo.replace("I\u0307", "I"); // I
                campo = campo.replace("I\u0301\u0307", "I");
                campo = campo.replace("Î", "I");
                campo = campo.replace("I\u0300\u0307", "I");
                campo = campo.replace("I\u0302\u0307", "I");
                campo = campo.replace("I\u0308\u0307", "I");
                campo = campo.replace("I\u0303", "I");
                campo = campo.replace("I\u0304\u0307", "I");
                campo = campo.replace("I\u0307", "I");
                campo = campo.replace("I\u0306", "I");
                campo = campo.replace("Î\u0306", "I");
                campo = campo.replace("J\u0302\u0307", "J");// J
                campo = campo.replace("K\u0307", "K"); // K
                campo = campo.replace("Ł\u0307", "L"); // L
                campo = campo.replace("L\u0301\u0307", "L");
                campo = campo.replace("L\u030c\u0307", "L");
                campo = campo.replace("L\u0327\u0307", "L");
                campo = campo.replace("L\u0307", "L");
                campo = campo.replace("N\u0301\u0307", "N"); // N
                campo = campo.replace("Ñ", "N");
                campo = campo.replace("N\u0307", "N");
                campo = campo.replace("N\u030c\u0307", "N");
                campo = campo.replace("N\u0327\u0307", "N");
                campo = campo.replace("η\u0307", "N");
                campo = campo.replace("Ø\u0307", "OE"); // O
                campo = campo.replace("O\u0307", "O");
                campo = campo.replace("O\u0307", "O");
                campo = campo.replace("O\u0302\u0307", "O");
                campo = campo.replace("O\u0308", "O");
                campo = campo.replace("O\u0303\u0307", "O");
                campo = campo.replace("Ô", "O");
                campo = campo.replace("Ō", "O");
                campo = campo.replace("Ö\u0307", "O");
                campo = campo.replace("O\u0307", "O");
                campo = campo.replace("O\u0307", "O");
                campo = campo.replace("O\u0306\u0307", "O");
                campo = campo.replace("R\u0307", "R"); // R
                campo = campo.replace("R\u030c\u0307", "R");
                campo = campo.replace("R\u0327\u0301\u0307", "R");
                campo = campo.replace("S\u030c\u0307", "S"); // S
                campo = campo.replace("Ş", "S");
                campo = campo.replace("Ș", "S");
                campo = campo.replace("S\u0327\u0307", "S");
                campo = campo.replace("S\u030c\u0307", "S");
                campo = campo.replace("S\u0327\u0301\u0307", "S");
                campo = campo.replace("Ș\u0327\u0301\u0307", "S");
                campo = campo.replace("Ŧ\u0307", "T"); // T
                campo = campo.replace("T\u030c\u0307", "T");
                campo = campo.replace("T\u0327\u0307", "T");
                campo = campo.replace("Ț", "T");
                campo = campo.replace("U\u0307", "U"); // U
                campo = campo.replace("U\u0300\u0307", "U");
                campo = campo.replace("U\u0307", "U");
                campo = campo.replace("U\u0307", "U");
                campo = campo.replace("U\u0303\u0302\u0307", "U");
                campo = campo.replace("U\u0308", "U");
                campo = campo.replace("U\u0303\u0307", "U");
                campo = campo.replace("U\u0307", "U");
                campo = campo.replace("U\u0304", "U");
                campo = campo.replace("U\u0306\u0307", "U");
                campo = campo.replace("W\u0302\u0307", "W");// W
                campo = campo.replace("Y\u0301\u0307", "Y"); // Y
                campo = campo.replace("Y\u0302\u0327\u0301\u0307", "Y");
                campo = campo.replace("Y\u030c\u0307", "Y");
                campo = campo.replace("Z\u0301\u0327\u0307", "Z"); // Z
                campo = campo.replace("Z\u030c\u0307", "Z");
                campo = campo.replace("Z\u0307", "Z");

                campo = campo.replace("Þ\u0307", "TH");
                campo = campo.replace("Æ\u030c\u0307", "AE");
                campo = campo.replace("Œ\u0327\u0307", "OE");

                campo = campo.replace("Ç", "C");
                campo = campo.replace("Ğ", "G");
                campo = campo.replace("İ\u0307", "I");
                campo = campo.replace("Ö", "O");
                campo = campo.replace("Ş\u0307", "S");
                // A longer sequence must be replaced before a shorter entry that is its prefix.
                // Here Ü plus dot is handled before the bare Ü, so both collapse to a single U
                // instead of leaving U followed by a stray combining dot.
                campo = campo.replace("Ü\u0307", "U");
                campo = campo.replace("Ü", "U");
                campo = campo.replace("Ó", "O");
                campo = campo.replace("Í", "I");
                campo = campo.replace("É", "E");
                campo = campo.replace("Ú", "U");
                campo = campo.replace("Ő", "O");
                campo = campo.replace("Ž", "Z");
                campo = campo.replace("Š", "S");

                campo = campo.replace("Ì", "I");
                campo = campo.replace("Ò", "O");
                campo = campo.replace("Ć", "C");
                campo = campo.replace("Č", "C");
                campo = campo.replace("\u0110", "D");

                campo = campo.replace("Ü\u0307", "U");

                campo = campo.replace("\u5ef3", "R");
            }
        }
        return campo;
    }

    /**
     * Splits on single spaces and keeps only words longer than one character, rejoining them with
     * single spaces and trimming the end, so the empty pieces left by double spaces are dropped.
     * When deleteNumbers is true, one-character words accepted by StringUtils.isNumber are also
     * kept. For example, if isNumber accepts "5", "JUAN A 5 PEREZ" gives "JUAN 5 PEREZ" with true
     * and "JUAN PEREZ" with false.
     */
    public static String removeShortWords(String campo, boolean deleteNumbers) {
        if (campo != null) {
            String[] split = campo.split(" ");
            campo = "";
            for (int i = 0; i < split.length; i++) {
                if (split[i].length() > 1) {
                    campo += split[i] + " ";
                } else if (deleteNumbers && split[i].length() >= 1 && StringUtils.isNumber(split[i])) {
                    campo += split[i] + " ";
                }
            }
            campo = campo.trim();
        }
        return campo;
    }


    public static String replace0byO(String campo) {
        campo = campo.replace("0", "O");
        return campo;
    }

    /**
     * Every upper-case letter A to Z, Ñ and lower-case b becomes a digit of similar shape. The
     * replacements run in sequence on each previous result, which cannot chain, because every step
     * outputs a digit.
     */
    public static String replaceLetterByNumber(String campo) {
        campo = campo.replace("O", "0");
        campo = campo.replace("A", "4");
        campo = campo.replace("B", "8");
        campo = campo.replace("C", "0");
        campo = campo.replace("D", "0");
        campo = campo.replace("E", "8");
        campo = campo.replace("F", "5");
        campo = campo.replace("G", "6");
        campo = campo.replace("H", "8");
        campo = campo.replace("I", "1");
        campo = campo.replace("J", "9");
        campo = campo.replace("K", "4");
        campo = campo.replace("L", "4");
        campo = campo.replace("M", "4");
        campo = campo.replace("N", "5");
        campo = campo.replace("Ñ", "4");
        campo = campo.replace("P", "4");
        campo = campo.replace("Q", "9");
        campo = campo.replace("R", "4");
        campo = campo.replace("S", "5");
        campo = campo.replace("T", "7");
        campo = campo.replace("U", "0");
        campo = campo.replace("V", "2");
        campo = campo.replace("W", "2");
        campo = campo.replace("X", "4");
        campo = campo.replace("Y", "1");
        campo = campo.replace("Z", "2");
        campo = campo.replace("b", "6");

        return campo;
    }

    /**
     * Every digit becomes a letter of similar shape. Since 3, 8 and 9 all map to B, the mapping
     * cannot be undone exactly: "3" becomes "B", which replaceLetterByNumber turns into "8".
     */
    public static String replaceNumberByLetter(String campo) {
        campo = campo.replace("0", "O");
        campo = campo.replace("1", "I");
        campo = campo.replace("2", "Z");
        campo = campo.replace("3", "B");
        campo = campo.replace("4", "L");
        campo = campo.replace("5", "S");
        campo = campo.replace("6", "G");
        campo = campo.replace("7", "J");
        campo = campo.replace("8", "B");
        campo = campo.replace("9", "B");

        return campo;
    }

    public static String replaceOby0(String campo) {
        campo = campo.replace("O", "0");
        return campo;
    }

    /**
     * Same as removeShortWords(campo, false), so every one-character word is dropped.
     */
    public static String removeShortWords(String campo) {
        return removeShortWords(campo, false);
    }


    /**
     * Adds every code at or below the running best distance, starting at 2, to a list. Because the
     * best distance only falls, the list is in non-increasing distance order. Unlike the
     * one-argument form, pais itself is cleaned and ties are not broken by StringUtils.difference.
     * With no code within distance 2, a new empty LevenshteinResult is returned.
     */
    public static LevenshteinResult nationalityByDistance(String pais, String nationality2) {
        ArrayList<LevenshteinResult> nationalities = new ArrayList<>();
        LevenshteinResult result = new LevenshteinResult();
        if (pais != null) {
            pais = pais.replaceAll("[^\\S\\r\\n]{2,}", " ");
            pais = replaceNumberByLetter(pais);
            String countries[] = NorsaVioValidationUtils.isoCountryCodes;
            int distance = 2;
            for (int i = 0; i < countries.length; i++) {
                String country = countries[i].toUpperCase();
                int resultDistance = StringUtils.getLevenshteinDistance(pais, country);
                if (resultDistance <= distance) {
                    distance = resultDistance;
                    nationalities.add(new LevenshteinResult(distance, country));
                }
                if (distance == 0) {
                    break;
                }
            }
            // The start of 3 is above any stored distance (at most 2), so the first stored entry
            // is always taken. A later entry that does not lower the minimum is returned at once
            // if its code equals nationality2. The loop ends there, so with entries X(1), Y(1),
            // Z(0) and nationality2 equal to Y, the result is Y at distance 1.
            int minDistance = 3;
            for (LevenshteinResult currentResult : nationalities) {
                if (currentResult.getDistance() < minDistance) {
                    minDistance = currentResult.getDistance();
                    result = currentResult;
                } else if (currentResult.getResult().equals(nationality2)) {
                    return currentResult;
                }
            }
        }

        return result;
    }

}
