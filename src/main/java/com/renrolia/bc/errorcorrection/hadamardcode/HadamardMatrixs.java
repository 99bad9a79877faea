/*
 * Builds Sylvester Hadamard matrices by repeated doubling, derives their 0/1 forms, and
 * precomputes the 32 and 64 orders once at class initialization. Any two rows of a natural matrix
 * are orthogonal, so two distinct binary rows differ in exactly half their positions.
 */
package com.renrolia.bc.errorcorrection.hadamardcode;

/**
 * Sylvester Hadamard matrices: the natural form holds +1 / -1, the binary form 1 for +1 and 0 for -1.
 */
public final class HadamardMatrixs {

    public static final byte[][] h32_natural = generateHadamardNaturalMatrix(32);
    /**
     * Static fields initialize in textual order, so each binary matrix must stay declared after
     * the natural one it reads.
     */
    public static final byte[][] h32_binary = binarizeHadamardMatrix(h32_natural);
    public static final byte[][] h64_natural = generateHadamardNaturalMatrix(64);
    public static final byte[][] h64_binary = binarizeHadamardMatrix(h64_natural);

    private HadamardMatrixs() {
    }

    /** The Sylvester matrix of order size (a power of two): H(2n) = [[H, H], [H, -H]]. */
    public static byte[][] generateHadamardNaturalMatrix(int size) {
        byte[][] matrix = {{1}};
        // A size between powers of two gives the next larger order, so 5 gives 8, and a size of 1
        // or less returns [[1]].
        while (matrix.length < size) {
            int n = matrix.length;
            byte[][] next = new byte[2 * n][2 * n];
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < n; j++) {
                    next[i][j] = matrix[i][j];
                    next[i][j + n] = matrix[i][j];
                    next[i + n][j] = matrix[i][j];
                    next[i + n][j + n] = (byte) -matrix[i][j];
                }
            }
            matrix = next;
        }
        return matrix;
    }

    public static byte[][] binarizeHadamardMatrix(byte[][] natural) {
        byte[][] binary = new byte[natural.length][];
        for (int i = 0; i < natural.length; i++) {
            binary[i] = new byte[natural[i].length];
            for (int j = 0; j < natural[i].length; j++) {
                binary[i][j] = (byte) (natural[i][j] == 1 ? 1 : 0);
            }
        }
        return binary;
    }
}
