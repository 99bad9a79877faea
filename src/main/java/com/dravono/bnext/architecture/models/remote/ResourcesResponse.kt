/*
 * Applies the app's resource settings (limits, shipping details, legal and social links, rewards
 * prices, virtual card allowance and top-up bank details) to the shared ResourcesData object. It
 * is filled from a JSON resources payload whose sections map onto the nested model classes.
 * populateResourceData then copies each value into ResourcesData. Values the payload lacks are
 * taken first from the same model parsed out of the bundled raw resource default_resources, and
 * for many fields then from a hard-coded literal. The method reads only this instance's fields and
 * writes ResourcesData, so it should run after deserialization has filled this object.
 */
package com.dravono.bnext.architecture.models.remote

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ResourcesData
import util.RawResourceReader
import java.io.IOException

/**
 * Each section property stays null when its JSON key is absent, and that null is what makes
 * populateResourceData switch to the bundled defaults for the whole section.
 */
class ResourcesResponse : BaseErrorResponse() {
    @SerializedName("urls")
    var urls: ResourcesResponseUrls? = null
    @SerializedName("shipping")
    var shipping: ResourcesResponseShipping? = null
    @SerializedName("bnext")
    var bnext: ResourcesResponseBnext? = null
    @SerializedName("rewards")
    var rewards: ResourcesResponseRewards? = null
    @SerializedName("standard")
    var standard: ResourcesResponseStandard? = null
    @SerializedName("transfers")
    var transfers: ResourcesResponseTransfers? = null

