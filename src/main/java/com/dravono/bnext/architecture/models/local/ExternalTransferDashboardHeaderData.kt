/*
 * Value holder pairing a header kind with two Int resource ids; defaults give NONE and zero ids.
 */
package com.dravono.bnext.architecture.models.local

data class ExternalTransferDashboardHeaderData(
    val type: HeaderType = HeaderType.NONE,
    val titleResource: Int = 0,
    val buttonResource: Int = 0
) {
    enum class HeaderType {
        NONE,
        FAVORITE_ACCOUNTS,
        OUTER_TRANSFERS
    }
}
