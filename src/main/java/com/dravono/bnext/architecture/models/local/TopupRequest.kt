/*
 * Carries the values for a single top-up request, all kept as strings.
 */
package com.dravono.bnext.architecture.models.local

data class TopupRequest(val amount: String, val concept: String, val token: String, val uuid: String)
