/*
 * Wraps a single string-to-string map; data-class equality compares its entries.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorResourcesData(
    val transferTypesNames: Map<String, String>
)