    /**
     * IOException is declared so Java callers are made to handle failures while reading the
     * bundled raw resource before any ResourcesData field is written.
     */
    @Throws(IOException::class)
    fun populateResourceData(context: Context) {
        // The same class is reused to parse the packaged defaults, so the bundled JSON must follow
        // the exact key layout given by the annotations below.
        val localResources: ResourcesResponse = Gson().fromJson(
            RawResourceReader.readText(context, R.raw.default_resources),
            ResourcesResponse::class.java
        )

        // The assignments run in order inside apply, so a NullPointerException from a required
        // default section part-way leaves the earlier ResourcesData fields updated and the later
        // ones untouched.
        ResourcesData.apply {
            // The amounts are non-null Doubles, so the elvis falls back only when the whole remote
            // bnext section is null; a present section missing one key still yields 0.0. The
            // bundled defaults must contain a bnext section or the !! throws.
            minimumBpayRequestAmount = bnext?.minimumAmountBpay ?: localResources.bnext!!.minimumAmountBpay
            maximumBpayRequestAmount = bnext?.maximumAmountBpay ?: localResources.bnext!!.maximumAmountBpay
            maximumAmountPerTransfer = bnext?.maximumAmountPerTransfer ?: localResources.bnext!!.maximumAmountPerTransfer
            maximumTransferAmountPerMonth = bnext?.maximumTransferAmountPerMonth ?: localResources.bnext!!.maximumTransferAmountPerMonth
            initialTopupAmount = bnext?.initialAmount ?: localResources.bnext!!.initialAmount

            // Same rule as the bnext amounts: only a missing shipping section uses the default,
            // and that default section is required.
            minimumBalanceForShippingAmount = shipping?.minimumTopupDefaultShipmentAmount ?: localResources.shipping!!.minimumTopupDefaultShipmentAmount
            // Three-step chain: remote value, then the bundled value, then the literal, so
            // shipment time and provider always end up non-null even if both JSON sources omit
            // them.
            shipmentTime = shipping?.shipmentTime ?: localResources.shipping?.shipmentTime ?: "24/48h laborables"
            shipmentProvider = shipping?.shipmentProvider ?: localResources.shipping?.shipmentProvider ?: "Nacex"

            // Every URL in this block up to the payment terms follows the three-step chain. For
            // example, if the remote urls section exists but lacks BNEXT_POLICY_URL, the bundled
            // value is used, and the literal only when that is missing too.
            bnextPolicyUrl = urls?.bnextPolicyUrl ?: localResources.urls?.bnextPolicyUrl ?: "http://www.cardapp.example/ayuda/politica-de-buen-cliente.php"
            bnextPrivacyUrl = urls?.bnextPrivacyUrl ?: localResources.urls?.bnextPrivacyUrl ?: "https://cardapp.example/legal/pp"
            bnextTermsUrl = urls?.bnextTermsUrl ?: localResources.urls?.bnextTermsUrl ?: "https://cardapp.example/legal/tcs-cuenta-cardapp.php"
            bnextFeesUrl = urls?.bnextFeesUrl ?: localResources.urls?.bnextFeesUrl ?: "https://cardapp.example/comisiones-devueltas"
            bnextTermsRegistrationUrl = urls?.bnextTermsRegistrationUrl ?: localResources.urls?.bnextTermsRegistrationUrl ?: "https://cardapp.example/legal/tcs-cuenta-cardapp-reg.php"
            // Unlike its neighbours there is no literal fallback here, and the bundled defaults
            // must contain a urls section or the !! throws.
            bnextCommunityUrl = urls?.bnextCommunityUrl ?: localResources.urls!!.bnextCommunityUrl
            bnextPaymentProviderUrl = urls?.bnextPaymentProviderUrl ?: localResources.urls?.bnextPaymentProviderUrl ?: "http://www.cardapp.example/legal/ES/tcs-provider.php"
            bnextTermsConditionsAccountUrl = urls?.bnextTermsConditionsAccountUrl ?: localResources.urls?.bnextTermsConditionsAccountUrl ?: "http://www.cardapp.example/legal/ES/tcs-account.php"
            bnextGoodClientUrl = urls?.bnextGoodClientUrl ?: localResources.urls?.bnextGoodClientUrl ?: "http://www.cardapp.example/ayuda/politica-de-buen-cliente.php"
            bnextTermsConditionsPlatformUrl = urls?.bnextTermsConditionsPlatformUrl ?: localResources.urls?.bnextTermsConditionsPlatformUrl ?: "http://www.cardapp.example/legal/ES/tcs-platform.php"
            bnextTermsConditionsAccountPlatformUrl = urls?.bnextTermsConditionsAccountPlatformUrl ?: localResources.urls?.bnextTermsConditionsAccountPlatformUrl ?: "http://www.cardapp.example/legal/ES/tcs-account-platform.php"
            bnextPrivacyPolicyUrl = urls?.bnextPrivacyPolicyUrl ?: localResources.urls?.bnextPrivacyPolicyUrl ?: "http://www.cardapp.example/legal/ES/politica-privacidad.php"
            bnextPrivacyPolicyUrlEsMc = urls?.bnextPrivacyPolicyUrlEsMc ?: localResources.urls?.bnextPrivacyPolicyUrlEsMc ?: "https://cardapp.example/legal/pp"
            bnextMigrationCashContractExample = urls?.bnextMigrationCashContractExample ?: localResources.urls?.bnextMigrationCashContractExample ?: "https://cardapp.example/public/legal/peticion-migracion/?header=0&footer=0"
            bnextTermsConditionsAccountUrlEsMC = urls?.bnextTermsConditionsAccountUrlEsMC ?: localResources.urls?.bnextTermsConditionsAccountUrlEsMC ?: "https://cardapp.example/legal/tc/?header=0&footer=0"
            // From here on the bundled defaults are skipped: each link goes straight from the
            // remote value to its literal.
            bnextTermsAndConditionsUrl = urls?.bnextTermsAndConditionsUrl ?: "https://cardapp.example/cuenta/condiciones/?header=0&footer=0&show_back"
            // No fallback at all, so the logo URL is null whenever the remote payload lacks it or
            // has no urls section.
            b3xLogoUrl = urls?.b3xLogo
            bnextPayleadTermsAndConditionsUrl = urls?.bnextPayleadTermsAndConditionsUrl ?: "https://cardapp.example/legal/tc-recompensas?header=0&footer=0"
            bnextPayleadPrivacyUrl = urls?.bnextPayleadPrivacyUrl ?: "https://cardapp.example/legal/pp-recompensas/?header=0&footer=0"
            bnextBlogUrl = urls?.bnextBlogUrl ?: "https://cardapp.example/blog/"
            bnextTwitterUrl = urls?.bnextTwitterUrl ?: "https://twitter.com/yourcardapp"
            bnextInstagramUrl = urls?.bnextInstagramUrl ?: "https://www.instagram.com/yourcardapp/"
            bnextFacebookUrl = urls?.bnextFacebookUrl ?: "https://www.facebook.com/yourcardapp/"

            // Prices fall back only when the whole rewards section is absent, and the bundled
            // defaults must then contain one.
            rewardsMonthlyPrice = rewards?.monthlyPrice ?: (localResources.rewards!!.monthlyPrice)
            rewardsYearlyPrice = rewards?.yearlyPrice ?: (localResources.rewards!!.yearlyPrice)

            // Falls back when either standard or its max_cards object is null. For example, remote
            // {"standard":{"max_cards":{"free_virtual":3}}} gives 3, while {"standard":{}} takes
            // the bundled free_virtual value instead.
            standardMaxVirtualCards = if (standard?.maxCards != null) standard!!.maxCards!!.virtual else (localResources.standard!!.maxCards!!.virtual)

            // Top-up transfer details use the three-step chain, so a missing transfers section in
            // both JSON sources still leaves every field non-null.
            topupDestinationBank = transfers?.pecuniaBank ?: (localResources.transfers?.pecuniaBank ?: "BANCO DE SABADELL, S.A.")
            topupAccountNumber = transfers?.pecuniaIban ?: localResources.transfers?.pecuniaIban ?: "ES00 0000 0000 0000 0000 0000"
            topupAccountSwift = transfers?.pecuniaSwift ?: localResources.transfers?.pecuniaSwift ?: "BSABESBBXXX"
            topupBenef = transfers?.pecuniaBenef ?: localResources.transfers?.pecuniaBenef ?: "CardApp"
            topupAddress = transfers?.pecuniaAddress ?: localResources.transfers?.pecuniaAddress ?: "Calle Ejemplo, 1, 00000 Ciudad"
        }
    }

