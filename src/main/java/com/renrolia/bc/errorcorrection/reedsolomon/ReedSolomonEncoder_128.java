/*
 * Computes Reed-Solomon parity symbols over GF128. Generator polynomials are built step by step
 * and cached by degree. The data is shifted up by ecBytes and divided by the generator, and the
 * remainder fills the tail of the same array. One encoder keeps its cache across encode calls, so
 * later calls reuse generators already built.
 */
package com.renrolia.bc.errorcorrection.reedsolomon;

import java.util.ArrayList;
import java.util.List;

/**
 * Reed-Solomon encoder over GF(128): appends ecBytes correction symbols to the data symbols (the
 * generator has the roots a^0 .. a^(ecBytes-1)).
 */
public final class ReedSolomonEncoder_128 {

    private final GF128 field;
    /**
     * Index d holds the generator of degree d; index 0 is the constant 1 added by the constructor.
     */
    private final List<GF128Poly> cachedGenerators = new ArrayList<>();

    public ReedSolomonEncoder_128(GF128 field) {
        this.field = field;
        cachedGenerators.add(new GF128Poly(field, new int[]{1}));
    }

    private GF128Poly buildGenerator(int degree) {
        if (degree >= cachedGenerators.size()) {
            GF128Poly lastGenerator = cachedGenerators.get(cachedGenerators.size() - 1);
            for (int d = cachedGenerators.size(); d <= degree; d++) {
                // Each step multiplies by the factor with coefficients {1, a^(d-1)}; for example,
                // degree 2 is the degree 1 generator times the factor holding a^1.
                GF128Poly nextGenerator = lastGenerator.multiply(new GF128Poly(field, new int[]{1, field.exp(d - 1)}));
                cachedGenerators.add(nextGenerator);
                lastGenerator = nextGenerator;
            }
        }
        return cachedGenerators.get(degree);
    }

    /** toEncode holds the data followed by ecBytes slots that receive the correction symbols. */
    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        // toEncode must hold more entries than ecBytes; for example, length 10 with ecBytes 10 is
        // rejected.
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        GF128Poly generator = buildGenerator(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        // Shifting by ecBytes leaves the low ecBytes coefficients free for the remainder.
        GF128Poly info = new GF128Poly(field, infoCoefficients).multiplyByMonomial(ecBytes, 1);
        GF128Poly remainder = info.divide(generator)[1];
        int[] coefficients = remainder.getCoefficients();
        // The remainder can have fewer than ecBytes coefficients when its leading ones are zero;
        // with ecBytes 4 and a 3-coefficient remainder, one 0 goes first.
        int numZeroCoefficients = ecBytes - coefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
    }
}
