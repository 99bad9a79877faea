/*
 * Holds a user profile response as parsed by Gson, whose SerializedName annotations map snake_case
 * JSON keys onto these fields and nested classes, and copies it into app-wide state.
 * populateUserData writes scalar fields and the nested data object into the UserData singleton. It
 * also builds one residence address for PublicApiAddressesData. Each optional sub-object replaces
 * the one on UserData only when the response carries it, so an absent one leaves what UserData
 * already held. sourceOfFunds and communicationChannels are always rebuilt, so they are never null
 * afterwards.
 */
package com.dravono.bnext.architecture.models.remote;

import com.dravono.bnext.architecture.models.local.PublicApiAddressData;
import com.dravono.bnext.architecture.models.local.PublicApiAddressesData;
import com.dravono.bnext.architecture.models.local.UserData;

import com.google.gson.annotations.SerializedName;

import app.navigation.AddressFormatter;
import app.navigation.DateFormatter;
import app.navigation.ProvinceUtils;

import utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * UserDataResponse class to process the response received from the API
 */
@SuppressWarnings("FieldCanBeLocal")
public class UserDataResponse extends BaseErrorResponse {
    public String id;
    public String status;
    @SerializedName("roles")
    public List<String> userRoles;
    public boolean dataProtectionPolicy;
    public SourceOfFunds sourceOfFunds;
    public String amlStatus;
    public boolean termsAndConditions;
    public boolean communications;
    public String origin;
    public String phone;
    @SerializedName("phone_verified")
    public boolean phoneVerified;
    @SerializedName("phone_prefix")
    public String phonePrefix;
    public String validationStatus;
    public String validationInfo;
    /**
     * Nested personal details, read field by field in populateUserData, with its address handled
     * separately.
     */
    public UserDataResponseData data;
    public List<String> communicationChannels;
    @SerializedName("last_login")
    public String lastLogin;
    public String idHash;
    @SerializedName("id_api")
    public String idApi;
    public ClientType clientType;
    public String birthCountry;
    public String birthCity;
    public String nationality;
    public String occupation;
    public String businessSector;
    @SerializedName("sca_status")
    public String scaStatus;
    public Contracts contracts;
    public UsageReason usageReason;
    public ThirdPartyAgreement thirdPartyAgreement;
    public Identity identity;

    /**
     * Mirror of the JSON data object; birthday and idExpirationDate arrive as strings and are
     * parsed into dates only when copied to UserData.
     */
    public static class UserDataResponseData {
        public String gender;
        public String email;
        @SerializedName("email_verified")
        public boolean emailVerified;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("last_name")
        public String lastName;
        @SerializedName("second_last_name")
        public String secondLastName;
        public String birthday;
        public String identification;
        @SerializedName("identification_type")
        public String identificationType;
        @SerializedName("identification_front")
        public String identificationFront;
        @SerializedName("identification_back")
        public String identificationBack;
        public UserDataResponseDataAddress address;
        public String profile;
        @SerializedName("id_expiration_date")
        public String idExpirationDate;
        @SerializedName("has_tutor")
        public boolean hasTutor;
        @SerializedName("accept_comm")
        public boolean acceptComm;

        /**
         * Address block of the data object, turned by populateUserData into a residence
         * PublicApiAddressData rather than stored on UserData.
         */
        public static class UserDataResponseDataAddress {
            public String street;
            public String number;
            public String block;
            public String door;
            public String country;
            public String community;
            public String province;
            public String city;
            @SerializedName("zip_code")
            public String zipCode;
            @SerializedName("lat")
            public String latitude;
            @SerializedName("long")
            public String longitude;
            @SerializedName("residence_country")
            public String residenceCountry;
            @SerializedName("street_type")
            public String streetType;
        }
    }

    /**
     * Flags copied one by one into a new UserData.ClientType whenever the response includes this
     * object.
     */
    public static class ClientType {
        public boolean nationalResident;
        public boolean ueCitizen;
        public boolean passport;
        public boolean foreignResidentDiplomatic;
        public boolean foreignResidentOneYear;
        public boolean publicResponsibility;
    }

    public static class Contracts {
        public String bnextEdeContractUrl;
    }