    // region models
    inner class ResourcesResponseUrls {
        /**
         * Each property maps the upper-case JSON key in its annotation; the Kotlin names do not
         * match the keys one-to-one, so change the annotation, not the property name, when the
         * payload changes.
         */
        @SerializedName("BNEXT_PRIVACY_URL")
        var bnextPrivacyUrl: String? = null
        @SerializedName("BNEXT_TERMS_URL")
        var bnextTermsUrl: String? = null
        @SerializedName("BNEXT_FEES_URL")
        var bnextFeesUrl: String? = null
        @SerializedName("BNEXT_TERMS_URL_REGISTRATION")
        var bnextTermsRegistrationUrl: String? = null
        @SerializedName("BNEXT_COMMUNITY_URL")
        var bnextCommunityUrl: String? = null
        @SerializedName("BNEXT_PROVIDERACCOUNT_URL_ES")
        var bnextPaymentProviderUrl: String? = null
        @SerializedName("BNEXT_TCSACCOUNT_URL_ES")
        var bnextTermsConditionsAccountUrl: String? = null
        @SerializedName("BNEXT_PBC_POLICY_URL_ES")
        var bnextGoodClientUrl: String? = null
        @SerializedName("BNEXT_TCSPLATFORM_URL_ES")
        var bnextTermsConditionsPlatformUrl: String? = null
        @SerializedName("BNEXT_POLICY_URL")
        var bnextPolicyUrl: String? = null
        @SerializedName("BNEXT_TCSACCOUNTPLATFORM_URL_ES")
        var bnextTermsConditionsAccountPlatformUrl: String? = null
        @SerializedName("BNEXT_PRIVACY_URL_ES")
        var bnextPrivacyPolicyUrl: String? = null
        @SerializedName("BNEXT_PRIVACY_URL_ES_MC")
        var bnextPrivacyPolicyUrlEsMc: String? = null
        @SerializedName("BNEXT_MIGRATION_CASH_CONTRACT_EXAMPLE")
        var bnextMigrationCashContractExample: String? = null
        @SerializedName("BNEXT_TCSACCOUNT_URL_ES_MC")
        var bnextTermsConditionsAccountUrlEsMC: String? = null
        @SerializedName("BNEXT_TERMS_AND_CONDITIONS_URL")
        var bnextTermsAndConditionsUrl: String? = null
        @SerializedName("B3X_LOGO")
        var b3xLogo: String? = null
        @SerializedName("BNEXT_TCSACCOUNT_URL_ES_PAYLEAD")
        var bnextPayleadTermsAndConditionsUrl: String? = null
        @SerializedName("BNEXT_PRIVACY_URL_ES_PAYLEAD")
        var bnextPayleadPrivacyUrl: String? = null
        @SerializedName("BNEXT_BLOG_URL")
        var bnextBlogUrl: String? = null
        @SerializedName("BNEXT_TWITTER_URL")
        var bnextTwitterUrl: String? = null
        @SerializedName("BNEXT_INSTAGRAM_URL")
        var bnextInstagramUrl: String? = null
        @SerializedName("BNEXT_FACEBOOK_URL")
        var bnextFacebookUrl: String? = null
    }

