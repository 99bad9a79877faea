/*
 * Collects the state of a multi-step card request: request type, replacement reason, delivery and
 * address details, charges and premium prices. Most fields are plain public properties. Several
 * have private setters and are read-only outside this class, while the name, house number and
 * apartment can only be set through methods.
 */
package com.dravono.bnext.architecture.viewmodels

import androidx.lifecycle.ViewModel
import app.config.FormConstants
import com.dravono.bnext.architecture.models.local.NewCardShippingMethodsData
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.architecture.models.remote.CardReplacementReasonResponse
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.velbevio.VelbeVioNavHostActivity

class VelbeVioViewModel : ViewModel() {
    /**
     * Defaults to NEW_CARD until a caller assigns another type.
     */
    var requestType: VelbeVioNavHostActivity.RequestType = VelbeVioNavHostActivity.RequestType.NEW_CARD

    var cardNumber: String? = null
    var replacementReason: CardReplacementReasonResponse? = null
        private set
    var agreed: Boolean = false

    // Write-only values: they are stored but never read back
    private var firstName: String? = null
    private var lastName: String? = null

    /**
     * This setter is the only way to change firstName from outside, since the field is private.
     */
    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
    }

    var deliveryType: FormConstants.CardType? = null

    /**
     * Amount, fee and country can be read anywhere but set only inside this class.
     */
    var amount: Double? = null
        private set
    var fee: Double? = null
        private set
    var country: String? = null
        private set

    var address: PublicApiAddressData? = null
    var city: String? = null
    var postalCode: String? = null
    /**
     * Also privately settable, so other classes can only read the chosen method.
     */
    var shippingMethod: NewCardShippingMethodsData.NewCardShippingMethod? = null
        private set

    // Write-only values: they are stored but never read back
    private var houseNumber: String? = null
    private var apartment: String? = null

    fun setHouseNumber(houseNumber: String?) {
        this.houseNumber = houseNumber
    }

    fun setApartment(apartment: String?) {
        this.apartment = apartment
    }

    var street: String? = null
    var region: String? = null

    /**
     * Both prices start null, so readers must check for null before using them.
     */
    var premiumMonthlyPrice: Double? = null
    var premiumYearlyPrice: Double? = null
}
