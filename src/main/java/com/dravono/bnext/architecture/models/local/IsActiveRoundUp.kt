/*
 * Holds a mutable enabled flag next to a multiplier stored as unparsed text.
 */
package com.dravono.bnext.architecture.models.local

data class IsActiveRoundUp(
    var enabled: Boolean,
    val multiplier: String
)
