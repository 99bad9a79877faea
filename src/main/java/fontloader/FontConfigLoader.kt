package fontloader

import typography.FontConfig

/** Gives the font settings the app starts with. */
object FontConfigLoader {
    fun load(): FontConfig = FontConfig()
}
