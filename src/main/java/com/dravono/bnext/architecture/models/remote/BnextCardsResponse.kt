/*
 * Holds the Gson-mapped card lists returned by the server, split into physical and virtual
 * entries, each with optional nested card type, core20 and duration blocks. populateBnextCards
 * turns both lists into BnextCardData.BnextCard objects and stores them in the shared
 * BnextCardData.INSTANCE lists, clearing those lists first. Each card takes one of two paths.
 * Without core20 it is filled from the flat fields through populateBnextCardData. With core20 it
 * gets a separate core20 data instance from populateCore20DataInstance. Call populateBnextCards
 * after deserialization; calling it again replaces the earlier contents instead of appending.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.architecture.models.local.BnextCardData
import com.google.gson.annotations.SerializedName
/**
 * Both lists start empty, so if a key is absent from the JSON, that list yields no cards. An
 * explicit null value would replace the default.
 */
class BnextCardsResponse {

    @SerializedName("PHYSICAL")
    var physicalCards: List<BnextCardsResponseCard> = emptyList()

    @SerializedName("VIRTUAL")
    var virtualCards: List<BnextCardsResponseCard> = emptyList()

    class BnextCardsResponseCard {

        @SerializedName("user_id")
        var userId: String = ""

        @SerializedName("num_mp")
        var mp: String? = ""

        @SerializedName("type")
        var type: String? = ""

        @SerializedName("card_type")
        var cardType: BnextCardsResponseCardType? = BnextCardsResponseCardType()

        @SerializedName("pan")
        var pan: String? = ""

        @SerializedName("shipment_time")
        var shipmentTime: String? = ""

        @SerializedName("shipment_type")
        var shipmentType: String? = ""

        @SerializedName("shipment_provider")
        var shipmentProvider: String? = ""

        @SerializedName("expiration_date")
        var expirationDate: String? = ""

        @SerializedName("cvv2")
        var cvv2: String? = ""

        @SerializedName("status")
        var status: String? = ""

        // Only the value 1 counts as blocked; 0, 2 or any other number is treated as not blocked.
        @SerializedName("blocked")
        var blocked: Int = 0

        // With no SerializedName, Gson matches the JSON key "id". Both a missing key and a null
        // value end up as -1 in the mapped card.
        var id: Long? = -1

        // Whether this is null decides which mapping path populateBnextCards takes for the card.
        var core20: BnextCardsResponseCardCore20? = null

        var price: String? = null

        var duration: BnextCardsResponseDuration? = null

        var shipmentNumber: String? = ""

        // An absent key keeps true. An explicit null becomes false once populateBnextCards applies
        // its fallback.
        var modifiedPin: Boolean? = true

        class BnextCardsResponseCardCore20 {

            @SerializedName("card_uuid")
            var cardUuid: String = ""

            @SerializedName("user_id")
            var userId: String = ""

            var status: String = ""

            @SerializedName("image_url")
            var imageUrl: String = ""

            @SerializedName("image_details_url")
            var imageDetailsUrl: String = ""

            @SerializedName("custom_name")
            var customName: String = ""

            @SerializedName("custom_description")
            var customDescription: String = ""

            @SerializedName("shipment_uuid")
            var shipmentUuid: String = ""

            @SerializedName("num_mp")
            var numMp: String = ""

            var code: String = ""

            var pan: String = ""

        }

        // Converts the integer flag to a Boolean, so blocked = 1 gives true and blocked = 2 gives
        // false.
        fun isCardBlocked(): Boolean = blocked == 1

    }

    class BnextCardsResponseCardType {

        @SerializedName("id")
        var id: Int = 0

        @SerializedName("code")
        var code: String? = ""

        var name: String? = ""

        @SerializedName("description")
        var description: String? = ""

        @SerializedName("color")
        var color: String? = ""

        @SerializedName("ico_image_url")
        var imageUrl: String? = ""

        @SerializedName("ico_blocked_image_url")
        var blockedImageUrl: String? = ""

        /**
         * Reads the card type's own "type" key, which is separate from the card-level "type"
         * field.
         */
        @SerializedName("type")
        var plan: String = ""

        @SerializedName("image_requested_url")
        var imageRequestedUrl: String = ""

    }

    /**
     * Supplies time and period for the virtual-card duration. If the block is missing, time falls
     * back to 0 and period stays null.
     */
    data class BnextCardsResponseDuration(val time: Int, val period: String)

