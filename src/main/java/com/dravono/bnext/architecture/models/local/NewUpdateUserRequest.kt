/*
 * Groups the data for updating a user into optional sections: profile, identity document, address,
 * client type and compliance answers. Each top-level section defaults to null, so a caller fills
 * only the sections it sets and leaves the rest empty. Profile fields are nullable strings, while
 * identity and address must be complete once present. Compliance info pairs the option lists a
 * user was shown with the options picked.
 */
package com.dravono.bnext.architecture.models.local

/**
 * complianceInfo is the only var, so it can be attached after the other sections are built.
 */
data class NewUpdateUserRequest(
    val profile: NewUpdateUserRequestProfileData? = null,
    val identity: NewUpdateUserRequestIdentityData? = null,
    val address: NewUpdateUserRequestAddressData? = null,
    val clientType: ClientType? = null,
    var complianceInfo: ComplianceInfo? = null
) {
    data class NewUpdateUserRequestProfileData(
        val firstName: String? = null,
        val lastName: String? = null,
        val secondLastName: String? = null,
        val birthCountry: String? = null,
        val birthCity: String? = null,
        val nationality: String? = null,
        val birthDate: String? = null,
        val occupation: String? = null,
        val businessSector: String? = null,
        val sourceOfFunds: NewUpdateUserRequestSourceOfFundsData? = null,
        val useReason: NewUpdateUserRequestProfileUseReasonData? = null
    )
    data class NewUpdateUserRequestSourceOfFundsData(
        val selectedOption: String? = null,
        val additionalInfo: String? = null
    )
    /**
     * Unlike the other profile parts, these flags default to false and budget to 0, so an instance
     * always carries a value for each.
     */
    data class NewUpdateUserRequestProfileUseReasonData(
        val shopping: Boolean = false,
        val withdrawal: Boolean = false,
        val nationalTransfer: Boolean = false,
        val budget: Int = 0
    )

    /**
     * No defaults here: a document type, number and expiry date are all needed to build an
     * identity section.
     */
    data class NewUpdateUserRequestIdentityData(
        val documentType: String,
        val number: String,
        val expirationDate: String
    )

    /**
     * Only line2 to line4 may be left out; every other address field must be given.
     */
    data class NewUpdateUserRequestAddressData(
        val addressType: String,
        val line1: String,
        val line2: String? = null,
        val line3: String? = null,
        val line4: String? = null,
        val city: String,
        val locality: String,
        val postalCode: String,
        val state: String,
        val country: String
    )

    data class ClientType(
        val nationalResident: Boolean,
        val foreignResidentOneYear: Boolean,
        val foreignResidentDiplomatic: Boolean,
        val publicResponsibility: Boolean
    )

    data class ComplianceInfo(
        val optionsViewed: ComplianceInfoOptionsViewed,
        val optionsSelected: ComplianceInfoOptionsSelected
    )
    /**
     * These are arrays, so the generated equals and hashCode compare array references rather than
     * their contents.
     */
    data class ComplianceInfoOptionsViewed(
        val occupationOptions: Array<String>? = null, // array of options
        val businessSectorOptions: Array<String>? = null, // array of options
        val sourceOfFundsOptions: Array<String>? = null, // array of options
        val nationalPublicResponsibilityOptions: Array<String>? = null, // array of options
        val foreignResidentOptions: Array<String>? = null,
        val foreignerPublicRoleOptions: Array<String>? = null,
        val useReasonOptions: Array<String>? = null, // array of options
        val budgetOptions: Array<String>? = null
    )
    /**
     * Use reason is the only answer kept as an array, allowing several picks; each other answer is
     * a single string.
     */
    data class ComplianceInfoOptionsSelected(
        val occupationOptionSelected: String? = null,
        val businessSectorOptionSelected: String? = null,
        val sourceOfFundsOptionSelected: String? = null,
        val nationalPublicResponsibilityOptionSelected: String? = null,
        val foreignResidentOptionSelected: String? = null,
        val foreignerPublicRoleOptionSelected: String? = null,
        val useReasonOptionsSelected: Array<String>? = null,
        val budgetSelected: String? = null
    )
}
