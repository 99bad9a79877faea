package utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The date text reformatted from one pattern to another; text that doesn't parse is kept. */
fun String.convertFormat(fromPattern: String, toPattern: String): String =
    try {
        SimpleDateFormat(fromPattern, Locale.getDefault()).parse(this)
            ?.let { SimpleDateFormat(toPattern, Locale.getDefault()).format(it) } ?: this
    } catch (e: ParseException) {
        this
    }
