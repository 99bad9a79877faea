package random

import platform.PlatformRandom
import java.io.Serializable

/**
 * A random number generator.
 */
public abstract class Random2 {

    /**
     * Gets the next random number of the specified [bitCount].
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Gets the next random signed Int from the random number generator.
     */
    public abstract fun nextInt(): Int

    /**
     * Returns a random Int between 0 (inclusive) and [until] (exclusive).
     */
    public open fun nextInt(until: Int): Int = nextInt(0, until)

    /**
     * Returns a random Int between [from] (inclusive) and [until] (exclusive).
     */
    public open fun nextInt(from: Int, until: Int): Int {
        // Throws IllegalArgumentException when until <= from.
        checkRangeInt(from, until)

        // The subtraction can overflow. For example, from = -1 and until = Int.MAX_VALUE wraps n
        // to Int.MIN_VALUE, which is still a span of exactly 2^31.
        val n = until - from

        return if (n > 0 || n == Int.MIN_VALUE) {

            // A power-of-two span needs no rejection: n = 8 takes exactly 3 random bits.
            // Int.MIN_VALUE also passes this test and gets 31 bits.
            if ((n and -n) == n) { // n is a power of 2
                val bitCount = log2(n)
                return from + nextBits(bitCount)
            }

            var v: Int
            do {
                // The shift gives a non-negative 31-bit value, so % never returns a negative
                // number.
                v = nextInt().ushr(1)
                val r = v % n
            } while (v - r + n - 1 < 0)

            // The loop test above overflows only when v lies in the last, partial block of n
            // values; rejecting those draws keeps every result equally likely.
            v = v % n

            from + v

        } else {
            // A negative n means the span exceeds 2^31, so more than half of all Ints are accepted
            // and few retries are expected.
            var r: Int
            do {
                r = nextInt()
            } while (r < from || r >= until)
            r
        }
    }

    /**
     * Gets the next random signed Long from the random number generator.
     */
    public open fun nextLong(): Long = (nextInt().toLong() shl 32) + nextInt()

    /**
     * Returns a random Long between [from] (inclusive) and [until] (exclusive).
     */
    public open fun nextLong(from: Long, until: Long): Long {
        checkRangeLong(from, until)

        val n = until - from

        if (n > 0) {

            var v: Long

            // n is a power of 2
            if ((n and -n) == n) {
                // A power of two has a single set bit, so exactly one of these halves is non-zero.
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()
                if (nLow != 0) {
                    val bitCount = log2(nLow)
                    v = nextBits(bitCount).toLong() and 4294967295L //0xffffffffL
                } else if (nHigh == 1) {
                    // n = 2^32 needs exactly one full unsigned Int.
                    v = nextInt().toLong() and 4294967295L //0xffffffffL
                } else {
                    // For n >= 2^33, the top bits come from nextBits and the low 32 bits from one
                    // full Int. For example, n = 2^40 uses 8 high bits.
                    val bitCount = log2(nHigh)
                    val hi = nextBits(bitCount).toLong() shl 32
                    val lo = nextInt().toLong() and 4294967295L //0xffffffffL
                    return from + (hi + lo)
                }

                return from + v

            } else {
                do {
                    // This is the same bias rejection as the Int version, applied over 63 bits.
                    val bits = nextLong().ushr(1)
                    v = bits % n
                } while (bits - v + n - 1 < 0)
            }

            return from + v

        } else {
            // The span overflowed Long, so draws are rejected until one falls in range.
            while (true) {
                val r = nextLong()
                if (r >= from && r < until) return r
            }
        }
    }

    /**
     * The default random number generator, delegating to a platform-specific implementation.
     */
    public companion object Default : Random2(), Serializable {
        /**
         * Every call on Default forwards to this one shared instance.
         */
        private val defaultImpl: Random2 = PlatformRandom.defaultRandom()

        override fun nextBits(bitCount: Int) = defaultImpl.nextBits(bitCount)
        override fun nextInt() = defaultImpl.nextInt()
        override fun nextInt(until: Int) = defaultImpl.nextInt(until)
        override fun nextInt(from: Int, until: Int) = defaultImpl.nextInt(from, until)
        override fun nextLong() = defaultImpl.nextLong()
        override fun nextLong(from: Long, until: Long) = defaultImpl.nextLong(from, until)
    }
}
