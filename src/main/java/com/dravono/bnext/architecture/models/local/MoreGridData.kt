/*
 * Pairs an optional text with an optional image string; both fields are mutable and nullable.
 */
package com.dravono.bnext.architecture.models.local

data class MoreGridData(
    var text: String?,
    var image: String?
)
