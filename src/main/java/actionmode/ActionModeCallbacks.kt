package actionmode

import geometry.Rect2

/**
 * Only onActionModeDestroy is fixed at construction; the other fields are var.
 */
class ActionModeCallbacks(
    private val onActionModeDestroy: (() -> Unit)? = null,
    private var rect: Rect2 = Rect2.empty,
    private var onCopyRequested: (() -> Unit)? = null,
    private var onPasteRequested: (() -> Unit)? = null,
    private var onCutRequested: (() -> Unit)? = null,
    private var onSelectAllRequested: (() -> Unit)? = null,
)
