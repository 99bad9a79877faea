/*
 * Holds one user's record as mutable fields, defaulting to empty strings and an empty list, with
 * nested nullable sections for validations, profile, identity and a third-party agreement. The
 * nested types are immutable data classes, so two instances with equal fields are equal. The outer
 * class is not a data class, so it compares by identity.
 */
package com.dravono.bnext.architecture.models.local

class NewGetUserData {
    var id: String = ""
    var phone: String = ""
    var email: String = ""
    var status: String = ""
    var origin: String = ""
    /**
     * Null means the section is absent, so readers must null-check before using its flags.
     */
    var validations: NewGetUserValidationsData? = null
    var profile: NewGetUserProfileData? = null
    /**
     * Defaults to an empty list rather than null, so a user with no addresses can be iterated
     * directly.
     */
    var addresses: List<NewGetUserAddressData> = listOf()
    var identity: NewGetUserIdentityData? = null
    var thirdPartyAgreement: NewGetUserThirdPartyAgreementData? = null
    var phonePrefix: String = ""

    data class NewGetUserValidationsData(
        val email: Boolean,
        val termsAndConditions: Boolean,
        val communications: Boolean,
        val dataProtectionPolicy: Boolean
    )

    /**
     * Only firstName and sourceOfFunds are non-null; every other profile field may be null.
     */
    data class NewGetUserProfileData(
        val firstName: String,
        val lastName: String?,
        val secondLastName: String?,
        val birthCountry: String?,
        val birthCity: String?,
        val nationality: String?,
        val birthDate: String?,
        val occupation: String?,
        val businessSector: String?,
        val sourceOfFunds: NewGetUserSourceOfFundsData,
        val useReason: NewGetUserUseReasonData?
    )

    data class NewGetUserSourceOfFundsData(
        val selectedOption: String,
        val additionalInfo: String
    )

    data class NewGetUserUseReasonData(
        val shopping: Boolean,
        val withdrawal: Boolean,
        val nationalTransfer: Boolean,
        val budget: Int
    )

    data class NewGetUserAddressData(
        val addressType: String,
        val line1: String,
        val line2: String,
        val line3: String,
        val line4: String,
        val city: String,
        val locality: String,
        val postalCode: String,
        val state: String,
        val country: String
    )

    /**
     * documentType and expirationDate are required, while scanId, status and number may be null.
     */
    data class NewGetUserIdentityData(
        val documentType: String,
        val scanId: String?,
        val status: String?,
        val number: String?,
        val expirationDate: String
    )

    data class NewGetUserThirdPartyAgreementData(
        val id: String,
        val status: String,
        val providerUrl: String
    )
}
