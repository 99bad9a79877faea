/*
 * Converts a NewUpdateUserResponse into the local NewUpdateUserData by reading its optional data
 * block and filling each missing value with a fixed default. The single translate override builds
 * the whole result in one expression: top-level user fields, then the address list, then the
 * nested profile, identity and validations objects. No state is kept between calls, so one mapper
 * instance can translate any number of responses in any order.
 */
package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.NewUpdateUserData
import com.dravono.bnext.architecture.models.local.NewUpdateUserData.NewUpdateUserIdentityData
import com.dravono.bnext.architecture.models.local.NewUpdateUserData.NewUpdateUserProfileData
import com.dravono.bnext.architecture.models.local.NewUpdateUserData.NewUpdateUserSourceOfFundsData
import com.dravono.bnext.architecture.models.local.NewUpdateUserData.NewUpdateUserUseReasonData
import com.dravono.bnext.architecture.models.local.NewUpdateUserData.NewUpdateUserValidationsData
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.architecture.models.remote.NewUpdateUserResponse

/**
 * Mapper to translate a NewUpdateUserResponse into a NewUpdateUserData
 */
class NewUpdateUserDataMapper : ResponseMapper<NewUpdateUserResponse, NewUpdateUserData, Unit>() {
    /**
     * When inModel.data is null the result is still complete. Each string becomes "", each flag
     * false, budget 0 and addresses an empty list. The nested profile, identity and validations
     * objects are always built, so callers never need to null-check them. A blank string therefore
     * cannot be told apart from a field the server left out. The one exception is sourceOfFunds,
     * whose selectedOption and additionalInfo get no default and pass null straight through.
     */
    override fun translate(inModel: NewUpdateUserResponse) =
        NewUpdateUserData(
            id = inModel.data?.id ?: "",
            phonePrefix = inModel.data?.phonePrefix ?: "",
            phone = inModel.data?.phone ?: "",
            email = inModel.data?.email ?: "",
            status = inModel.data?.status ?: "",
            addresses = inModel.data?.addresses?.map {
                // Address fields are copied one-for-one with no defaults, so each keeps the value
                // the response address holds. Only a missing addresses list is replaced, by
                // emptyList().
                PublicApiAddressData(
                    id = it.id,
                    addressType = it.addressType,
                    line1 = it.line1,
                    line2 = it.line2,
                    line3 = it.line3,
                    line4 = it.line4,
                    city = it.city,
                    locality = it.locality,
                    postalCode = it.postalCode,
                    country = it.country
                )
            } ?: emptyList(),
            createdAt = inModel.data?.createdAt ?: "",
            updatedAt = inModel.data?.updatedAt ?: "",
            deletedAt = inModel.data?.deletedAt ?: "",
            profile = NewUpdateUserProfileData(
                firstName = inModel.data?.profile?.firstName ?: "",
                lastName = inModel.data?.profile?.lastName ?: "",
                secondLastName = inModel.data?.profile?.secondLastName ?: "",
                birthCountry = inModel.data?.profile?.birthCountry ?: "",
                birthCity = inModel.data?.profile?.birthCity ?: "",
                nationality = inModel.data?.profile?.nationality ?: "",
                birthDate = inModel.data?.profile?.birthDate ?: "",
                occupation = inModel.data?.profile?.occupation ?: "",
                businessSector = inModel.data?.profile?.businessSector ?: "",
                sourceOfFunds = NewUpdateUserSourceOfFundsData(
                    selectedOption = inModel.data?.profile?.sourceOfFunds?.selectedOption,
                    additionalInfo = inModel.data?.profile?.sourceOfFunds?.additionalInfo
                ),
                useReason = NewUpdateUserUseReasonData(
                    shopping = inModel.data?.profile?.useReason?.shopping ?: false,
                    withdrawal = inModel.data?.profile?.useReason?.withdrawal ?: false,
                    nationalTransfer = inModel.data?.profile?.useReason?.nationalTransfer ?: false,
                    budget = inModel.data?.profile?.useReason?.budget ?: 0
                )
            ),
            identity = NewUpdateUserIdentityData(
                documentType = inModel.data?.identity?.documentType ?: "",
                scanId = inModel.data?.identity?.scanId ?: "",
                status = inModel.data?.identity?.status ?: "",
                number = inModel.data?.identity?.number ?: "",
                expirationDate = inModel.data?.identity?.expirationDate ?: "",
            ),
            validations = NewUpdateUserValidationsData(
                email = inModel.data?.validations?.email ?: false,
                serviceProviderConditions = inModel.data?.validations?.serviceProviderConditions ?: false,
                termsAndConditions = inModel.data?.validations?.termsAndConditions ?: false,
                communications = inModel.data?.validations?.communications ?: false,
                dataProtectionPolicy = inModel.data?.validations?.dataProtectionPolicy ?: false,
            )
        )
}
