/*
 * Holds the seeded Random2 factory and the shared helpers for range checks and bit handling.
 */
package random

/**
 * Returns a new [Random2] backed by the specified [seed].
 */
public fun Random2(seed: Long): Random2 = XorWowRandom(seed.toInt(), (seed shr 32).toInt())

internal fun boundsErrorMessage(from: Any, until: Any) = "Random range is empty: [$from, $until)."

internal fun checkRangeInt(from: Int, until: Int) {
    require(until > from) { boundsErrorMessage(from, until) }
}

internal fun checkRangeLong(from: Long, until: Long) {
    require(until > from) { boundsErrorMessage(from, until) }
}

internal fun log2(value: Int) = 31 - value.countLeadingZeroBits()

/**
 * For bitCount 0 the shift would be 32, which the JVM treats as 0, so the mask, which is all ones
 * when bitCount is positive, forces the result to 0.
 */
internal fun takeUpperBits(bits: Int, bitCount: Int): Int =
    (bits ushr (32 - bitCount)) and (-bitCount).shr(31)
