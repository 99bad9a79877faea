/*
 * Holds the choices made during a card order (source, card, card type, address, shipping method)
 * as mutable state, and derives yes/no flags from them. Nothing is cached, so each flag reflects
 * the latest assignments when read.
 */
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
    val isFreeOrder get() = isCardAmountZero && isShippingFree

    val isVirtualCard get() = cardType == "CARD_TYPE_EXTRA_TAG_VIRTUAL_VALUE"

    val isPhysicalCard get() = cardType == "CARD_TYPE_EXTRA_TAG_PHYSICAL_VALUE"

    val isCardAmountZero get() = (card?.amount ?: 0.0) == 0.0

    val isShippingFree get() = (shippingMethod?.price?.amount ?: 0.0) == 0.0

    val isFromOnboarding get() = source == "ONBOARDING_EXTRA_VALUE"

    val isFromCards get() = source == "CARDS_EXTRA_VALUE"
}
