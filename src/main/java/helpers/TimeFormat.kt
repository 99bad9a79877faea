package helpers

import java.util.Locale

/** Seconds as a "m:ss" countdown label, e.g. 30 -> "0:30", 75 -> "1:15". */
fun formatSeconds(seconds: Int): String =
    String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60)
