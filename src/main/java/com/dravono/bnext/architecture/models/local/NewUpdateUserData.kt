/*
 * Groups a user's contact details, status, profile, identity document, addresses, consent flags
 * and timestamps into one immutable value, with nested data classes for the sub-records. Instances
 * compare by field values and change only through copy.
 */
package com.dravono.bnext.architecture.models.local

/**
 * All fields are non-null, deletedAt included, and the dates stay plain strings that are not
 * parsed or checked here.
 */
data class NewUpdateUserData(
    val id: String,
    val phonePrefix: String,
    val phone: String,
    val email: String,
    val status: String,
    val profile: NewUpdateUserProfileData,
    val identity: NewUpdateUserIdentityData,
    val addresses: List<PublicApiAddressData>,
    val validations: NewUpdateUserValidationsData,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String
) {
    /**
     * Within the profile, only sourceOfFunds may be null.
     */
    data class NewUpdateUserProfileData(
        val firstName: String,
        val lastName: String,
        val secondLastName: String,
        val birthCountry: String,
        val birthCity: String,
        val nationality: String,
        val birthDate: String,
        val occupation: String,
        val businessSector: String,
        val sourceOfFunds: NewUpdateUserSourceOfFundsData?,
        val useReason: NewUpdateUserUseReasonData
    )

    /**
     * Both fields are nullable, so neither the option nor the extra text needs to be set.
     */
    data class NewUpdateUserSourceOfFundsData(
        val selectedOption: String?,
        val additionalInfo: String?
    )

    /**
     * budget is an Int with no range enforced here.
     */
    data class NewUpdateUserUseReasonData(
        val shopping: Boolean,
        val withdrawal: Boolean,
        val nationalTransfer: Boolean,
        val budget: Int
    )

    data class NewUpdateUserIdentityData(
        val documentType: String,
        val scanId: String,
        val status: String,
        val number: String,
        val expirationDate: String
    )

    data class NewUpdateUserAddressData(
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
     * Each consent is a bare Boolean.
     */
    data class NewUpdateUserValidationsData(
        val email: Boolean,
        val serviceProviderConditions: Boolean,
        val termsAndConditions: Boolean,
        val communications: Boolean,
        val dataProtectionPolicy: Boolean
    )
}
