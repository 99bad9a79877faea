package com.dravono.bnext.architecture.models.local

import com.google.gson.annotations.SerializedName
/**
 * premiumSubscriptionType and cardReplacementData may be null, and nothing here ties them to the
 * premium flag or the shipment reason. addressId is the only var, so it can change after
 * construction, and that also changes equals and hashCode. The cost is a Double whose currency is
 * held separately.
 */
data class FinishCardSignupRequest(
    /** True if the user chooses a premium subscription, false if not. */
    @SerializedName("is_premium")
    val doesTheUserWantToBecomePremium: Boolean,
    /** Plan type that is bought by the MP of the card. */
    @SerializedName("premium_type")
    val premiumSubscriptionType: String?,
    /** Reason why the new card is about to be sent. */
    @SerializedName("shipment_reason")
    val reasonForGettingANewPhysicalCard: String,
    /** Replacement data, used when the new shipment is due to a card replacement. */
    @SerializedName("replacement_data")
    val cardReplacementData: FinishCardSignupReplacementDataRequest?,
    /** Id of the card which the purchase is aimed to. */
    @SerializedName("card_type_id")
    val cardTypeId: Int,
    /** Id of the address which the card is going to be sent to. */
    @SerializedName("address_id")
    var addressId: Int,
    /**
     * Shipping type chosen for the shipment of the new card.
     */
    @SerializedName("shipment_type_id")
    val shipmentTypeId: Int,
    /** The total cost of the new shipment. */
    @SerializedName("cost")
    val totalCostOfTheSignup: Double,
    /** Currency of all the prices. */
    @SerializedName("currency")
    val currencyOfTheSignup: String,
)
