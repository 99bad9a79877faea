/*
 * Keeps one process-wide in-memory list of addresses. setAddresses replaces the list wholesale and
 * addOrUpdateAddress changes one entry. Lookups scan in insertion order and return the first
 * match, or null.
 */
package com.dravono.bnext.architecture.models.local

object PublicApiAddressesData {
    private val addresses: MutableList<PublicApiAddressData> = mutableListOf()

    /**
     * Passing null leaves the list empty rather than unchanged.
     */
    fun setAddresses(list: List<PublicApiAddressData>?) {
        addresses.clear()
        list?.let { it -> addresses.addAll(it) }
    }

    /**
     * Returns the backing list itself, so later set or add calls show up in a reference obtained
     * earlier.
     */
    fun getAllAddresses(): List<PublicApiAddressData> = addresses

    fun getPrimaryShippingAddress(): PublicApiAddressData? =
        addresses.firstOrNull { it.isShippingAddress() && it.primary }

    fun getShippingAddress(id: String): PublicApiAddressData? =
        addresses.firstOrNull { it.isShippingAddress() && it.id == id }

    fun getFirstShippingAddress(): PublicApiAddressData? =
        addresses.firstOrNull { it.isShippingAddress() }

    fun getPrimaryResidence(): PublicApiAddressData? =
        addresses.firstOrNull { it.isResidenceAddress() && it.primary }

    /**
     * Entries match on id and type together, so the same id under RESIDENCE and SHIPPING stays as
     * two entries. A replaced entry moves to the end, and null input or a null or empty id is
     * ignored.
     */
    fun addOrUpdateAddress(data: PublicApiAddressData?) {
        data?.let { address ->
            if (!address.id.isNullOrEmpty()) {
                val existingAddress =
                    addresses.firstOrNull { it.id == address.id && it.addressType == address.addressType }

                existingAddress?.let { addresses.remove(it) }
                addresses.add(address)
            }
        }
    }
}
