/*
 * Holds an id, name, description and code, all required non-null strings.
 */
package com.dravono.bnext.architecture.models.local

data class MultiplierInfoData(
    val id: String,
    val name: String,
    val description: String,
    val code: String
)
