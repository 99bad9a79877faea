package app.date

/**
 * Initials shown in place of a missing picture: the first letter of the first two words of a
 * name, upper-cased ("ana lópez ruiz" gives "AL"). A blank name gives an empty text.
 */
object NameInitials {

    fun fromName(name: String?): String =
        name.orEmpty().trim().split(Regex("\\s+"))
            .filter { it.isNotEmpty() }
            .take(2)
            .joinToString("") { it.first().uppercase() }
}
