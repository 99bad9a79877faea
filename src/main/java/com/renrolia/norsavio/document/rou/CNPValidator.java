package com.renrolia.norsavio.document.rou;

/**
 * Romanian personal numeric code (CNP): 13 digits, the last one a check digit over the first 12
 * with the weights 2,7,9,1,4,6,3,5,8,2,7,9 (sum modulo 11, and 1 when that gives 10).
 */
public class CNPValidator {

    private static final int[] WEIGHTS = {2, 7, 9, 1, 4, 6, 3, 5, 8, 2, 7, 9};

    public static boolean isValid(String cnp) {
        if (cnp == null || !cnp.matches("[0-9]{13}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (cnp.charAt(i) - '0') * WEIGHTS[i];
        }
        int check = sum % 11;
        if (check == 10) {
            check = 1;
        }
        return check == cnp.charAt(12) - '0';
    }
}
