/*
 * Parameters for an mp validity check; by default isMigration is false and mp is empty.
 */
package com.dravono.bnext.architecture.models.local

data class CheckMpValidityRequest(
    val isMigration: Boolean = false,
    val mp: String = ""
)
