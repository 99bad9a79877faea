/*
 * Provides arithmetic over a field of 128 elements using exponent and logarithm tables. Elements
 * are ints from 0 to 127, and addition is XOR. multiply and inverse map through the log table, add
 * or negate exponents modulo 127, and map back through the exp table. The class also supplies the
 * zero and one polynomials and monomials for GF128Poly.
 */
package com.renrolia.bc.errorcorrection.reedsolomon;

public final class GF128
{
  public static final GF128 BIO_FIELD = new GF128(131);
  private final int[] expTable;
  private final int[] logTable;
  private final GF128Poly one;
  private final GF128Poly zero;
  
  private GF128(int primitive)
  {
    this.expTable = new int[128];
    this.logTable = new int[128];
    int x = 1;
    for (int i = 0; i < 128; i++)
    {
      this.expTable[i] = x;
      x <<= 1;
      if (x >= 128) {
        // Doubling multiplies by x, and 131 has bit 7 set, so the XOR clears that bit and keeps
        // each entry below 128.
        x ^= primitive;
      }
    }
    for (int i = 0; i < 127; i++) {
      // logTable[0] is never set, which is why log, inverse and multiply handle zero separately.
      this.logTable[this.expTable[i]] = i;
    }
    this.zero = new GF128Poly(this, new int[] { 0 });
    this.one = new GF128Poly(this, new int[] { 1 });
  }
  
  static int addOrSubtract(int a, int b)
  {
    return a ^ b;
  }
  
  GF128Poly buildMonomial(int degree, int coefficient)
  {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return this.zero;
    }
    // The coefficient goes in entry 0 followed by degree zeros, so degree 2 with coefficient 5
    // gives {5, 0, 0}.
    int[] coefficients = new int[degree + 1];
    coefficients[0] = coefficient;
    return new GF128Poly(this, coefficients);
  }
  
  int exp(int a)
  {
    return this.expTable[a];
  }
  
  GF128Poly getOne()
  {
    return this.one;
  }
  
  GF128Poly getZero()
  {
    return this.zero;
  }
  
  int inverse(int a)
  {
    if (a == 0) {
      throw new ArithmeticException();
    }
    // Uses a^-1 = x^(127 - log a); for a = 1 this reads expTable[127], which the 128th step of the
    // table loop writes.
    return this.expTable[127 - this.logTable[a]];
  }
  
  int log(int a)
  {
    if (a == 0) {
      throw new IllegalArgumentException();
    }
    return this.logTable[a];
  }
  
  int multiply(int a, int b)
  {
    if ((a == 0) || (b == 0)) {
      return 0;
    }
    if (a == 1) {
      return b;
    }
    if (b == 1) {
      return a;
    }
    // Example: expTable starts 1, 2, 4, 8, so 2 * 4 gives exp[(1 + 2) % 127] = 8.
    return this.expTable[((this.logTable[a] + this.logTable[b]) % 127)];
  }
}
