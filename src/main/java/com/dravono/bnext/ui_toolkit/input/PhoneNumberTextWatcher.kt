/*
 * Formats a phone number as it is typed behind a fixed prefix. beforeTextChanged records whether
 * the edit is a backspace over a space. afterTextChanged then either restores a damaged prefix or
 * formats the digits after it with the selected country's format. It reports correctness and
 * writes back prefix plus number, with the cursor shifted by the spaces that were added or
 * removed. previousText holds the last formatted number, so a pass whose text already matches it
 * skips formatting.
 */
package com.dravono.bnext.ui_toolkit.input

import android.text.Editable
import android.text.TextWatcher
import kotlin.math.min
import app.date.PhoneTypes

internal class PhoneNumberTextWatcher(
    private val phone: BnextInputPhone
) : TextWatcher {

    private var deletingSpace = false
    private var previousText = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // True only when characters are replaced by fewer (after < count) and the first one is a
        // space, as when backspacing over a separator. The start check keeps s.get within range.
        deletingSpace = start < (s?.length ?: 0) && after < count && s?.get(start) == ' '
    }

    override fun afterTextChanged(s: Editable?) {
        val sLength = s?.length ?: 0
        val prefixLength = BnextInputPhone.readPrefix(phone).length

        // If the edit reached into the prefix, only the prefix is restored, with the cursor at its
        // end.
        if (sLength < prefixLength) {
            BnextInputPhone.getBinding(phone).phoneInput.apply {
                val prefix = BnextInputPhone.readPrefix(phone)
                setText(prefix)
                setSelection(prefix.length)
            }
            BnextInputPhone.hideEndIconOf(phone)
        } else {
            // Drop as many leading characters as the prefix has
            val text = s?.removeRange(BnextInputPhone.readPrefix(phone).indices)?.toString().orEmpty()

            // When this watcher listens to phoneInput, its own setText below re-enters here.
            // previousText already matches at that point, so this check ends the loop.
            if (text != previousText) {
                with(BnextInputPhone.getBinding(phone).phoneInput) {
                    var cursorPos = selectionStart - BnextInputPhone.readPrefix(phone).length
                    val addingFirstChar = cursorPos == -1

                    val formattedNumber = when {
                        // Backspacing over a space also deletes the digit before it. With "12 34"
                        // and the cursor after the space, the edit leaves "1234" with the cursor
                        // at 2, and this step gives "134" with the cursor at 1.
                        deletingSpace && addingFirstChar.not() -> {
                            text.removeRange(cursorPos - 1 until cursorPos).also { --cursorPos }
                        }
                        else -> {
                            text.trim()
                        }
                    }
                    deletingSpace = false

                    val selectedCountry = BnextInputPhone.getSelectedCountry(phone)
                    previousText = PhoneTypes.formatNumber(
                        countryCode = selectedCountry.format,
                        number = formattedNumber
                    ).run {
                        // Formatted output longer than the mask is cut to the mask's length, which
                        // caps the number at that many characters.
                        if (length > selectedCountry.format.mask.length) {
                            removeRange(selectedCountry.format.mask.length, length)
                        } else {
                            this
                        }
                    }

                    // The correctness check receives the unformatted digits, while the listener
                    // receives the formatted text. Nothing is reported if either the function or
                    // its result is null.
                    BnextInputPhone.getCorrectnessFunction(phone)?.invoke(
                        formattedNumber,
                        BnextInputPhone.getSelectedCountry(phone).format.mask
                    )?.let { correctness ->
                        BnextInputPhone.getPhoneNumberListener(phone)?.onPhoneNumberChanged(previousText, correctness)
                    }

                    // Shift the cursor by the number of spaces the formatting added or removed before it
                    val prefixedText = BnextInputPhone.readPrefix(phone) + previousText
                    val previousSpaces = s?.subSequence(0, (cursorPos + BnextInputPhone.readPrefix(phone).length))
                        ?.count { it == ' ' }
                        ?: 0
                    val afterSpaces = prefixedText.subSequence(
                        0,
                        min(a = prefixedText.length, b = cursorPos + BnextInputPhone.readPrefix(phone).length)
                    )
                        .count { it == ' ' }

                    val result = if (addingFirstChar) {
                        BnextInputPhone.readPrefix(phone).length
                    } else {
                        cursorPos + BnextInputPhone.readPrefix(phone).length + (afterSpaces - previousSpaces)
                    }

                    setText(prefixedText)
                    // Clamped because cutting to the mask can leave the text shorter than the
                    // computed position.
                    setSelection(min(result, prefixedText.length))
                }
            }

            if (BnextInputPhone.hasTextChanged(phone)) {
                BnextInputPhone.showEndIconOf(phone)
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

}
