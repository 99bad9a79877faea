/*
 * Subclasses parse an incoming link in handleRedirection and store the result with setRedirection
 * or redirectWrongType. Both write into the shared DeepLinkManager singleton, which a later
 * navigation step reads.
 */
package app.navigation

import deeplink.DeepLinkManager

abstract class DeepLinkRedirection {
    /** Records the redirection named [redirection] with the link's [params]. */
    abstract fun handleRedirection(redirection: String?, params: List<String>)

    /**
     * The name comes from the type already stored in the manager, not from an argument, so
     * setRedirection must store the type first. Types without a branch here, such as WRONG_TYPE or
     * DETAIL, produce only the "dl_" prefix.
     */
    private fun buildDeepLinkName(): String {
        val redirectionName = when (DeepLinkManager.getRedirectionType()) {
            DeepLinkManager.RedirectionType.OPEN -> "open"
            DeepLinkManager.RedirectionType.MARKETPLACE -> "marketplace"
            DeepLinkManager.RedirectionType.INVITE_FRIENDS -> "invite_friends"
            DeepLinkManager.RedirectionType.HELP -> "help"
            DeepLinkManager.RedirectionType.TOPUP -> "topup"
            DeepLinkManager.RedirectionType.REQUEST_MONEY -> "request_money"
            DeepLinkManager.RedirectionType.DELETE -> "delete_account"
            DeepLinkManager.RedirectionType.BETA_PREMIUM -> "bugreport_beta_chat"
            DeepLinkManager.RedirectionType.CARDS_CREATE -> "cards_create"
            DeepLinkManager.RedirectionType.CARDS -> "cards"
            DeepLinkManager.RedirectionType.MORE_MARKETPLACE -> "more_marketplace"
            DeepLinkManager.RedirectionType.CARD_PROCESS -> "card_process"
            DeepLinkManager.RedirectionType.REPLACE_CARD -> "replace_card"
            DeepLinkManager.RedirectionType.SEND_MONEY -> "send_money"
            DeepLinkManager.RedirectionType.ACTIVATE_CARD -> "activate_card"
            DeepLinkManager.RedirectionType.BETA_REQUEST_PREMIUM_CARD -> "beta_request_premium_card"
            DeepLinkManager.RedirectionType.BETA_REQUEST_SUPPORT_PREMIUM_CARD -> "beta_request_support_premium_card"
            DeepLinkManager.RedirectionType.BETA_ACTIVATE_PREMIUM_CARD -> "beta_activate_premium_card"
            DeepLinkManager.RedirectionType.LOYALTY_OFFERS_LIST -> "loyalty_offers_list"
            else -> ""
        }

        // Example: CARDS maps to "cards", which gives "dl_cards".
        return "dl_$redirectionName"
    }

    /**
     * Configures the deep link manager with the given redirection and its params.
     */
    protected fun setRedirection(redirectionType: DeepLinkManager.RedirectionType, params: List<Pair<String, Any?>> = emptyList()) {
        // The order matters: setting the type before building the name makes the name match this
        // redirection and not the previous one.
        DeepLinkManager.setActive(true)
        DeepLinkManager.setRedirectionType(redirectionType)
        DeepLinkManager.setDeepLinkName(buildDeepLinkName())
        // Params are cleared before copying, so keys from an earlier link do not leak into this
        // one. If a key appears twice, the later pair overwrites the earlier one, and null values
        // are stored as given.
        DeepLinkManager.getParams().clear()
        params.forEach {
            DeepLinkManager.getParams()[it.first] = it.second
        }
    }

    protected fun redirectWrongType() {
        // With no params passed, this also empties any params still stored from an earlier link.
        setRedirection(DeepLinkManager.RedirectionType.WRONG_TYPE)
    }
}
