/*
 * Represents a polynomial over GF(128) as an array with the highest-degree coefficient first. The
 * array is kept normalized, so the leading entry is non-zero except in the zero polynomial {0}.
 * Every arithmetic result passes through the constructor, which restores that form, while
 * operations on single coefficients go to GF128. Because the field has characteristic 2, one
 * operation both adds and subtracts.
 */
package com.renrolia.bc.errorcorrection.reedsolomon;

/**
 * A polynomial whose coefficients are elements of GF(128), highest degree first.
 */
final class GF128Poly {

    private final GF128 field;
    private final int[] coefficients;

    GF128Poly(GF128 field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Strips leading zeros, so {0, 0, 5, 1} becomes {5, 1} and all zeros become {0}. When
        // nothing is stripped, the caller's array is kept rather than copied.
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    int[] getCoefficients() {
        return coefficients;
    }

    int getDegree() {
        return coefficients.length - 1;
    }

    boolean isZero() {
        // This holds only because of the normalization.
        return coefficients[0] == 0;
    }

    /** The coefficient of x^degree. */
    int getCoefficient(int degree) {
        // For {3, 0, 5}, meaning 3x^2 + 5, degree 0 gives 5 and degree 2 gives 3.
        return coefficients[coefficients.length - 1 - degree];
    }

    int evaluateAt(int a) {
        // At 0 only the constant term is left. At 1 each power is 1, so the value is the sum of
        // the coefficients.
        if (a == 0) {
            return getCoefficient(0);
        }
        if (a == 1) {
            int result = 0;
            for (int coefficient : coefficients) {
                result = GF128.addOrSubtract(result, coefficient);
            }
            return result;
        }
        // Horner's rule: result = result·a + the next coefficient.
        int result = coefficients[0];
        for (int i = 1; i < coefficients.length; i++) {
            result = GF128.addOrSubtract(field.multiply(a, result), coefficients[i]);
        }
        return result;
    }

    GF128Poly addOrSubtract(GF128Poly other) {
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        // Aligns on the low end, so {1, 2, 3} with {4, 5} keeps 1 and pairs 2 with 4 and 3 with 5.
        // Equal leading terms cancel, and the constructor then lowers the degree.
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sumDiff = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sumDiff[i] = GF128.addOrSubtract(smaller[i - lengthDiff], larger[i]);
        }
        return new GF128Poly(field, sumDiff);
    }

    GF128Poly multiply(GF128Poly other) {
        if (isZero() || other.isZero()) {
            return field.getZero();
        }
        int[] a = coefficients;
        int[] b = other.coefficients;
        // Entry i of a and entry j of b are counted from the top, so their product lands at index
        // i + j.
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                product[i + j] = GF128.addOrSubtract(product[i + j], field.multiply(a[i], b[j]));
            }
        }
        return new GF128Poly(field, product);
    }

    GF128Poly multiply(int scalar) {
        if (scalar == 0) {
            return field.getZero();
        }
        if (scalar == 1) {
            return this;
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GF128Poly(field, product);
    }

    GF128Poly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.getZero();
        }
        // The degree extra entries stay 0, which shifts each power up: {1, 2} times c·x^2 gives
        // {1·c, 2·c, 0, 0}.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GF128Poly(field, product);
    }

    /** Quotient and remainder of the division by other. */
    GF128Poly[] divide(GF128Poly other) {
        if (other.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        GF128Poly quotient = field.getZero();
        GF128Poly remainder = this;
        int inverseDenominatorLeadingTerm = field.inverse(other.getCoefficient(other.getDegree()));
        // Each step cancels the remainder's leading term, so its degree falls until it is below
        // the divisor's. The isZero check stops on a zero remainder, whose degree 0 would
        // otherwise keep a constant divisor looping. For example, x^2 divided by x + 1 leaves
        // remainder x and then 1, with quotient x + 1, since (x + 1)^2 + 1 = x^2 here.
        while (remainder.getDegree() >= other.getDegree() && !remainder.isZero()) {
            int degreeDifference = remainder.getDegree() - other.getDegree();
            int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseDenominatorLeadingTerm);
            GF128Poly term = other.multiplyByMonomial(degreeDifference, scale);
            GF128Poly iterationQuotient = field.buildMonomial(degreeDifference, scale);
            quotient = quotient.addOrSubtract(iterationQuotient);
            remainder = remainder.addOrSubtract(term);
        }
        return new GF128Poly[]{quotient, remainder};
    }
}
