package text

/** Text constants of the log helpers. */
object StringHelper {

    /** The line break log messages are split at. */
    const val LINE_SEPARATOR = "\n"
}
