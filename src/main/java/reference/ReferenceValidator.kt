package reference

import validation.IbanValidator

/**
 * Checks a bank reference typed by the user against its format: empty, still incomplete, valid or
 * invalid; and groups it in blocks of four for display.
 */
object ReferenceValidator {

    /** The formats a reference input accepts, by country and full length. */
    enum class ReferenceFormat(val countryCode: String, val length: Int) {
        IBAN_ES("ES", 24)
    }

    enum class ReferenceStatus { EMPTY, INCOMPLETE, VALID, INVALID }

    /** The reference without spaces, in capitals. */
    @JvmStatic
    fun clean(reference: String?): String = reference.orEmpty().replace(Regex("\\s"), "").uppercase()

    @JvmStatic
    fun validate(reference: String?, format: ReferenceFormat): ReferenceStatus {
        val value = clean(reference)
        return when {
            value.isEmpty() -> ReferenceStatus.EMPTY
            !format.countryCode.startsWith(value.take(2)) -> ReferenceStatus.INVALID
            value.length < format.length -> ReferenceStatus.INCOMPLETE
            value.length == format.length && IbanValidator.isValid(value) -> ReferenceStatus.VALID
            else -> ReferenceStatus.INVALID
        }
    }

    /** The reference in blocks of four characters: "ES91 2100 0418 ...". */
    @JvmStatic
    fun format(reference: String?): String = clean(reference).chunked(4).joinToString(" ")
}
