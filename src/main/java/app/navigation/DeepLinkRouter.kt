/*
 * Maps a deep-link redirection keyword onto a DeepLinkManager.RedirectionType by calling the
 * inherited setRedirection from one private handler per keyword. handleRedirection is the single
 * entry point: a when on the exact string picks the handler, and any keyword not listed, null
 * included, goes to redirectWrongType. Most handlers pass only the type. marketplace, monisnap,
 * sendMoney, offerDetail and loyaltyStatementDetail also pass key/value pairs taken from params,
 * and they read positions 1 and 2 only when the list is long enough.
 */
package app.navigation

import deeplink.DeepLinkManager

/**
 * Utility Class to handle redirections form Deep Links
 */
class DeepLinkRouter : DeepLinkRedirection() {

    /**
     * Selected by the annual_commissions keyword.
     */
    private fun telraDor() {
        setRedirection(DeepLinkManager.RedirectionType.ANNUAL_COMMISSIONS)
    }

    private fun createOnyzeWallet() {
        setRedirection(DeepLinkManager.RedirectionType.CREATE_ONYZE_WALLET)
    }

    private fun cardProcess() {
        setRedirection(DeepLinkManager.RedirectionType.CARD_PROCESS)
    }

    private fun moreMarketplace() {
        setRedirection(DeepLinkManager.RedirectionType.MORE_MARKETPLACE)
    }

    private fun payleadTiersInfo() {
        setRedirection(DeepLinkManager.RedirectionType.PAYLEAD_TIERS_INFO)
    }

    private fun externalTransfer() {
        setRedirection(DeepLinkManager.RedirectionType.EXTERNAL_TRANSFER)
    }

    private fun addCard() {
        setRedirection(DeepLinkManager.RedirectionType.ADD_CARD)
    }

    private fun loyaltyOffersList() {
        // loyalty_offers_list opens the list, while a single offer needs the offerdetail keyword
        // plus an id.
        setRedirection(DeepLinkManager.RedirectionType.LOYALTY_OFFERS_LIST)
    }

    private fun transferOptions() {
        setRedirection(DeepLinkManager.RedirectionType.TRANSFER_OPTIONS)
    }

    private fun dashboardDetails() {
        setRedirection(DeepLinkManager.RedirectionType.DASHBOARD_DETAILS)
    }

    private fun deleteAccount() {
        // The delete_account keyword maps to the DELETE type.
        setRedirection(DeepLinkManager.RedirectionType.DELETE)
    }

    private fun bnextCash(params: List<String>) {
        setRedirection(DeepLinkManager.RedirectionType.BNEXT_CASH)
    }

    private fun loyaltyProgramInfo() {
        setRedirection(DeepLinkManager.RedirectionType.LOYALTY_PROGRAM_INFO)
    }

    private fun cardsDashboard() {
        setRedirection(DeepLinkManager.RedirectionType.CARDS_DASHBOARD)
    }

    private fun monisnap(params: List<String>) {
        // The whole params list, not a single entry, is stored as the value under the redirect-URL
        // key, so the receiver gets every entry.
        setRedirection(
            DeepLinkManager.RedirectionType.MONISNAP,
            mutableListOf<Pair<String, Any>>("REDIRECTION_PARAMS_MONISNAP_REDIRECT_URL" to params)
        )
    }

    private fun betaActivatePremiumCard() {
        setRedirection(DeepLinkManager.RedirectionType.BETA_ACTIVATE_PREMIUM_CARD)
    }

    private fun b3xRoundUp() {
        // Selected by the round_up keyword.
        setRedirection(DeepLinkManager.RedirectionType.B3X_ROUND_UP)
    }

    private fun b3xDashboard() {
        // Selected by the b3x keyword.
        setRedirection(DeepLinkManager.RedirectionType.B3X_DASHBOARD)
    }

    private fun help() {
        setRedirection(DeepLinkManager.RedirectionType.HELP)
    }

    private fun open() {
        setRedirection(DeepLinkManager.RedirectionType.OPEN)
    }

    private fun cards() {
        // The cards keyword is separate from cards_dashboard and cards_create, each of which maps
        // to its own type.
        setRedirection(DeepLinkManager.RedirectionType.CARDS)
    }

    private fun crypto() {
        // Selected by the onyze keyword, which maps to the CRYPTO type.
        setRedirection(DeepLinkManager.RedirectionType.CRYPTO)
    }

    private fun topUp() {
        // Selected by topup, while top_up_options goes to the separate TOP_UP_OPTIONS handler.
        setRedirection(DeepLinkManager.RedirectionType.TOPUP)
    }

    private fun marketplace(params: List<String>) {
        // Type and value are both required. With exactly two entries, params[1] is ignored and the
        // plain MARKETPLACE redirection is used. For [x, offers, 42] it passes type offers and
        // value 42.
        if (params.size > 2) {
            setRedirection(
                DeepLinkManager.RedirectionType.MARKETPLACE,
                mutableListOf<Pair<String, Any>>(
                    "REDIRECTION_PARAMS_MARKETPLACE_TYPE" to params[1],
                    "REDIRECTION_PARAMS_MARKETPLACE_VALUE" to params[2]
                )
            )
        } else
            setRedirection(DeepLinkManager.RedirectionType.MARKETPLACE)
    }

    private fun loyaltyView() {
        setRedirection(DeepLinkManager.RedirectionType.LOYALTY_VIEW)
    }

    private fun cardsCreate() {
        setRedirection(DeepLinkManager.RedirectionType.CARDS_CREATE)
    }

    private fun betaPremium() {
        // Selected by the bugreport_beta_chat keyword.
        setRedirection(DeepLinkManager.RedirectionType.BETA_PREMIUM)
    }

