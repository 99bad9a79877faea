/*
 * Process-wide singleton that holds the current user's profile, onboarding answers and documents
 * as public mutable fields. Plain nested classes group related data. The id doubles as the login
 * flag: "-1" means no user, and isUserLoggedIn tests only that. clearAllData puts every field back
 * to the value its initializer gives, so after a clear the instance looks as it did when first
 * created.
 */
package com.dravono.bnext.architecture.models.local;

import java.util.Date;
import java.util.List;

public enum UserData {
    INSTANCE;

    public static class Identity {
        public String number;
        public String expirationDate;
        public String documentType;
        public String status;
    }

    public static class Contracts {
        public String bnextEdeContractUrl;
    }

    public static class ClientType {
        public boolean ueCitizen;
        public boolean foreignResidentOneYear;
        public boolean foreignResidentDiplomatic;
        public boolean passport;
        public boolean nationalResident;
        public boolean publicResponsibility;
    }

    public static class UsageReason {
        public boolean shopping;
        public boolean nationalTransfer;
        public boolean withdrawal;
        public int budget;
    }

    public static class SourceOfFunds {
        public String selectedOption;
        public String additionalInfo;
    }

    public static class ThirdPartyAgreement {
        public String id;
        public String status;
        public String providerUrl;
    }

    public static class IdentificationDocument {
        /**
         * A Date here, while Identity.expirationDate is a String.
         */
        public Date expirationDate;
        public String number;
        public String photoUrlFront;
        public String photoUrlBack;
        public String type;
    }

    /**
     * The sentinel "-1" means no user; any other value, including null, counts as logged in.
     */
    public String id = "-1";
    public String idHash;
    /**
     * Starts as "myself" and clearAllData restores it.
     */
    public String idApi = "myself";
    /**
     * Starts true, and clearAllData sets it back to true.
     */
    public boolean isCacheDirty = true;

    public String status;
    public String scaStatus;

    public String origin;
    public String phonePrefix;
    public String phone;
    public String firstName;
    public String lastName;
    public String secondLastName;
    public String email;
    public boolean isEmailVerified;
    public Date birthday;
    public String gender;
    public String profile;

    public boolean acceptComm;

    public boolean hasTutor;

    public String validationStatus;
    public String validationInfo;
    public String amlStatus;

    public String birthCountry;
    public String birthCity;
    public String nationality;
    public String occupation;
    public String businessSector;
    public SourceOfFunds sourceOfFunds;
    public UsageReason usageReason;
    public ClientType clientType;

    public boolean termsAndConditions;
    public boolean communications;
    public List<String> communicationChannels;
    public boolean dataProtectionPolicy;

    /**
     * Built eagerly, so callers can set its fields without a null check; the other nested groups
     * start null.
     */
    public IdentificationDocument identificationDocument = new IdentificationDocument();

    public ThirdPartyAgreement thirdPartyAgreement;
    public Contracts contracts;
    public Identity identity;

    /**
     * Resets each field to its initializer value: "-1", "myself" and true for the three seeded
     * fields, a new IdentificationDocument, and null or false for the rest. A field added to the
     * class without a reset here would keep its data after a clear.
     */
    public void clearAllData() {
        id = "-1";
        idHash = null;
        idApi = "myself";
        isCacheDirty = true;
        status = null;
        scaStatus = null;
        origin = null;
        phonePrefix = null;
        phone = null;
        firstName = null;
        lastName = null;
        secondLastName = null;
        email = null;
        isEmailVerified = false;
        birthday = null;
        gender = null;
        profile = null;
        acceptComm = false;
        hasTutor = false;
        validationStatus = null;
        validationInfo = null;
        amlStatus = null;
        birthCountry = null;
        birthCity = null;
        nationality = null;
        occupation = null;
        businessSector = null;
        sourceOfFunds = null;
        usageReason = null;
        clientType = null;
        termsAndConditions = false;
        communications = false;
        communicationChannels = null;
        dataProtectionPolicy = false;
        // A new object, not null, to match the initializer; a reference a caller kept to the old
        // document no longer points at the current one.
        identificationDocument = new IdentificationDocument();
        thirdPartyAgreement = null;
        contracts = null;
        identity = null;
    }
    
    /**
     * Example: after clearAllData, id is "-1" and this returns false; an id of "42" returns true.
     */
    public boolean isUserLoggedIn() {
        return !"-1".equals(id);
    }
}