    /**
     * Copied unchanged into a new UserData.UsageReason; budget is a primitive int, so it reads 0
     * when the key is missing.
     */
    public static class UsageReason {
        public boolean shopping;
        public boolean withdrawal;
        public boolean nationalTransfer;
        public int budget;
    }

    public static class ThirdPartyAgreement {
        public String id;
        public String status;
        public String providerUrl;
    }

    public static class Identity {
        public String documentType;
        public String number;
        public String expirationDate;
        public String status;
    }

    /**
     * Either string may be null here; populateSourceOfFunds turns each missing value into an empty
     * string.
     */
    public static class SourceOfFunds {
        public String selectedOption;
        public String additionalInfo;
    }


    /**
     * Populates the UserData singleton with the data of this response
     *
     * @param addressFormatter formats the street type of the address
     * @param provinceUtils    normalizes the province of the address
     */
    public void populateUserData(AddressFormatter addressFormatter, ProvinceUtils provinceUtils) {
        // Top-level identifiers and contact fields are copied straight across, overwriting earlier
        // values even with null.
        UserData.INSTANCE.id = id;
        UserData.INSTANCE.idHash = idHash;
        UserData.INSTANCE.idApi = idApi;
        // The dirty flag is cleared on every call, before any field of data is read.
        UserData.INSTANCE.isCacheDirty = false;
        UserData.INSTANCE.status = status;
        UserData.INSTANCE.scaStatus = scaStatus;
        UserData.INSTANCE.origin = origin;
        UserData.INSTANCE.phonePrefix = phonePrefix;
        UserData.INSTANCE.phone = phone;
        // From here on data is dereferenced without a check, so it must be non-null or a
        // NullPointerException is thrown.
        UserData.INSTANCE.email = data.email;
        UserData.INSTANCE.isEmailVerified = data.emailVerified;
        UserData.INSTANCE.firstName = data.firstName;
        UserData.INSTANCE.lastName = data.lastName;
        UserData.INSTANCE.secondLastName = data.secondLastName;
        // Only a value that StringUtils2.isNotEmpty accepts reaches DateFormatter.parseDate;
        // otherwise birthday becomes null, so a response without a birthday clears any date
        // UserData held.
        UserData.INSTANCE.birthday = StringUtils2.isNotEmpty(data.birthday) ? DateFormatter.parseDate(data.birthday) : null;
        UserData.INSTANCE.gender = data.gender;
        UserData.INSTANCE.profile = data.profile;
        UserData.INSTANCE.acceptComm = data.acceptComm;
        UserData.INSTANCE.hasTutor = data.hasTutor;
        // identificationDocument is written into, not replaced, so it must already exist on the
        // singleton.
        UserData.INSTANCE.identificationDocument.type = data.identificationType;
        UserData.INSTANCE.identificationDocument.number = data.identification;
        UserData.INSTANCE.identificationDocument.photoUrlFront = data.identificationFront;
        UserData.INSTANCE.identificationDocument.photoUrlBack = data.identificationBack;
        // Same rule as birthday: only a non-empty expiry string is parsed, otherwise the
        // document's expiration date becomes null.
        UserData.INSTANCE.identificationDocument.expirationDate = StringUtils2.isNotEmpty(data.idExpirationDate) ? DateFormatter.parseDate(data.idExpirationDate) : null;

        // Without an address object nothing is sent to PublicApiAddressesData, and stored
        // addresses stay as they were. When present, it becomes a residence-kind address with the
        // flag set to true. The street type passes through AddressFormatter only when non-null,
        // while the province always goes through normalizeProvince, even when null.
        if (data.address != null) {
            PublicApiAddressData address = new PublicApiAddressData(
                    null,
                    "RESIDENCE",
                    true,
                    data.address.streetType != null ? addressFormatter.streetTypeName(data.address.streetType) : null,
                    data.address.street,
                    data.address.number,
                    data.address.block,
                    data.address.city,
                    provinceUtils.normalizeProvince(data.address.province),
                    data.address.zipCode,
                    data.address.residenceCountry,
                    null,
                    null,
                    null);
            // The address goes to the shared PublicApiAddressesData singleton rather than to
            // UserData.
            PublicApiAddressesData.INSTANCE.addOrUpdateAddress(address);
        }

        // Validation, AML and birth details are copied as raw strings, null included.
        UserData.INSTANCE.validationStatus = validationStatus;
        UserData.INSTANCE.validationInfo = validationInfo;
        UserData.INSTANCE.amlStatus = amlStatus;
        UserData.INSTANCE.birthCountry = birthCountry;
        UserData.INSTANCE.birthCity = birthCity;
        UserData.INSTANCE.nationality = nationality;
        UserData.INSTANCE.occupation = occupation;
        UserData.INSTANCE.businessSector = businessSector;
        // Always replaces sourceOfFunds, so UserData never keeps an older value or a null here.
        populateSourceOfFunds(UserData.INSTANCE);

        // Each optional sub-object below follows one rule: if present in the response, it replaces
        // UserData's object with a new copy; if absent, the old object, or null, stays in place.
        if (usageReason != null) {
            UserData.INSTANCE.usageReason = new UserData.UsageReason();
            UserData.INSTANCE.usageReason.shopping = usageReason.shopping;
            UserData.INSTANCE.usageReason.withdrawal = usageReason.withdrawal;
            UserData.INSTANCE.usageReason.nationalTransfer = usageReason.nationalTransfer;
            UserData.INSTANCE.usageReason.budget = usageReason.budget;
        }

        if (clientType != null) {
            UserData.INSTANCE.clientType = new UserData.ClientType();
            UserData.INSTANCE.clientType.nationalResident = clientType.nationalResident;
            UserData.INSTANCE.clientType.ueCitizen = clientType.ueCitizen;
            UserData.INSTANCE.clientType.passport = clientType.passport;
            UserData.INSTANCE.clientType.foreignResidentDiplomatic = clientType.foreignResidentDiplomatic;
            UserData.INSTANCE.clientType.foreignResidentOneYear = clientType.foreignResidentOneYear;
            UserData.INSTANCE.clientType.publicResponsibility = clientType.publicResponsibility;
        }

        // These three booleans are primitives, so a key the JSON omits is written to UserData as
        // false.
        UserData.INSTANCE.termsAndConditions = termsAndConditions;
        UserData.INSTANCE.communications = communications;
        UserData.INSTANCE.dataProtectionPolicy = dataProtectionPolicy;

        if (thirdPartyAgreement != null) {
            UserData.INSTANCE.thirdPartyAgreement = new UserData.ThirdPartyAgreement();
            UserData.INSTANCE.thirdPartyAgreement.id = thirdPartyAgreement.id;
            UserData.INSTANCE.thirdPartyAgreement.status = thirdPartyAgreement.status;
            UserData.INSTANCE.thirdPartyAgreement.providerUrl = thirdPartyAgreement.providerUrl;
        }

        if (contracts != null) {
            UserData.INSTANCE.contracts = new UserData.Contracts();
            UserData.INSTANCE.contracts.bnextEdeContractUrl = contracts.bnextEdeContractUrl;
        }

        // A new list is built on every call: missing channels give an empty list, and later
        // changes to the response's list do not reach UserData.
        UserData.INSTANCE.communicationChannels = new ArrayList<>();
        if (communicationChannels != null){
            UserData.INSTANCE.communicationChannels.addAll(communicationChannels);
        }

        // Unlike idExpirationDate, identity.expirationDate stays an unparsed string.
        if (identity != null) {
            UserData.INSTANCE.identity = new UserData.Identity();
            UserData.INSTANCE.identity.documentType = identity.documentType;
            UserData.INSTANCE.identity.number = identity.number;
            UserData.INSTANCE.identity.expirationDate = identity.expirationDate;
            UserData.INSTANCE.identity.status = identity.status;
        }
    }

    /**
     * Always creates a new holder and maps each null part to an empty string; for example, a
     * selectedOption with a null additionalInfo yields that option and empty info.
     */
    private void populateSourceOfFunds(UserData userData) {
        userData.sourceOfFunds = new UserData.SourceOfFunds();
        if (sourceOfFunds == null) {
            userData.sourceOfFunds.selectedOption = "";
            userData.sourceOfFunds.additionalInfo = "";
        } else {
            userData.sourceOfFunds.selectedOption = sourceOfFunds.selectedOption != null ? sourceOfFunds.selectedOption : "";
            userData.sourceOfFunds.additionalInfo = sourceOfFunds.additionalInfo != null ? sourceOfFunds.additionalInfo : "";
        }
    }
}
