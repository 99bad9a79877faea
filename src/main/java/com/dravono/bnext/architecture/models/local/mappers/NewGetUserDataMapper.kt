/*
 * Translates a get-user response into a NewGetUserData tree. Top-level contact and status strings
 * are filled first. Then the optional profile, identity, address, validation and third-party
 * agreement sections are built, each only when the response carries it. Missing strings become
 * empty, missing flags false and a missing budget 0. The source-of-funds part of the profile is
 * built by a private helper.
 */
package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.NewGetUserData
import com.dravono.bnext.architecture.models.remote.NewGetUserResponse

class NewGetUserDataMapper : ResponseMapper<NewGetUserResponse, NewGetUserData, Unit>() {
    override fun translate(
        inModel: NewGetUserResponse
    ): NewGetUserData {
        // Sections the response lacks keep whatever NewGetUserData() sets them to. A null data
        // block returns that default object unchanged.
        val newGetUserData = NewGetUserData()
        inModel.data?.let {
            newGetUserData.id = it.id ?: ""
            newGetUserData.phonePrefix = it.phonePrefix ?: ""
            newGetUserData.phone = it.phone ?: ""
            newGetUserData.email = it.email ?: ""
            newGetUserData.status = it.status ?: ""
            newGetUserData.origin = it.origin ?: ""
            // The profile is built in one positional constructor call. Its argument order must
            // match NewGetUserProfileData: names, birth details, nationality, occupation, sector,
            // source of funds, then use reasons.
            it.profile?.let { profile ->
                val newGetUserProfileData = NewGetUserData.NewGetUserProfileData(
                    profile.firstName ?: "",
                    profile.lastName ?: "",
                    profile.secondLastName ?: "",
                    profile.birthCountry ?: "",
                    profile.birthCity ?: "",
                    profile.nationality ?: "",
                    profile.birthDate ?: "",
                    profile.occupation ?: "",
                    profile.businessSector ?: "",
                    translateSourceOfFunds(profile.sourceOfFunds),
                    NewGetUserData.NewGetUserUseReasonData(
                        profile.useReason?.shopping ?: false,
                        profile.useReason?.withdrawal ?: false,
                        profile.useReason?.nationalTransfer ?: false,
                        profile.useReason?.budget ?: 0
                    )
                )
                // A present profile with a null useReason still gets a use-reason object, with
                // false flags and a budget of 0.
                newGetUserData.profile = newGetUserProfileData
            }
            // scanId, status and number are passed on without a fallback. documentType and
            // expirationDate, by contrast, default to empty strings.
            it.identity?.let { identity: NewGetUserResponse.NewGetUserResponseIdentityData ->
                val newGetUserIdentityData = NewGetUserData.NewGetUserIdentityData(
                    identity.documentType ?: "",
                    identity.scanId,
                    identity.status,
                    identity.number,
                    identity.expirationDate ?: ""
                )
                newGetUserData.identity = newGetUserIdentityData
            }
            it.addresses?.let { addresses ->
                // Null entries in the response are skipped
                val newGetUserAddressData = ArrayList<NewGetUserData.NewGetUserAddressData>()
                // Addresses keep the response's order. For example, a list of [home, null, work]
                // becomes two entries, home then work.
                for (address in addresses) {
                    if (address != null) {
                        newGetUserAddressData.add(
                            NewGetUserData.NewGetUserAddressData(
                                address.addressType ?: "",
                                address.line1 ?: "",
                                address.line2 ?: "",
                                address.line3 ?: "",
                                address.line4 ?: "",
                                address.city ?: "",
                                address.locality ?: "",
                                address.postalCode ?: "",
                                address.state ?: "",
                                address.country ?: ""
                            )
                        )
                    }
                }
                newGetUserData.addresses = newGetUserAddressData
            }
            // Each validation flag defaults to false on its own, so a partial validations block
            // still yields a complete object.
            it.validations?.let { validations ->
                val newGetUserValidationsData = NewGetUserData.NewGetUserValidationsData(
                    validations.email ?: false,
                    validations.termsAndConditions ?: false,
                    validations.communications ?: false,
                    validations.dataProtectionPolicy ?: false
                )
                newGetUserData.validations = newGetUserValidationsData
            }
            // An agreement with no providerUrl still produces an object, with an empty string in
            // that slot.
            it.thirdPartyAgreement?.let { thirdPartyAgreement ->
                val newGetUserTokenData = NewGetUserData.NewGetUserThirdPartyAgreementData(
                    thirdPartyAgreement.id ?: "",
                    thirdPartyAgreement.status ?: "",
                    thirdPartyAgreement.providerUrl ?: "",
                )
                newGetUserData.thirdPartyAgreement = newGetUserTokenData
            }
        }
        return newGetUserData
    }

    /*
     * Helper Methods
     */
    private fun translateSourceOfFunds(
        sourceOfFunds: NewGetUserResponse.NewGetUserSourceOfFundsData?
    ): NewGetUserData.NewGetUserSourceOfFundsData {
        // Always returns an object. For a null source of funds, both fields are empty strings.
        return NewGetUserData.NewGetUserSourceOfFundsData(
            sourceOfFunds?.selectedOption ?: "",
            sourceOfFunds?.additionalInfo ?: ""
        )
    }
}
