/*
 * Request carrying one boolean personalOffers flag, which has no default value.
 */
package com.dravono.bnext.architecture.models.local

data class RegisterPayleadUserRequest(
    val personalOffers: Boolean
)
