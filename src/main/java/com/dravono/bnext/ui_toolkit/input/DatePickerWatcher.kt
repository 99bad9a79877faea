/*
 * Reformats a date field as the user types. DateHelper.formatInput rebuilds each change for the
 * picker's type, the result is written back with a corrected cursor, and the listener is told when
 * the picker's formatter accepts it. beforeTextChanged flags deleted separators so that
 * afterTextChanged can also drop the digit before them, and lastText keeps the watcher from
 * reacting to its own setText.
 */
package com.dravono.bnext.ui_toolkit.input

import android.text.Editable
import android.text.TextWatcher
import datetime.DateHelper

class DatePickerWatcher internal constructor(
    private val picker: BnextDatePicker
) : TextWatcher {

    private var lastText = ""
    /**
     * Set for each edit in beforeTextChanged and cleared once that change has been handled.
     */
    private var deleting = false

    /**
     * after < count means characters are being removed; only the first removed character, at
     * start, is checked for a space or a slash.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // True when a separator character is being deleted
        deleting = (start < s?.length ?: 0) && after < count &&
                (s?.get(start) == ' ' || s?.get(start) == '/')
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val current = s.toString()

        if (current == picker.placeHolder) return

        // The setText below triggers this watcher again; lastText then equals the text, so that
        // nested call stops here.
        if (s.toString() != lastText) {
            var cursor = picker.binding.inputEditText.selectionStart
            var raw: String

            if (!deleting && s.toString().length <= picker.type.inputPattern().length) {
                raw = s.toString().trim()
            } else {
                // Remove everything between the previous digit and the cursor
                var j = cursor
                while (--j >= 0 && (j >= s.toString().length || !Character.isDigit(s.toString()[j])));
                // Example: deleting the slash in "12/05" leaves "1205" with the cursor at 2. j
                // stops at 1 on the digit '2', so range 1 until 2 is removed, giving "105" with
                // the cursor at 1.
                raw = s.toString().removeRange(maxOf(j, 0) until minOf(cursor, s.toString().length))
                cursor = maxOf(j, 0)
            }

            deleting = false

            val formatted = DateHelper.formatInput(picker.type, raw)
            lastText = formatted

            // A cursor that lands on a separator moves to the next digit, or to the end if no
            // digit follows.
            val safeCursor = if (cursor < formatted.length && !Character.isDigit(formatted[cursor])) {
                var newCursor = cursor
                while (++newCursor < formatted.length && !Character.isDigit(formatted[newCursor]));
                newCursor
            } else {
                cursor
            }

            picker.binding.inputEditText.run {
                setText(formatted)
                setSelection(minOf(safeCursor, formatted.length))
            }

            // The listener is called only when a formatter is set and returns a non-null value.
            picker.formatter?.invoke(formatted, picker.type.dateFormat())?.let {
                picker.listener?.onDateSelected(formatted, it)
            }
        }
    }
}