    /**
     * Mutates the given card in place and returns that same instance, so callers can chain apply.
     * Missing strings become "" and a missing id becomes -1.
     */
    private fun populateBnextCardData(bnextCardsResponseCard: BnextCardsResponseCard,
                                           bnextCard: BnextCardData.BnextCard): BnextCardData.BnextCard {
        bnextCard.apply {
            id = bnextCardsResponseCard.id ?: -1
            cardPan = bnextCardsResponseCard.pan ?: ""
            cardNumber = bnextCardsResponseCard.mp ?: ""
            blocked = bnextCardsResponseCard.isCardBlocked()
            cardStatus = bnextCardsResponseCard.status ?: ""
            cardExpirationDate = bnextCardsResponseCard.expirationDate ?: ""
            // Falls back to -1 only when cardType itself is null, not when its id is simply absent
            // from the JSON.
            cardTypeId = bnextCardsResponseCard.cardType?.id ?: -1
            cardDescription = bnextCardsResponseCard.cardType?.description ?: ""
            cardImageUrl = bnextCardsResponseCard.cardType?.imageUrl ?: ""
            cardBlockedImageUrl = bnextCardsResponseCard.cardType?.blockedImageUrl ?: ""
            cardTypeCode = bnextCardsResponseCard.cardType?.code ?: ""
            cardCvv = bnextCardsResponseCard.cvv2 ?: ""
            cardPlan = bnextCardsResponseCard.cardType?.plan ?: ""
        }

        return bnextCard

    }

    /**
     * Only cardUuid falls back to ""; the other fields stay null when core20 is absent.
     * cardTypeName comes from cardType, not from core20. The result is a new instance for the
     * given card.
     */
    private fun populateCore20DataInstance(bnextCardsResponseCard: BnextCardsResponseCard,
                                           bnextCard: BnextCardData.BnextCard)
            : BnextCardData.BnextCard.BnextCardCore20Data {
        val core20 = BnextCardData.BnextCard.BnextCardCore20Data()
        core20.apply {
            cardUuid = bnextCardsResponseCard.core20?.cardUuid ?: ""
            userId = bnextCardsResponseCard.core20?.userId
            status = bnextCardsResponseCard.core20?.status
            imageUrl = bnextCardsResponseCard.core20?.imageUrl
            customName = bnextCardsResponseCard.core20?.customName
            customDescription = bnextCardsResponseCard.core20?.customDescription
            shipmentUuid = bnextCardsResponseCard.core20?.shipmentUuid
            numMp = bnextCardsResponseCard.core20?.numMp
            code = bnextCardsResponseCard.core20?.code
            imageDetailsUrl = bnextCardsResponseCard.core20?.imageDetailsUrl
            cardTypeName = bnextCardsResponseCard.cardType?.name
            pan = bnextCardsResponseCard.core20?.pan
        }

        return core20

    }

    /**
     * Physical cards go to list and virtual cards to virtualCardsList, in the same order as they
     * appear in the response.
     */
    fun populateBnextCards() {
        BnextCardData.INSTANCE.run {
            list.clear()
            virtualCardsList.clear()
            physicalCards.forEach {
                val card = BnextCardData.BnextCard()
                // A physical card with core20 gets only its core20 instance. Its flat fields,
                // including cardType, keep the BnextCard defaults.
                if (it.core20 == null) {
                    val response = populateBnextCardData(it, card)
                    response.apply {
                        cardType = "PHYSICAL"
                        cardTypeId = it.cardType?.id ?: -1
                        cardShipmentTime = it.shipmentTime ?: ""
                        cardShipmentType = it.shipmentType ?: ""
                        cardShipmentProvider = it.shipmentProvider ?: ""
                    }
                } else {
                    card.core20 = populateCore20DataInstance(it, card)
                }
                // Runs for both branches, so every physical card gets shipmentNumber and
                // modifiedPin.
                card.apply {
                    shipmentNumber = it.shipmentNumber ?: ""
                    modifiedPin = it.modifiedPin ?: false
                }
                list.add(card)
            }
            virtualCards.forEach {
                val card = BnextCardData.BnextCard()
                // The condition here is the reverse of the physical loop, so the core20 branch
                // comes first.
                if (it.core20 != null) {
                    val core20Data = populateCore20DataInstance(it, card)
                    card.core20 = core20Data.apply {
                        price = it.price
                        // BnextCardDataDuration is an inner class constructed through the card
                        // instance. A missing duration gives BnextCardDataDuration(0, null).
                        duration = card.BnextCardDataDuration(
                                it.duration?.time ?: 0,
                                it.duration?.period)
                    }
                } else {
                    // Virtual cards without core20 get the flat fields but no shipment fields.
                    populateBnextCardData(it, card).apply {
                        cardType = "VIRTUAL"
                    }
                }
                // Virtual cards never copy shipmentNumber or modifiedPin, so those fields keep
                // their BnextCard defaults.
                virtualCardsList.add(card)
            }
        }
    }

}
