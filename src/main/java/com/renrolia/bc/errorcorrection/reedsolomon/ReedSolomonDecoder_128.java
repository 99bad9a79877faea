/*
 * decode changes received in place. The syndromes lead to the error locator and evaluator, those
 * lead to error positions and values, and each value is added back into its symbol. Index p of a
 * word of n symbols holds the coefficient of x^(n-1-p). A step that cannot go on throws
 * ReedSolomonException. The position check runs error by error, so positions corrected before a
 * failing one stay changed.
 */
package com.renrolia.bc.errorcorrection.reedsolomon;

/**
 * Reed-Solomon decoder over GF(128) (syndromes, Euclidean algorithm, Chien search and Forney's
 * formula): corrects in place up to twoS / 2 symbol errors.
 */
public final class ReedSolomonDecoder_128 {

    private final GF128 field;

    public ReedSolomonDecoder_128(GF128 field) {
        this.field = field;
    }

    public void decode(int[] received, int twoS) throws ReedSolomonException {
        GF128Poly poly = new GF128Poly(field, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            // Syndrome i is the word's value at exp(i), stored as the coefficient of x^i.
            int eval = poly.evaluateAt(field.exp(i));
            syndromeCoefficients[syndromeCoefficients.length - 1 - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }
        GF128Poly syndrome = new GF128Poly(field, syndromeCoefficients);
        GF128Poly[] sigmaOmega = runEuclideanAlgorithm(field.buildMonomial(twoS, 1), syndrome, twoS);
        GF128Poly sigma = sigmaOmega[0];
        GF128Poly omega = sigmaOmega[1];
        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = findErrorMagnitudes(omega, errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            // A locator equal to exp(n-1-p) points at index p, so with 10 symbols a locator of log
            // 3 is index 6, and a log of 10 or more gives a negative index.
            int position = received.length - 1 - field.log(errorLocations[i]);
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] = GF128.addOrSubtract(received[position], errorMagnitudes[i]);
        }
    }

    private GF128Poly[] runEuclideanAlgorithm(GF128Poly a, GF128Poly b, int R) throws ReedSolomonException {
        if (a.getDegree() < b.getDegree()) {
            GF128Poly temp = a;
            a = b;
            b = temp;
        }
        GF128Poly rLast = a;
        GF128Poly r = b;
        GF128Poly tLast = field.getZero();
        GF128Poly t = field.getOne();
        // Stops once the remainder's degree is below R / 2, which with R = 4 means degree 1 or
        // less.
        while (2 * r.getDegree() >= R) {
            GF128Poly rLastLast = rLast;
            GF128Poly tLastLast = tLast;
            rLast = r;
            tLast = t;
            if (rLast.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            r = rLastLast;
            GF128Poly q = field.getZero();
            int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
            int dltInverse = field.inverse(denominatorLeadingTerm);
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                int degreeDiff = r.getDegree() - rLast.getDegree();
                int scale = field.multiply(r.getCoefficient(r.getDegree()), dltInverse);
                q = q.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale));
            }
            // t follows the remainders' recurrence: t = q·tLast + tLastLast.
            t = q.multiply(tLast).addOrSubtract(tLastLast);
            if (r.getDegree() >= rLast.getDegree()) {
                throw new ReedSolomonException("Division algorithm failed to reduce polynomial");
            }
        }
        // Scaling by the inverse of t(0) makes the locator's constant term 1, which
        // findErrorLocations relies on.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(sigmaTildeAtZero);
        return new GF128Poly[]{t.multiply(inverse), r.multiply(inverse)};
    }

    private int[] findErrorLocations(GF128Poly errorLocator) throws ReedSolomonException {
        int numErrors = errorLocator.getDegree();
        // A degree-1 locator is then 1 + Xx, so its x coefficient is the one location.
        if (numErrors == 1) {
            return new int[]{errorLocator.getCoefficient(1)};
        }
        int[] result = new int[numErrors];
        int e = 0;
        // Tries each non-zero element from 1 to 127, and each root is the inverse of a location. A
        // degree-0 locator yields no locations.
        for (int i = 1; i < 128 && e < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = field.inverse(i);
                e++;
            }
        }
        // Fewer roots than the degree rejects the word.
        if (e != numErrors) {
            throw new ReedSolomonException("Error locator degree does not match number of roots");
        }
        return result;
    }

    private int[] findErrorMagnitudes(GF128Poly errorEvaluator, int[] errorLocations) {
        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < s; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], xiInverse);
                    // Adds 1 by flipping the lowest bit, which gives 1 + Xj/Xi.
                    int termPlus1 = (term & 0x1) == 0 ? term | 1 : term & ~1;
                    denominator = field.multiply(denominator, termPlus1);
                }
            }
            // With one error the product stays 1, so the value is the evaluator at the inverse of
            // Xi.
            result[i] = field.multiply(errorEvaluator.evaluateAt(xiInverse), field.inverse(denominator));
        }
        return result;
    }
}
