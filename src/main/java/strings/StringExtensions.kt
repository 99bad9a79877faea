package strings

fun String?.isEmptyOrNull(): Boolean = isNullOrEmpty()

fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
