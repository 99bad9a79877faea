package app.date

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dravono.bnext.R

/**
 * The countries a phone number can be entered for (dial code, name, flag and the number's layout),
 * how a typed number is laid out, and whether it is complete.
 */
object PhoneTypes {

    /** How a typed number compares with its country's layout. */
    enum class Correctness { OK, INCOMPLETE, WRONG }

    /** Layout of a national number: one '#' a digit, spaces between the groups. */
    class PhoneFormat(val mask: String) {
        /** The same layout, used to size the input. */
        val template: String get() = mask
    }

    /** A country of the phone input; [filterBit] is its bit in the input's country filter. */
    enum class Country(
        val dialCode: String,
        @StringRes val nameRes: Int,
        @DrawableRes private val flag: Int,
        val format: PhoneFormat,
        private val filterBit: Int
    ) {
        SPAIN("+34", R.string.phone_country_spain, R.drawable.ic_flag_spain, PhoneFormat("### ### ###"), 1),
        MEXICO("+52", R.string.phone_country_mexico, R.drawable.ic_flag_mexico, PhoneFormat("## #### ####"), 2);

        val phoneFilter: PhoneFormat get() = format

        /** Longest national number, spaces included. */
        val maxLength: Int get() = format.mask.length

        @DrawableRes
        fun flagRes(): Int = flag

        internal fun inFilter(filter: Int) = filter and filterBit != 0
    }

    object CountryCatalog {
        /** The countries whose bits are set in [filter] (1 Spain, 2 Mexico, 3 both). */
        @JvmStatic
        fun forFilter(filter: Int): List<Country> = Country.values().filter { it.inFilter(filter) }
    }

    /** The country shown under [name] (its name in the app's language) or dialled with it as code. */
    @JvmStatic
    fun findCountry(name: String, resources: Resources): Country? =
        Country.values().firstOrNull { resources.getString(it.nameRes) == name || it.dialCode == name }

    /** The digits of [number] laid out in [countryCode]'s groups, e.g. "612345678" -> "612 345 678". */
    @JvmStatic
    fun formatNumber(countryCode: PhoneFormat, number: String): String {
        val digits = number.filter { it.isDigit() }
        val out = StringBuilder()
        var next = 0
        for (c in countryCode.mask) {
            if (next == digits.length) break
            if (c == '#') out.append(digits[next++]) else out.append(c)
        }
        if (next < digits.length) out.append(digits, next, digits.length)
        return out.toString()
    }

    /** OK when [number] has exactly the digits of [mask], INCOMPLETE with fewer, WRONG with more or other characters. */
    @JvmStatic
    fun correctness(number: String, mask: String): Correctness {
        val compact = number.filter { !it.isWhitespace() }
        val expected = mask.count { it == '#' }
        return when {
            compact.any { !it.isDigit() } || compact.length > expected -> Correctness.WRONG
            compact.length < expected -> Correctness.INCOMPLETE
            else -> Correctness.OK
        }
    }
}
