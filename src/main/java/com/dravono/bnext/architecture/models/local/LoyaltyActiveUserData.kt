/*
 * Holds one flag telling whether the user is loyalty-active, false by default.
 */
package com.dravono.bnext.architecture.models.local

data class LoyaltyActiveUserData(
    val isLoyaltyActiveUser: Boolean = false
)
