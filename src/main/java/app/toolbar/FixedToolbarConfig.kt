/*
 * Serves two literals of the fixed toolbar, an int of 8 and a boolean true. Each getter returns
 * its default while live literals are off; otherwise it fetches a State once through liveLiteral,
 * caches it, and reads that State's value on every later access.
 */
package app.toolbar

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
object FixedToolbarConfig {

    private var defaultHeightDefault = 8

    private var defaultHeight: State<Int>? = null
    /**
     * As with the other getters, the flag is checked on every read, so the default of 8 is
     * returned whenever live literals are off.
     */
    val getDefaultHeight: Int get() = if (!isLiveLiteralsEnabled) defaultHeightDefault
    else (defaultHeight ?: liveLiteral(
        "Int\$class-BnextFixedToolbar",
        defaultHeightDefault
    ).also { defaultHeight = it }).value

    private var inflatedDefault = true

    private var inflated: State<Boolean>? = null
    val isInflated: Boolean get() = if (!isLiveLiteralsEnabled) inflatedDefault
    else (inflated ?: liveLiteral(
        "Boolean\$arg-2\$call-inflate\$branch\$if\$class-BnextFixedToolbar",
        inflatedDefault
    ).also { inflated = it }).value
}
