package formatter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import utils.InputFormat.NumberType

/**
 * Keeps an input in the mask of its [NumberType]: after each change the typed digits are laid
 * into the placeholder's slots with its separators, and [callback] hears about the number once all
 * slots are filled.
 */
class NumberTextWatcher(
    private val editText: EditText,
    private val numberType: NumberType,
    private val callback: Callback? = null,
) : TextWatcher {

    interface Callback {
        /** Called with the digits (without separators) when the number is complete. */
        fun onNumberCompleted(number: String)
    }

    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val digits = s.filter { it.isDigit() }.take(numberType.digitCount).toString()
        val formatted = format(digits)
        if (formatted != s.toString()) {
            formatting = true
            s.replace(0, s.length, formatted)
            editText.setSelection(formatted.length)
            formatting = false
        }
        if (digits.length == numberType.digitCount) callback?.onNumberCompleted(digits)
    }

    // Separators are written only between digits, so deleting the last digit also drops the
    // separator before it.
    private fun format(digits: String): String {
        val out = StringBuilder()
        var next = 0
        for (i in numberType.placeholder.indices) {
            if (next >= digits.length) break
            if (numberType.isSeparator(i)) out.append(numberType.placeholder[i]) else out.append(digits[next++])
        }
        return out.toString()
    }
}
