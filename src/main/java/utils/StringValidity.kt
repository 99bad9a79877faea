package utils

/** A value worth using: neither null nor blank. */
fun String?.isValid(): Boolean = !isNullOrBlank()