    private fun replaceCard() {
        setRedirection(DeepLinkManager.RedirectionType.REPLACE_CARD)
    }

    private fun topUpOptions() {
        setRedirection(DeepLinkManager.RedirectionType.TOP_UP_OPTIONS)
    }

    private fun betaRequestSupportPremiumCard() {
        setRedirection(DeepLinkManager.RedirectionType.BETA_REQUEST_SUPPORT_PREMIUM_CARD)
    }

    private fun detailsAccountOptions() {
        setRedirection(DeepLinkManager.RedirectionType.DETAILS_ACCOUNT_OPTIONS)
    }

    private fun sendMoney(params: List<String>) {
        // A campaign at index 1 is attached only when present. [x, summer] passes campaign summer,
        // while a one-entry list redirects without parameters.
        if (params.size > 1) {
            setRedirection(
                DeepLinkManager.RedirectionType.SEND_MONEY,
                mutableListOf<Pair<String, Any>>("REDIRECTION_PARAMS_SEND_MONEY_CAMPAIGN" to params[1])
            )
        } else
            setRedirection(DeepLinkManager.RedirectionType.SEND_MONEY)
    }

    /**
     * Reads index 1; with fewer than two entries it falls back to redirectWrongType.
     */
    private fun offerDetail(params: List<String>) {
        // Unlike marketplace and sendMoney, a missing id makes the link invalid instead of
        // producing a plain redirection.
        if (params.size < 2) {
            redirectWrongType()
            return
        }
        // The id is passed on as the raw string, with no format check here.
        val pairs = mutableListOf<Pair<String, Any>>(
            "REDIRECTION_PARAM_LOYALTY_OFFER_DETAIL" to params[1]
        )
        setRedirection(DeepLinkManager.RedirectionType.LOYALTY_OFFER_DETAIL, pairs)
    }

    /**
     * Like offerDetail, expects the transaction id at index 1 and falls back to redirectWrongType
     * when params has fewer than two entries.
     */
    private fun loyaltyStatementDetail(params: List<String>) {
        if (params.size < 2) {
            redirectWrongType()
            return
        }
        // Uses a key distinct from the one offerDetail sets.
        val pairs = mutableListOf<Pair<String, Any>>(
            "REDIRECTION_PARAM_LOYALTY_TRANSACTION_DETAIL" to params[1]
        )
        setRedirection(DeepLinkManager.RedirectionType.LOYALTY_TRANSACTION_DETAIL, pairs)
    }

    private fun loyaltyBoostInfo() {
        // Selected by loyalty_boost_info, which maps to LOYALTY_PROGRAM_BOOST.
        setRedirection(DeepLinkManager.RedirectionType.LOYALTY_PROGRAM_BOOST)
    }

    private fun loyaltyWithdraw() {
        setRedirection(DeepLinkManager.RedirectionType.LOYALTY_WITHDRAW)
    }

    private fun inviteFriends() {
        setRedirection(DeepLinkManager.RedirectionType.INVITE_FRIENDS)
    }

    private fun documentation() {
        setRedirection(DeepLinkManager.RedirectionType.DOCUMENTATION)
    }

    private fun activateCard() {
        setRedirection(DeepLinkManager.RedirectionType.ACTIVATE_CARD)
    }

    private fun requestMoney() {
        setRedirection(DeepLinkManager.RedirectionType.REQUEST_MONEY)
    }


    override fun handleRedirection(
        redirection: String?,
        params: List<String>
    ) {
        // Matching is exact and case-sensitive on the whole string, so Help or a keyword with
        // trailing spaces falls through to redirectWrongType. params is forwarded only to the
        // handlers that read it.
        when (redirection) {
            "annual_commissions" -> telraDor()
            "create_onyze_wallet" -> createOnyzeWallet()
            "card_process" -> cardProcess()
            "more_marketplace" -> moreMarketplace()
            "paylead_tiers_info" -> payleadTiersInfo()
            "external_transfer" -> externalTransfer()
            "add_card" -> addCard()
            "loyalty_offers_list" -> loyaltyOffersList()
            "transfer_options" -> transferOptions()
            "dashboard_details" -> dashboardDetails()
            "delete_account" -> deleteAccount()
            "bnext_cash" -> bnextCash(params)
            "loyalty_program_info" -> loyaltyProgramInfo()
            "cards_dashboard" -> cardsDashboard()
            "monisnap" -> monisnap(params)
            "beta_activate_premium_card" -> betaActivatePremiumCard()
            "round_up" -> b3xRoundUp()
            "b3x" -> b3xDashboard()
            "help" -> help()
            "open" -> open()
            "cards" -> cards()
            "onyze" -> crypto()
            "topup" -> topUp()
            "marketplace" -> marketplace(params)
            "loyalty_view" -> loyaltyView()
            "cards_create" -> cardsCreate()
            "bugreport_beta_chat" -> betaPremium()
            "replace_card" -> replaceCard()
            "top_up_options" -> topUpOptions()
            "beta_request_support_premium_card" -> betaRequestSupportPremiumCard()
            "details_account_options" -> detailsAccountOptions()
            "send_money" -> sendMoney(params)
            "offerdetail" -> offerDetail(params)
            "loyalty_statement_detail" -> loyaltyStatementDetail(params)
            "loyalty_boost_info" -> loyaltyBoostInfo()
            "loyalty_withdraw" -> loyaltyWithdraw()
            "invite_friends" -> inviteFriends()
            "documentation" -> documentation()
            "activate_card" -> activateCard()
            "request_money" -> requestMoney()
            else -> redirectWrongType()
        }
    }
}
