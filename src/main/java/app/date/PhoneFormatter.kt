package app.date

import java.util.Locale

/**
 * Text helpers of the phone and date inputs.
 */
object PhoneFormatter {

    /** A day or month number written with two digits: 5 gives "05". */
    fun format(number: Int): String = String.format(Locale.ROOT, "%02d", number)

    /** A phone text as the phone input shows it before its own mask is applied: no text is "". */
    fun format(text: String?): String = text?.trim().orEmpty()
}
