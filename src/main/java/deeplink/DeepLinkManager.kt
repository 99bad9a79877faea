package deeplink

import com.dravono.bnext.architecture.models.local.UserData

/**
 * Holds the deep link the app was opened with until it is carried out: whether one is pending
 * (active), its redirection type, its name ("dl_<name>") and its params.
 */
object DeepLinkManager {

    enum class RedirectionType {
        OPEN, DETAIL, DELETE, DISCOUNTS, INVITE_FRIENDS, HELP, TOPUP, REQUEST_MONEY, MARKETPLACE,
        MORE_MARKETPLACE, CARD_PROCESS, REPLACE_CARD, SEND_MONEY, ACTIVATE_CARD, BETA_PREMIUM,
        BETA_REQUEST_PREMIUM_CARD, BETA_REQUEST_SUPPORT_PREMIUM_CARD, BETA_ACTIVATE_PREMIUM_CARD,
        CARDS_CREATE, CARDS, CARDS_DASHBOARD, EXTERNAL_TRANSFER, ADD_CARD, LOYALTY_OFFERS_LIST,
        LOYALTY_VIEW, LOYALTY_OFFER_DETAIL, LOYALTY_TRANSACTION_DETAIL, LOYALTY_PROGRAM_INFO,
        LOYALTY_PROGRAM_BOOST, LOYALTY_WITHDRAW, CRYPTO, MONISNAP, CRYPTO_TRANSFER, DASHBOARD_DETAILS,
        DOCUMENTATION, TOP_UP_OPTIONS, TRANSFER_OPTIONS, DETAILS_ACCOUNT_OPTIONS, PAYLEAD_TIERS_INFO,
        B3X_DASHBOARD, B3X_ROUND_UP, CREATE_ONYZE_WALLET, PAYLEAD_PRODUCT, BNEXT_CASH,
        ANNUAL_COMMISSIONS, WRONG_TYPE
    }

    private var active = false
    private var redirectionType: RedirectionType? = null
    private var deepLinkName: String? = null
    private val params: MutableMap<String, Any?> = HashMap()

    /** A deep link is waiting to be carried out. */
    @JvmStatic
    fun isEnabled(): Boolean = active

    /** The pending link has a known destination and a signed-in user to open it for. */
    @JvmStatic
    fun isReady(): Boolean =
        redirectionType != null && redirectionType != RedirectionType.WRONG_TYPE && UserData.INSTANCE.id != "-1"

    @JvmStatic
    fun setActive(active: Boolean) {
        this.active = active
    }

    @JvmStatic
    fun getRedirectionType(): RedirectionType? = redirectionType

    @JvmStatic
    fun setRedirectionType(redirectionType: RedirectionType?) {
        this.redirectionType = redirectionType
    }

    @JvmStatic
    fun setDeepLinkName(deepLinkName: String?) {
        this.deepLinkName = deepLinkName
    }

    @JvmStatic
    fun getParams(): MutableMap<String, Any?> = params

    /** Forgets the pending link. */
    @JvmStatic
    fun clear() {
        active = false
        redirectionType = null
        deepLinkName = null
        params.clear()
    }
}
