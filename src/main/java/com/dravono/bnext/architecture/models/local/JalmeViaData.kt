/*
 * Holds one required url string, with value-based equality and copy.
 */
package com.dravono.bnext.architecture.models.local

data class JalmeViaData(
    val url: String
)
