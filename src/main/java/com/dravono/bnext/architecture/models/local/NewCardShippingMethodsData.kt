/*
 * Describes the shipping methods offered for a new card, each with optional price and couriers.
 * All of them sit in one list held by a process-wide singleton, which every caller reads and
 * replaces.
 */
package com.dravono.bnext.architecture.models.local

import com.dravono.bnext.architecture.models.remote.PublicApiAmountResponse

object NewCardShippingMethodsData {

    class NewCardShippingMethod(
        val id: Long,
        val shipmentTypeUuid: String?,
        val code: String?,
        val name: String?,
        val type: String?,
        val availableFor: String?,
        val estimatedTime: String?,
        val description: String?,
        val price: PublicApiAmountResponse?,
        val comments: String?,
        val couriers: List<Courier> = listOf()
    ) {
        /**
         * Mutable flag kept outside the constructor, so every method starts unchecked and callers
         * set it later.
         */
        var checked = false

        companion object {
            const val SHIPPING_CODE_ORDINARY_STANDARD_REGULAR = "ORDINARY_STANDARD_REGULAR_USER"
        }
    }

    /**
     * Data class, so two couriers with the same field values compare equal, unlike the shipping
     * method above.
     */
    data class Courier(
        val id: Long,
        val courierUuid: String?,
        val code: String?,
        val name: String?,
        val email: String?,
        val fileRoute: String?,
        val fileName: String?,
        val price: PublicApiAmountResponse?,
        val comments: String?
    )

    /**
     * Starts empty and is replaced by assignment; all readers see the latest list.
     */
    var methods = listOf<NewCardShippingMethod>()
}
