/*
 * Accumulates added item counts into a mutable count starting at zero.
 */
package counter

data class DeltaCounter(var count: Int = 0) {

    fun addCount(newItemsCount: Int) {
        count += newItemsCount
    }

}
