package random

import java.io.Serializable

/**
 * Pseudo-random number generator based on the XorWow algorithm.
 */
internal class XorWowRandom(
  private var xState: Int,
  private var yState: Int,
  private var zState: Int,
  private var wState: Int,
  private var vState: Int,
  private var addend: Int
) : Random2(), Serializable
{

  /**
   * Creates a new instance of XorWowRandom seeded from [seed1] and [seed2].
   */
  constructor(seed1: Int, seed2: Int) : this(seed1, seed2, 0, 0, seed1.inv(), (seed1 shl 10) xor (seed2 ushr 4))

  // An all-zero xorshift state would stay zero forever. The two-seed constructor always passes,
  // since vState is seed1.inv(). The first 64 outputs are discarded.
  init {
    require(xState or yState or zState or wState or vState != 0) {
      "Initial state must have at least one non-zero element."
    }
    // Warming up
    for (i in 0 until 64) nextInt()
  }

  override fun nextBits(bitCount: Int): Int = takeUpperBits(nextInt(), bitCount)

  /**
   * Returns the next random Int from the infinite uniform stream.
   */
  override fun nextInt(): Int {
    // The five state words shift down one place, and the new value lands in vState.
    var t = xState
    val s = vState

    xState = yState
    yState = zState
    zState = wState
    wState = s

    t = t xor (t ushr 2)
    t = t xor (t shl 1)
    t = t xor s xor (s shl 4)
    vState = t

    // The added Weyl counter means the output is not the raw xorshift value.
    addend += 362437

    return t + addend
  }

  private companion object
}
