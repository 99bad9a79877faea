/*
 * Immutable holder for one required url string, compared and copied by value.
 */
package com.dravono.bnext.architecture.models.local

data class DashboardInternationalTransferData(
    val url: String
)
