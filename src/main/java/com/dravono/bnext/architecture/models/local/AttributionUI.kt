/*
 * String resource ids for an attribution screen; the body id is optional.
 */
package com.dravono.bnext.architecture.models.local

data class AttributionUI(
    val titleResId: Int,
    val descriptionResId: Int,
    val bodyResId: Int? = null
)
