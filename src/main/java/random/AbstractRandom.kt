/*
 * Adapts the java.util.Random held in impl to Random2; nextBits keeps the top bitCount bits of one
 * nextInt call.
 */
package random

/**
 * [Random2] delegating methods to a [java.util.Random] instance.
 */
internal abstract class AbstractRandom : Random2() {

    abstract val impl: java.util.Random

    override fun nextBits(bitCount: Int): Int = takeUpperBits(impl.nextInt(), bitCount)

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(until: Int): Int = impl.nextInt(until)

    override fun nextLong(): Long = impl.nextLong()
}
