/*
 * Polynomials over a finite field, stored as coefficient arrays ordered from the highest power to
 * the lowest. They support sums, differences, products, division with remainder and printing. The
 * constructor strips leading zeros, so the first coefficient is non-zero for every polynomial
 * except zero; degree and isZero both rely on this. Two-operand methods reject operands from
 * different fields, and new results pass through the constructor so they come out trimmed.
 */
package reedsolomon.galois;

final class GaloisPoly
{

    private final GaloisField field;
	/**
	 * Index 0 holds the highest power. After construction index 0 is non-zero unless the array is
	 * exactly {0}.
	 */
	private final int[] coefficients;

	/**
	 * @param field the {@link GaloisField} instance representing the field to use
	 * to perform computations
	 * @param coefficients coefficients as ints representing elements of GF(size), arranged
	 * from most significant (highest-power term) coefficient to least significant
	 * @throws IllegalArgumentException if coefficients is empty
	 */
	GaloisPoly(GaloisField field, int[] coefficients)
    {
		if (coefficients.length == 0)
        {
			throw new IllegalArgumentException();
		}

        this.field = field;
        int coefficientsLength = coefficients.length;

        // Example: {0, 0, 3, 1} skips two zeros and keeps {3, 1}, which has degree 1, while {0, 0}
        // becomes {0}. Arrays that need no trimming are kept as passed, not copied.
        if (coefficientsLength > 1 && coefficients[0] == 0)
        {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;

            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0)
            {
                firstNonZero++;
            }

            if (firstNonZero == coefficientsLength)
            {
                this.coefficients = new int[]{0};
            }
            else
            {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                        firstNonZero,
                        this.coefficients,
                        0,
                        this.coefficients.length);
            }
        }
        else
        {
            this.coefficients = coefficients;
        }
	}

	GaloisPoly addOrSubtract(GaloisPoly other)
    {
		if (!field.equals(other.field))
        {
			throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
		}
		if (isZero())
        {
			return other;
		}
		if (other.isZero())
        {
			return this;
		}

        int[] biggerCoefficients = coefficients;
        int[] smallerCoefficients = other.coefficients;

        // After this step biggerCoefficients is at least as long as the other array. On equal
        // lengths lengthDiff is 0 and every position gets combined.
        if (biggerCoefficients.length <= smallerCoefficients.length)
        {
            int[] temp = biggerCoefficients;
            biggerCoefficients = smallerCoefficients;
            smallerCoefficients = temp;
        }

        int[] sumDiff = new int[biggerCoefficients.length];
        int lengthDiff = biggerCoefficients.length - smallerCoefficients.length;

        // The high terms that only the longer operand has are copied unchanged. Example: lengths 4
        // and 2 give lengthDiff 2, so indices 0 and 1 are copied and indices 2 and 3 pair with the
        // shorter array's 0 and 1.
        System.arraycopy(biggerCoefficients, 0, sumDiff, 0, lengthDiff);

        for (int i = lengthDiff; i < biggerCoefficients.length; i++)
        {
            sumDiff[i] = GaloisField.addOrSubtract(smallerCoefficients[i - lengthDiff], biggerCoefficients[i]);
        }

		return new GaloisPoly(field, sumDiff);
	}

    /**
     * @return 2 element array consisting of the quotient and remainder, respectively
     *
     */
	GaloisPoly[] divide(GaloisPoly other)
    {
		if (!field.equals(other.field))
        {
			throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
		}
		if (other.isZero())
        {
			throw new IllegalArgumentException("Divide by 0");
		}

        // Long division: each pass removes the remainder's leading term. It subtracts the divisor,
        // scaled by the ratio of the leading coefficients and shifted by the degree gap, and adds
        // the same monomial to the quotient.
        GaloisPoly quotient = field.getZero();
        GaloisPoly remainder = this;

        int denominatorLeadingTerm = other.coefficient(other.degree());
        int inverseDenominatorLeadingTerm = field.inverse(denominatorLeadingTerm);

        // Each pass cancels the remainder's leading term and the constructor trims it, so the
        // degree drops. The loop stops once the remainder is zero or has a lower degree than the
        // divisor.
        while (remainder.degree() >= other.degree() && !remainder.isZero())
        {
            int degreeDifference = remainder.degree() - other.degree();
            int scale = field.multiply(remainder.coefficient(remainder.degree()), inverseDenominatorLeadingTerm);

            GaloisPoly term = other.multiplyByMonomial(degreeDifference, scale);
            GaloisPoly iterationQuotient = field.buildMonomial(degreeDifference, scale);

            quotient = quotient.addOrSubtract(iterationQuotient);
            remainder = remainder.addOrSubtract(term);
        }

		return new GaloisPoly[] { quotient, remainder };
	}

	int coefficient(int degree)
    {
		// Degrees count from the end of the array: with {3, 1}, coefficient(0) is 1 and
		// coefficient(1) is 3. A degree above degree() gives a negative index and throws.
		return coefficients[coefficients.length - 1 - degree];
	}

	int[] getCoefficients()
    {
        // Returns the internal array itself, so writes through it change this polynomial.
        return coefficients;
    }

	boolean isZero()
    {
		// Relies on the constructor's trimming: only {0} has a zero first coefficient.
		return coefficients[0] == 0;
	}

	GaloisPoly multiply(GaloisPoly other)
    {
		if (!field.equals(other.field))
        {
			throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
		}
		if (isZero() || other.isZero())
        {
			return field.getZero();
		}

        int[] aCoefficients = coefficients;
        int aLength = aCoefficients.length;

        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // A product of lengths m and n has m + n - 1 terms. Each pair of terms adds into index i +
        // j, because offsets from the top add just as powers do.
        int[] product = new int[aLength + bLength - 1];

        for (int i = 0; i < aLength; i++)
        {
            int aCoeff = aCoefficients[i];

            for (int j = 0; j < bLength; j++)
            {
                product[i + j] = GaloisField.addOrSubtract(product[i + j], field.multiply(aCoeff, bCoefficients[j]));
            }
        }

        return new GaloisPoly(field, product);
	}

	GaloisPoly multiplyByMonomial(int degree, int coefficient)
    {
		if (degree < 0)
        {
			throw new IllegalArgumentException();
		}

        if (coefficient == 0)
        {
            return field.getZero();
        }

        int size = coefficients.length;
        // Example: {3, 1} with degree 2 allocates four slots. The two scaled coefficients fill
        // indices 0 and 1 and the trailing two stay 0, which multiplies by x squared.
        int[] product = new int[degree + size];

        for (int i = 0; i < size; i++)
        {
            product[i] = field.multiply(coefficients[i], coefficient);
        }

        return new GaloisPoly(field, product);
	}

	int degree()
    {
		// The zero polynomial {0} has degree 0, the same as a non-zero constant.
		return coefficients.length - 1;
	}

	@Override
	public String toString()
    {
		if (isZero())
        {
			return "0";
		}

        StringBuilder result = new StringBuilder(degree() * 8);

        for (int degree = degree(); degree >= 0; degree--)
        {
            int coefficient = coefficient(degree);

            if (coefficient != 0)
            {
                if (coefficient < 0)
                {
                    if (degree == degree())
                    {
                        result.append("-");
                    }
                    else
                    {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                }
                else
                {
                    if (result.length() > 0)
                    {
                        result.append(" + ");
                    }
                }
                // The coefficient prints as a power of a through field.log: log 0 prints 1, log 1
                // prints a, and any other log k prints a^k. A coefficient of 1 is left out except
                // on the constant term.
                if (degree == 0 || coefficient != 1)
                {
                    int alphaPower = field.log(coefficient);

                    if (alphaPower == 0)
                    {
                        result.append('1');
                    }
                    else if (alphaPower == 1)
                    {
                        result.append('a');
                    }
                    else
                    {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0)
                {
                    if (degree == 1)
                    {
                        result.append('x');
                    }
                    else
                    {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }

        return result.toString();
	}
}
