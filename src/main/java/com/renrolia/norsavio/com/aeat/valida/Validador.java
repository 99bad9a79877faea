package com.renrolia.norsavio.com.aeat.valida;

/**
 * Spanish tax identification number check: DNI (8 digits and check letter), NIE (X, Y or Z, 7 digits
 * and check letter), K/L/M NIF (letter, 7 digits and check letter) and CIF (organisation letter,
 * 7 digits and a control digit or letter).
 */
public class Validador {

    private static final String DNI_LETTERS = "TRWAGMYFPDXBNJZSQVHLCKE";
    private static final String CIF_ORGANISATION = "ABCDEFGHJNPQRSUVW";
    private static final String CIF_CONTROL_LETTERS = "JABCDEFGHI";

    public static final int NIF_DNI = 1;
    public static final int NIF_NIE = 2;
    public static final int NIF_CIF = 3;
    public static final int NIF_KLM = 4;
    public static final int NIF_WRONG_CHECK = -1;
    public static final int NIF_WRONG_FORMAT = 0;

    /**
     * Checks a NIF. Returns a positive type code (NIF_DNI, NIF_NIE, NIF_CIF, NIF_KLM) when it is valid,
     * NIF_WRONG_CHECK when the format is right but the control character is not, NIF_WRONG_FORMAT else.
     */
    public int checkNif(String nif) {
        if (nif == null) {
            return NIF_WRONG_FORMAT;
        }
        String value = nif.trim().toUpperCase().replaceAll("[\\s-]", "");
        if (value.matches("[0-9]{8}[A-Z]")) {
            return dniLetter(Integer.parseInt(value.substring(0, 8))) == value.charAt(8) ? NIF_DNI : NIF_WRONG_CHECK;
        }
        if (value.matches("[XYZ][0-9]{7}[A-Z]")) {
            int prefix = "XYZ".indexOf(value.charAt(0));
            int number = Integer.parseInt(prefix + value.substring(1, 8));
            return dniLetter(number) == value.charAt(8) ? NIF_NIE : NIF_WRONG_CHECK;
        }
        if (value.matches("[KLM][0-9]{7}[A-Z]")) {
            return dniLetter(Integer.parseInt(value.substring(1, 8))) == value.charAt(8) ? NIF_KLM : NIF_WRONG_CHECK;
        }
        if (value.matches("[A-Z][0-9]{7}[0-9A-J]") && CIF_ORGANISATION.indexOf(value.charAt(0)) >= 0) {
            return cifControlMatches(value) ? NIF_CIF : NIF_WRONG_CHECK;
        }
        return NIF_WRONG_FORMAT;
    }

    private static char dniLetter(int number) {
        return DNI_LETTERS.charAt(number % 23);
    }

    private static boolean cifControlMatches(String cif) {
        int sum = 0;
        for (int i = 1; i <= 7; i++) {
            int digit = cif.charAt(i) - '0';
            if (i % 2 == 1) {
                int doubled = digit * 2;
                sum += doubled / 10 + doubled % 10;
            } else {
                sum += digit;
            }
        }
        int control = (10 - sum % 10) % 10;
        char organisation = cif.charAt(0);
        char given = cif.charAt(8);
        boolean letterOnly = "KPQRSNW".indexOf(organisation) >= 0;
        boolean digitOnly = "ABEH".indexOf(organisation) >= 0;
        boolean digitMatches = given == (char) ('0' + control);
        boolean letterMatches = given == CIF_CONTROL_LETTERS.charAt(control);
        if (letterOnly) {
            return letterMatches;
        }
        if (digitOnly) {
            return digitMatches;
        }
        return digitMatches || letterMatches;
    }
}
