/*
 * Carries one rotary scroll reading as vertical and horizontal pixel deltas plus an uptime stamp,
 * and compares events by value across all three fields.
 */
package ui.rotary

class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val uptimeMillis: Long,
) {
    override fun equals(other: Any?): Boolean =
        other is RotaryScrollEvent &&
            other.verticalScrollPixels == verticalScrollPixels &&
            other.horizontalScrollPixels == horizontalScrollPixels &&
            other.uptimeMillis == uptimeMillis

    /**
     * Folds the three field hashes with multiplier 31, over the same fields that equals compares.
     */
    override fun hashCode(): Int =
        (verticalScrollPixels.hashCode() * 31 + horizontalScrollPixels.hashCode()) * 31 + uptimeMillis.hashCode()

    override fun toString(): String =
        "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels +
            ",horizontalScrollPixels=" + horizontalScrollPixels +
            ",uptimeMillis=" + uptimeMillis + ")"
}
