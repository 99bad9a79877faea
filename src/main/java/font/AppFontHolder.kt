/*
 * Process-wide font config, loaded on first access, with a fixed font size.
 */
package font

import fontloader.FontConfigLoader
import typography.FontConfig

object AppFontHolder {
    var fontConfig: FontConfig = FontConfigLoader.load()
        private set

    val fontSize: Int = 8
}