    /**
     * Shipping section; the time and provider strings may be null, while the amount is a primitive
     * that stays 0.0 when its key is missing.
     */
    inner class ResourcesResponseShipping {
        @SerializedName("shipment_time")
        var shipmentTime: String? = null
        @SerializedName("shipment_provider")
        var shipmentProvider: String? = null
        /**
         * Non-null, so a present shipping section without this key gives 0.0 rather than the
         * bundled value.
         */
        @SerializedName("minimum_topup_default_shipment_amount")
        var minimumTopupDefaultShipmentAmount: Double = 0.toDouble()
    }

    /**
     * Transfer and top-up limits; every amount here is non-null and defaults to 0.0 when its key
     * is absent.
     */
    inner class ResourcesResponseBnext {
        @SerializedName("minimum_amount_bpay")
        var minimumAmountBpay: Double = 0.toDouble()
        @SerializedName("maximum_amount_bpay")
        var maximumAmountBpay: Double = 0.toDouble()
        @SerializedName("transfers_max_amount_per_transfer")
        var maximumAmountPerTransfer: Double = 0.toDouble()
        @SerializedName("transfers_max_amount_per_month")
        var maximumTransferAmountPerMonth: Double = 0.toDouble()
        @SerializedName("initial_amount")
        var initialAmount: Double = 0.toDouble()
        /**
         * Parsed but not copied by populateResourceData.
         */
        @SerializedName("topup_url")
        var topupUrl: String? = null
    }

    /**
     * Subscription prices, both read by populateResourceData and both 0.0 when their key is
     * missing in a present section.
     */
    inner class ResourcesResponseRewards {
        @SerializedName("monthly_price")
        var monthlyPrice: Double = 0.toDouble()
        @SerializedName("yearly_price")
        var yearlyPrice: Double = 0.toDouble()
    }

    /**
     * max_cards is nullable on its own, which is why the card allowance checks it separately from
     * the standard section.
     */
    inner class ResourcesResponseStandard {
        @SerializedName("max_cards")
        var maxCards : ResourcesResponseStandardMaxCards? = null

        /**
         * The JSON key free_virtual maps to virtual, which stays 0 when the key is missing from a
         * present max_cards object.
         */
        inner class ResourcesResponseStandardMaxCards {
            @SerializedName("free_virtual")
            var virtual: Int = 0
        }
    }

    /**
     * Bank details for top-up transfers; every field is nullable, and populateResourceData
     * resolves each one separately through the bundled defaults and then a literal.
     */
    inner class ResourcesResponseTransfers {
        @SerializedName("pecunia_bank")
        var pecuniaBank: String? = null
        @SerializedName("pecunia_iban")
        var pecuniaIban: String? = null
        @SerializedName("pecunia_swift")
        var pecuniaSwift: String? = null
        @SerializedName("pecunia_benef")
        var pecuniaBenef: String? = null
        @SerializedName("pecunia_address")
        var pecuniaAddress: String? = null
    }
    // endregion models
}
