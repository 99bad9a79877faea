/*
 * Round-up update request with an optional multiplier string and an optional enabled flag.
 */
package com.dravono.bnext.architecture.models.local

data class UpdateRoundUpInfoUserRequest(var multiplier: String? = null, var enabled: Boolean? = null)
