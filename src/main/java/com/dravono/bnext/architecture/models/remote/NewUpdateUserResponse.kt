/*
 * Models the user record returned by an update as a tree of immutable data classes, used as the
 * payload type of BasePublicAPIResponse. The top-level record nests a profile, an identity
 * document, a list of addresses and validation flags. The profile in turn nests a funding source
 * and a usage reason. Only the funding source and its fields are nullable.
 */
package com.dravono.bnext.architecture.models.remote

class NewUpdateUserResponse : BasePublicAPIResponse<NewUpdateUserResponse.NewUpdateUserResponseData>() {
    /**
     * Dates such as createdAt and deletedAt are held as plain strings, not parsed date types.
     */
    data class NewUpdateUserResponseData(
        val id: String,
        val phonePrefix: String,
        val phone: String,
        val email: String,
        val status: String,
        val origin: String,
        val profile: NewUpdateUserResponseProfileData,
        val identity: NewUpdateUserResponseIdentityData,
        val addresses: List<NewUpdateUserResponseAddressData>,
        val validations: NewUpdateUserResponseValidationsData,
        val createdAt: String,
        val updatedAt: String,
        val deletedAt: String
    )

    data class NewUpdateUserResponseProfileData(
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
     * Both fields may be null, and the profile may hold no funding source at all.
     */
    data class NewUpdateUserSourceOfFundsData(
        val selectedOption: String?,
        val additionalInfo: String?
    )

    data class NewUpdateUserUseReasonData(
        val shopping: Boolean,
        val withdrawal: Boolean,
        val nationalTransfer: Boolean,
        val budget: Int
    )

    data class NewUpdateUserResponseIdentityData(
        val documentType: String,
        val scanId: String,
        val status: String,
        val number: String,
        val expirationDate: String
    )

    /**
     * Each address has its own id and addressType, so one user can hold several addresses.
     */
    data class NewUpdateUserResponseAddressData(
        val id: String,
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
     * One boolean per consent or verification item.
     */
    data class NewUpdateUserResponseValidationsData(
        val email: Boolean,
        val serviceProviderConditions: Boolean,
        val termsAndConditions: Boolean,
        val communications: Boolean,
        val dataProtectionPolicy: Boolean
    )

}
