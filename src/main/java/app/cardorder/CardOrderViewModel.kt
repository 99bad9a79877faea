package app.cardorder

import androidx.lifecycle.ViewModel

import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.architecture.models.local.NewCardShippingMethodsData
import com.dravono.bnext.architecture.models.local.PublicApiAddressData

class CardOrderViewModel : ViewModel() {

    // Variables
    var source = ""
    var card: AvailableCardsData.CardData? = null
    var cardType: String = ""
    var address: PublicApiAddressData? = null
    var shippingMethod: NewCardShippingMethodsData.NewCardShippingMethod? = null


    // Functions
    fun isFreeOrder() = isCardAmountZero() && isShippingFree()

    fun isVirtualCard() = cardType == "CARD_TYPE_EXTRA_TAG_VIRTUAL_VALUE"

    fun isPhysicalCard() = cardType == "CARD_TYPE_EXTRA_TAG_PHYSICAL_VALUE"

    /**
     * A missing card counts as a zero amount, so an order with no card selected reads as free on
     * this side.
     */
    fun isCardAmountZero() = (card?.amount ?: 0.0) == 0.0

    /**
     * A missing shipping method or a method without a price counts as free shipping.
     */
    fun isShippingFree() = (shippingMethod?.price?.amount ?: 0.0) == 0.0

    fun isFromOnboarding() = source == "ONBOARDING_EXTRA_VALUE"

    fun isFromCards() = source == "CARDS_EXTRA_VALUE"
}
