/*
 * One shared object holds app-wide resource values: links, amount limits, prices, shipping and
 * top-up details, and card caps. Every property is a mutable var, so any code can overwrite these
 * defaults at run time, and all readers then see the new value.
 */
package com.dravono.bnext.architecture.models.local

object ResourcesData {
    /**
     * Starts null and has no default, so readers must handle null until something assigns it.
     */
    var b3xLogoUrl: String? = null
    var bnextProviderTermsUrl: String? = null
    /**
     * These amounts start at zero, so a limit read before assignment is 0.0.
     */
    var initialTopupAmount: Double = 0.0
    var maximumBpayRequestAmount: Double = 0.0
    var minimumBpayRequestAmount: Double = 0.0
    var minimumBalanceForShippingAmount: Double = 0.0
    /**
     * With the defaults, five transfers at the per-transfer maximum reach the monthly maximum of
     * 5000.0.
     */
    var maximumAmountPerTransfer: Double = 1000.0
    var maximumTransferAmountPerMonth: Double = 5000.0
    @JvmField
    var bnextPolicyUrl: String = "http://www.appbank.example/ayuda/politica-de-buen-cliente.php"
    var bnextPrivacyUrl: String = "https://appbank.example/legal/pp"
    var bnextTermsUrl: String = "https://appbank.example/legal/tcs-cuenta.php"
    var bnextFeesUrl: String = "https://appbank.example/comisiones-devueltas"
    var bnextTermsRegistrationUrl: String = "https://appbank.example/legal/tcs-cuenta-reg.php"
    /**
     * Nullable like the logo URL, but it starts with a value rather than null.
     */
    var bnextCommunityUrl: String? = "http://comunidad.appbank.example"
    var bnextCommunityUrlForPremiumUsers: String = "https://comunidad.appbank.example/c/bethefirst/l/top"
    var bnextPaymentProviderUrl: String = "http://www.appbank.example/legal/ES/tcs-provider.php"
    var bnextTermsConditionsAccountUrl: String = "http://www.appbank.example/legal/ES/tcs-account.php"
    var bnextGoodClientUrl: String = "http://www.appbank.example/ayuda/politica-de-buen-cliente.php"
    var bnextTermsConditionsPlatformUrl: String = "http://www.appbank.example/legal/ES/tcs-platform.php"
    var bnextTermsConditionsAccountPlatformUrl: String = "http://www.appbank.example/legal/ES/tcs-account-platform.php"
    var bnextPrivacyPolicyUrl: String = "http://www.appbank.example/legal/ES/politica-privacidad.php"
    var bnextPrivacyPolicyUrlEsMc: String = "https://appbank.example/legal/pp"
    var bnextMigrationCashContractExample: String = "https://appbank.example/public/legal/peticion-migracion/?header=0&footer=0"
    var bnextTermsConditionsAccountUrlEsMC: String = "https://appbank.example/legal/tc/?header=0&footer=0"
    var bnextTermsAndConditionsUrl: String = "https://appbank.example/cuenta/condiciones/?header=0&footer=0&show_back"
    /**
     * Shipping time and provider are plain display strings, not parsed values.
     */
    var shipmentTime: String = "24/48h laborables"
    var shipmentProvider: String = "Nacex"
    /**
     * With the defaults, twelve monthly payments total 118.8, against a yearly price of 99.0.
     */
    var rewardsMonthlyPrice: Double = 9.9
    var rewardsYearlyPrice: Double = 99.0
    /**
     * These top-up bank-transfer details are plain strings, shown as they are stored.
     */
    var topupDestinationBank: String = "BANCO DE SABADELL, S.A."
    var topupAccountNumber: String = "ES00 0000 0000 0000 0000 0000"
    var topupAccountSwift: String = "BSABESBBXXX"
    var topupBenef: String = "AppBank"
    var topupAddress: String = "Calle Ejemplo, 1, 00000 Ciudad"
    /**
     * Card caps are counts; standard users have only a virtual-card limit here.
     */
    var premiumMaxPhysicalCards: Int = 4
    var premiumMaxVirtualCards: Int = 8
    var standardMaxVirtualCards: Int = 1
    var bnextPayleadTermsAndConditionsUrl: String = "https://appbank.example/legal/tc-recompensas?header=0&footer=0"
    var bnextPayleadPrivacyUrl: String = "https://appbank.example/legal/pp-recompensas/?header=0&footer=0"
    var bnextBlogUrl: String = "https://appbank.example/blog/"
    var bnextTwitterUrl: String = "https://twitter.com/appbank"
    var bnextInstagramUrl: String = "https://www.instagram.com/appbank/"
    var bnextFacebookUrl: String = "https://www.facebook.com/appbank/"
}
