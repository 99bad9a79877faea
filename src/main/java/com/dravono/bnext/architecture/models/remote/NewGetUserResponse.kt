/*
 * Holds the user record as a tree of plain data classes with no behaviour of their own, and passes
 * the root type NewGetUserResponseData as the type argument to BasePublicAPIResponse. The root
 * links to the profile, identity, address, validation, agreement, client type, contract and
 * communication classes, and the profile in turn holds the source-of-funds and use-reason classes.
 * Every property is nullable except channels in CommunicationsChannels, so callers must handle
 * absent values at each level.
 */
package com.dravono.bnext.architecture.models.remote

/**
 * Data model to get the user.
 */
class NewGetUserResponse : BasePublicAPIResponse<NewGetUserResponse.NewGetUserResponseData>() {
    /**
     * Each nested-object property here is typed by a sibling class below. The addresses list is
     * nullable, but its elements are not, and the timestamps stay raw strings because nothing in
     * this model parses them.
     */
    data class NewGetUserResponseData(
        val id: String?,
        val phonePrefix: String?,
        val phone: String?,
        val email: String?,
        val status: String?,
        val origin: String?,
        val profile: NewGetUserResponseProfileData?,
        val identity: NewGetUserResponseIdentityData?,
        val addresses: List<NewGetUserResponseAddressData>?,
        val validations: NewGetUserResponseValidationsData?,
        val thirdPartyAgreement: NewGetUserThirdPartyAgreementData?,
        val createdAt: String?,
        val updatedAt: String?,
        val deletedAt: String?,
        val clientType: ClientType?,
        val contracts: Contracts?,
        val communications: CommunicationsChannels?
    )

    /**
     * This is the only branch that nests another level deep, through sourceOfFunds and useReason.
     */
    data class NewGetUserResponseProfileData(
        val firstName: String?,
        val lastName: String?,
        val secondLastName: String?,
        val birthCountry: String?,
        val birthCity: String?,
        val nationality: String?,
        val birthDate: String?,
        val occupation: String?,
        val businessSector: String?,
        val sourceOfFunds: NewGetUserSourceOfFundsData?,
        val useReason: NewGetUserUseReasonData?
    )

    data class NewGetUserResponseIdentityData(
        val documentType: String?,
        val scanId: String?,
        val status: String?,
        val number: String?,
        val expirationDate: String?
    )

    data class NewGetUserResponseAddressData(
        val addressType: String?,
        val line1: String?,
        val line2: String?,
        val line3: String?,
        val line4: String?,
        val city: String?,
        val locality: String?,
        val postalCode: String?,
        val state: String?,
        val country: String?
    )

    data class NewGetUserResponseValidationsData(
        val email: Boolean?,
        val termsAndConditions: Boolean?,
        val communications: Boolean?,
        val dataProtectionPolicy: Boolean?
    )

    data class NewGetUserThirdPartyAgreementData(
        val id: String?,
        val status: String?,
        val providerUrl: String?
    )

    data class NewGetUserSourceOfFundsData(
        val selectedOption: String?,
        val additionalInfo: String?
    )

    /**
     * Three Boolean flags sit beside an Int budget, and because budget is nullable, an absent
     * value reads as null rather than zero.
     */
    data class NewGetUserUseReasonData(
        val shopping: Boolean?,
        val withdrawal: Boolean?,
        val nationalTransfer: Boolean?,
        val budget: Int?
    )

    data class ClientType(
        val nationalResident: Boolean?,
        val foreignResidentOneYear: Boolean?,
        val foreignResidentDiplomatic: Boolean?,
        val publicResponsibility: Boolean?
    )

    data class Contracts(
        val bnextEdeContractUrl: String?,
        val migrationCashContractUrl: String?
    )

    /**
     * Unlike every other property in this response, channels is declared non-null, and its
     * elements are non-null strings.
     */
    data class CommunicationsChannels(
        val channels: List<String>
    )
}
