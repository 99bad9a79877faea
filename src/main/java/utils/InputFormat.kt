package utils

/**
 * Formats of the app's number inputs.
 */
object InputFormat {

    /**
     * A fixed-length number typed into a mask. In [placeholder] every digit ('0'-'9') marks a slot
     * for a typed digit and any other character is a separator written automatically; its length is
     * also the maximum input length. [defaultText] is shown when a blank field gets the focus, and
     * [pasteTransform], when set, rewrites pasted text before it is inserted.
     */
    class NumberType(
        val placeholder: String,
        val defaultText: String = "",
        val pasteTransform: ((String) -> String)? = null,
    ) {
        /** Whether the placeholder position [index] is a separator rather than a digit slot. */
        fun isSeparator(index: Int): Boolean = !placeholder[index].isDigit()

        /** Number of digits the format holds. */
        val digitCount: Int
            get() = placeholder.count { it.isDigit() }
    }
}
