/*
 * Holds optional copy, paste, cut and select-all callbacks, a destroy callback and a Rect that
 * defaults to Rect.Zero.
 */
package actionmode

import androidx.compose.ui.geometry.Rect

class ActionModeCallbacks(
    private val onActionModeDestroy: (() -> Unit)? = null,
    private var rect: Rect = Rect.Zero,
    private var onCopyRequested: (() -> Unit)? = null,
    private var onPasteRequested: (() -> Unit)? = null,
    private var onCutRequested: (() -> Unit)? = null,
    private var onSelectAllRequested: (() -> Unit)? = null,
)
