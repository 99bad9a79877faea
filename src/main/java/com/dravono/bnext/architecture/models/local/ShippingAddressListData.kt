/*
 * List entry with a nullable title, address and selection flag, all reassignable.
 */
package com.dravono.bnext.architecture.models.local

data class ShippingAddressListData(
    var title: String? = "",
    var address: PublicApiAddressData? = null,
    var isSelected: Boolean? = false
)
