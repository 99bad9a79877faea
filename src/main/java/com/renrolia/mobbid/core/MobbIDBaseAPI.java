/*
 * Shared base for the MobbID API front ends, combining callback relays, local persistence helpers
 * and protocol constants. Subclasses keep the caller's public listeners in the protected fields.
 * The private start and verification callbacks this class implements record the operation id and
 * then forward to those fields, so each field must be set before its callback can arrive. The
 * finish helpers wrap raw values into result beans for the caller. The store and insert-or-update
 * helpers write templates and users through DAOs built from the MobbIDAPI singleton's context,
 * each reporting true unless the DAO returns -1.
 */
package com.renrolia.mobbid.core;

import com.renrolia.mobbid.core.db.dao.BiometricTemplateDAO;
import com.renrolia.mobbid.core.db.dao.UserDAO;
import com.renrolia.mobbid.core.db.vo.BiometricTemplate;
import com.renrolia.mobbid.core.db.vo.User;
import com.renrolia.mobbid.core.listener.EnrollmentListener;
import com.renrolia.mobbid.core.listener.IdentificationListener;
import com.renrolia.mobbid.core.listener.StartEnrollmentListener;
import com.renrolia.mobbid.core.listener.StartIdentificationListener;
import com.renrolia.mobbid.core.listener.StartVerificationListener;
import com.renrolia.mobbid.core.listener.SynchronizationListener;
import com.renrolia.mobbid.core.listener.VerificationListener;
import com.renrolia.mobbid.core.listener.impl.PrivateStartEnrollmentListener;
import com.renrolia.mobbid.core.listener.impl.PrivateStartIdentificationListener;
import com.renrolia.mobbid.core.listener.impl.PrivateStartVerificationListener;
import com.renrolia.mobbid.core.listener.impl.PrivateVerificationListener;
import com.renrolia.mobbid.core.result.IdentificationResultData;
import com.renrolia.mobbid.core.result.MobbIDAPIEnrollmentResultData;
import com.renrolia.mobbid.core.result.MobbIDAPIVerificationResultData;
import com.renrolia.mobbid.core.utils.ConnectionUtils;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Base class with features common to the MobbID APIs.
 */
public abstract class MobbIDBaseAPI implements PrivateStartEnrollmentListener, PrivateStartIdentificationListener, PrivateVerificationListener, PrivateStartVerificationListener {

    /**
     * Enrollment has finished.
     *
     * @param enrollmentListener Listener to notify.
     * @param result             Enrollment result.
     * @param uuidUser           Enrolled user's unique identifier.
     * @param identification     User's identification.
     * @param template           Enrollment template.
     * @param timestamp          Enrollment timestamp.
     * @param progressKO         Percentage of progress needed to reach 100% (KO).
     * @param error              Error if anything went wrong.
     */
    protected void enrollFinish(EnrollmentListener enrollmentListener, EnrollmentListener.MobbIDAPIEnrollmentResult result,
                                String uuidUser, String identification, String template, String timestamp, int progressKO,
                                MobbIDAPIError error) {
        // Uses the same constructor as the overload below: identification sits where userName goes
        // there, timestamp where token goes, and the last slot is null, so no additional info
        // reaches the listener.
        MobbIDAPIEnrollmentResultData paramsBean = new MobbIDAPIEnrollmentResultData(uuidUser, progressKO, identification, timestamp, null);
        // The listener is called directly on the current thread, so it must not be null.
        enrollmentListener.enrollmentFinished(result, paramsBean, error);
    }

    /**
     * Enrollment has finished, with additional result information.
     *
     * @param listener       Listener to notify.
     * @param result         Enrollment result.
     * @param uuidUser       User's identification.
     * @param userName       User's name.
     * @param at             User's access token.
     * @param token          User's identification token.
     * @param additionalInfo Additional result information.
     * @param progressKO     Percentage of progress needed to reach 100% (KO).
     * @param error          Error if anything went wrong.
     */
    protected void enrollFinish(EnrollmentListener listener, EnrollmentListener.MobbIDAPIEnrollmentResult result,
                                String uuidUser, String userName, String at, String token, String additionalInfo, int progressKO,
                                MobbIDAPIError error) {
        // The same bean shape as above, except that additionalInfo is filled in here.
        MobbIDAPIEnrollmentResultData paramsBean = new MobbIDAPIEnrollmentResultData(uuidUser, progressKO, userName, token, additionalInfo);
        listener.enrollmentFinished(result, paramsBean, error);
    }

    /**
     * Identification finished.
     *
     * @param identificationListener Listener to notify.
     * @param result                 Identification result.
     * @param identification         Identified users' data.
     * @param progressKO             Percentage of progress needed to reach 100% (KO).
     * @param error                  Error if anything went wrong.
     */
    protected void identifyFinish(IdentificationListener identificationListener, IdentificationListener.IdentificationResult result,
                                  List<Map<String, String>> identification, int progressKO, MobbIDAPIError error) {
        // The first constructor argument is always the fixed string "0"; the list of identified
        // users is passed through unchanged, so null or empty arrives as given.
        IdentificationResultData paramsBean = new IdentificationResultData("0", progressKO, identification);
        // Synchronous callback; a null identificationListener throws here.
        identificationListener.identificationFinished(result, paramsBean, error);
    }

    /**
     * Verification listener.
     */
    protected VerificationListener verificationListener;

    /**
     * Verification type attempt.
     */
    protected MobbIDAPIVerificationSampleAttempt typeVerificationAttempt = MobbIDAPIVerificationSampleAttempt.UNKNOWN;

    /**
     * Verification start listener.
     */
    protected StartVerificationListener startVerificationListener;

    /**
     * Identification listener.
     */
    protected IdentificationListener identificationListener;

    /**
     * Identification start listener.
     */
    protected StartIdentificationListener startIdentificationListener;

    /**
     * Enrollment result listener, next to the enrollment start listener below.
     */
    protected EnrollmentListener enrollmentListener;

    /**
     * Enrollment start listener.
     */
    protected StartEnrollmentListener startEnrollmentListener;

    /**
     * User synchronization listener.
     */
    protected SynchronizationListener synchronizationListener;

    /**
     * Operation ID received when an operation starts.
     */
    protected String operationId;

    /**
     * Key regeneration constant.
     */
    protected static final boolean KEY_REGENERATION = true;

    /** Recognition modes **/
    public enum MobbIDAPIRecognitionMode {

        /**
         * Each constant's text equals its own name, so toString() gives the same text as name().
         */
        ENROLLMENT("ENROLLMENT"),
        VERIFICATION("VERIFICATION"),
        IDENTIFICATION("IDENTIFICATION"),
        CAPTURE("CAPTURE");

        /**
         * Text sent or compared in place of the constant; toString() returns it.
         */
        private final String value;

        public String toString() {
            return this.value;
        }

        MobbIDAPIRecognitionMode(String value) {
            this.value = value;
        }
    }

    /**
     * Type of verification sample attempt.
     */
    public enum MobbIDAPIVerificationSampleAttempt {
        /**
         * Two renderings per constant: toString() gives the numeric code, getAsString() a label.
         * For example, SKILLED_FORGERY prints "2" but getAsString() returns "IMPOSTOR".
         */
        UNKNOWN("-1"), GENUINE_USER("0"), CASUAL_FORGERY("1"), SKILLED_FORGERY("2");

        private final String value;

        public String toString() {
            return this.value;
        }

        public String getAsString() {
            // UNKNOWN, and any constant without a case, falls through to this default label.
            String str = "UNKNOWN";

            switch (this) {
                case GENUINE_USER:
                    str = "GENUINE";
                    break;
                case CASUAL_FORGERY:
                    str = "CASUAL";
                    break;
                case SKILLED_FORGERY:
                    str = "IMPOSTOR";
                    break;
                default:
                    break;
            }

            return str;
        }

        MobbIDAPIVerificationSampleAttempt(String value) {
            this.value = value;
        }
    }

    /** List of available formatted Json request parameters **/
    public static final String JSON_METHODS_COMBINATION = "methodsCombination";
    /**
     * Key names for JSON request and response fields; exact spelling matters because they are
     * matched as text.
     */
    public static final String JSON_BIOMETRIC_METHOD_NEEDED = "biometricMethodNeeded";
    public static final String JSON_VERIFICATION_TIMESTAMP = "verificationTimestamp";
    public static final String JSON_ENROLLMENT_TYPE = "enrollmentType";
    public static final String JSON_METHODS = "methods";
    public static final String JSON_SYNCHRONIZATION_TOKEN = "synchronizationToken";
    public static final String JSON_DESCRIPTION = "description";
    public static final String JSON_CODE = "code";
    public static final String JSON_TEMPLATE = "template";
    public static final String JSON_TIMESTAMP = "timestamp";
    public static final String JSON_PROGRESS_OK = "progressOK";
    public static final String JSON_PROGRESS_KO = "progressKO";
    public static final String JSON_METHOD = "method";
    public static final String JSON_TOKEN = "token";
    public static final String JSON_GRANTED_METHODS = "grantedMethods";
    public static final String JSON_ENROLLED_METHODS = "enrolledMethods";
    public static final String JSON_AUTHENTICATED_METHODS = "authenticatedMethods";
    public static final String JSON_DATE = "date";
    public static final String JSON_CHALLENGE = "challenge";
    public static final String JSON_KEY = "key";

    /** List of operation result messages **/
    public static final String MSG_OK = "OK";
    /**
     * Public result message strings; the protected ones below can be seen only from this package
     * and subclasses.
     */
    public static final String MSG_ERROR = "ERROR";
    protected static final String MSG_OPERATION_ACCEPTED = "OPERATION_ACCEPTED";
    protected static final String MSG_OPERATION_DENIED = "OPERATION_DENIED";
    public static final String MSG_OPERATION_FINISHED = "OPERATION_FINISHED";
    public static final String MSG_NEED_MORE_SAMPLES = "NEED_MORE_SAMPLES";
    protected static final String MSG_USER_HAS_BEEN_CREATED = "USER_HAS_BEEN_CREATED";
    protected static final String MSG_USER_HAS_BEEN_CONFIRMED = "USER_HAS_BEEN_CONFIRMED";
    protected static final String MSG_USER_HAS_BEEN_LOGOUT = "USER_HAS_BEEN_LOGOUT";
    protected static final String MSG_USER_HAS_BEEN_DELETED = "USER_HAS_BEEN_DELETED";
    public static final String MSG_ERROR_ON_SAMPLES = "ERROR_ON_SAMPLES";
    public static final String MSG_ERROR_UNEXPECTED = "ERROR_UNEXPECTED";
    public static final String MSG_ERROR_FIELD_REQUIRED = "ERROR_FIELD_REQUIRED";
    public static final String MSG_ERROR_WRONG_PARAMETERS = "ERROR_WRONG_PARAMETERS";
    public static final String MSG_ERROR_USER_FIELD_REQUIRED = "ERROR_USER_FIELD_REQUIRED";
    public static final String MSG_ERROR_SAMPLES_FIELD_REQUIRED = "ERROR_SAMPLES_FIELD_REQUIRED";
    public static final String MSG_ERROR_OPERATION_TYPE_FIELD_NOT_VALID = "ERROR_OPERATION_TYPE_FIELD_NOT_VALID";
    public static final String MSG_ERROR_ID_VERIFICATION_FIELD_REQUIRED = "ERROR_ID_VERIFICATION_FIELD_REQUIRED";
    public static final String MSG_ERROR_OPERATION_TYPE_DOES_NOT_EXIST = "ERROR_OPERATION_TYPE_DOES_NOT_EXIST";
    public static final String MSG_ERROR_TOKEN_IS_NOT_VALID = "ERROR_TOKEN_IS_NOT_VALID";
    public static final String MSG_ERROR_TOKEN_HAS_EXPIRED = "ERROR_TOKEN_HAS_EXPIRED";
    public static final String MSG_ERROR_NOT_FOUND = "ERROR_NOT_FOUND";
    /**
     * The constant's name says OR, but its value text says AND_COMBINATION; comparisons use the
     * value.
     */
    public static final String MSG_ERROR_USER_OR_TOKEN_NOT_VALID = "ERROR_USER_AND_TOKEN_COMBINATION_NOT_VALID";
    public static final String MSG_ERROR_USER_NOT_ENROLLED_ON_THIS_METHOD = "ERROR_USER_NOT_ENROLLED_ON_THIS_METHOD";
    public static final String MSG_ERROR_USER_NOT_ALLOWED_TO_VERIFY = "ERROR_USER_NOT_ALLOWED_TO_VERIFY";
    public static final String MSG_ERROR_LIMIT_USERS_EXCEEDED = "ERROR_LIMIT_USERS_EXCEEDED";
    public static final String MSG_ERROR_LICENSE_FIELD_REQUIRED = "ERROR_LICENSE_FIELD_REQUIRED";
    public static final String MSG_ERROR_LICENSE_WRONG_LICENSE_ID = "ERROR_LICENSE_WRONG_LICENSE_ID";
    public static final String MSG_ERROR_LICENSE_PERIOD_IS_NOT_ACTIVE_YET = "ERROR_LICENSE_PERIOD_IS_NOT_ACTIVE_YET";
    public static final String MSG_ERROR_LICENSE_EXPIRED = "ERROR_LICENSE_EXPIRED";
    public static final String MSG_ERROR_LICENSE_FILE_NOT_FOUND = "ERROR_LICENSE_FILE_NOT_FOUND";
    public static final String MSG_ERROR_LICENSE_WRONG_FORMAT = "ERROR_LICENSE_WRONG_FORMAT";
    /**
     * The value ends in EXIST, not EXISTS as in the constant name; match on the value.
     */
    public static final String MSG_ERROR_USER_ALREADY_EXISTS = "ERROR_USER_ALREADY_EXIST";
    public static final String MSG_ERROR_USER_IS_NOT_ACTIVATED = "ERROR_USER_IS_NOT_ACTIVATED";
    public static final String MSG_ERROR_USER_DOES_NOT_EXIST = "ERROR_USER_DOES_NOT_EXIST";
    public static final String MSG_ERROR_USER_ALREADY_ENROLLED_IN_METHOD = "ERROR_USER_ALREADY_ENROLLED_IN_METHOD";
    public static final String MSG_ERROR_USER_NOT_ALLOWED_TO_ENROLL = "ERROR_USER_NOT_ALLOWED_TO_ENROLL";
    public static final String MSG_ERROR_METHOD_NOT_AVAILABLE_FOR_THIS_LICENSE = "ERROR_METHOD_NOT_AVAILABLE_FOR_THIS_LICENSE";
    public static final String MSG_ERROR_USER_ENROLL_NOT_DELETED = "ERROR_USER_ENROLL_NOT_DELETED";
    public static final String MSG_USER_ENROLLED_PROPERLY = "USER_ENROLLED_PROPERLY";
    public static final String MSG_USER_HAS_BEEN_VERIFIED = "USER_HAS_BEEN_VERIFIED";
    public static final String MSG_USER_HAS_NOT_BEEN_VERIFIED = "USER_HAS_NOT_BEEN_VERIFIED";
    public static final String MSG_USER_HAS_BEEN_IDENTIFIED = "USER_HAS_BEEN_IDENTIFIED";
    public static final String MSG_USER_HAS_NOT_BEEN_IDENTIFIED = "USER_HAS_NOT_BEEN_IDENTIFIED";
    public static final String MSG_USER_ENROLL_HAS_BEEN_DELETED = "USER_ENROLL_HAS_BEEN_DELETED";
    public static final String MSG_ERROR_USER_NOT_ALLOWED_TO_IDENTIFY = "ERROR_USER_NOT_ALLOWED_TO_IDENTIFY";
    /**
     * Gender values.
     */
    public enum MobbIDAPIGender {
        /**
         * toString() yields the single letter, M or F.
         */
        MALE("M"), FEMALE("F");

        private final String value;

        public String toString() {
            return this.value;
        }

        MobbIDAPIGender(String value) {
            this.value = value;
        }
    }

    /** Languages supported by MobbID API **/
    public enum MobbIDAPISupportedLanguage {

        /**
         * toString() yields the two-letter language code, such as "es" for SPANISH.
         */
        ENGLISH("en"), SPANISH("es"), GERMAN("de"), FRENCH("fr"), RUSSIAN("ru"), ITALIAN("it");

        private final String value;

        public String toString() {
            return this.value;
        }

        MobbIDAPISupportedLanguage(String value) {
            this.value = value;
        }
    }

    /**
     * Returns the current SDK version.
     *
     * @return current SDK version.
     */
    public static String getSDKVersion() {
        // A literal string; nothing is read from build configuration.
        return "5.2.3";
    }

    /**
     * Get full URL from the configured Base URL.
     *
     * @param pathParam path to append to the Base URL.
     *
     * @return full URL for a specified path
     */
    public String getAbsoluteUrl(String pathParam) {
        // Plain string concatenation with nothing added or removed, so pathParam must match the
        // base URL's trailing slash. The singleton is read on every call.
        return MobbIDAPI.getInstance().getBaseUrl() + pathParam;
    }

    protected String getLicenseId() {
        // Read from the MobbIDAPI singleton on each call, with no local copy.
        return MobbIDAPI.getInstance().getLicenseId();
    }

    protected boolean isDebug() {
        // Delegates to the singleton on each call, so a change to debug mode takes effect at once.
        return MobbIDAPI.getInstance().isDebugMode();
    }

    /**
     * Store a new biometric template registering or updating the current one.
     *
     * @param biometricTemplate template to store.
     * @param biometricMethodID biometric method of the template.
     *
     * @return true if success, otherwise false.
     */
    protected boolean storeBiometricTemplate(BiometricTemplate biometricTemplate, int biometricMethodID) {
        // Stays false unless the upsert reports success.
        boolean stored = false;

        // Mutates the caller's template: the method id given here replaces any method id it
        // already had.
        biometricTemplate.setIdBiometricMethod(biometricMethodID);
        // Stamps the client version only when none is set, so a version already on the template is
        // kept.
        if (biometricTemplate.getPlatformVersion() == null) {
            biometricTemplate.setPlatformVersion(ConnectionUtils.getInstance().getClientVersion());
        }
        // Sets the current time only when missing, so an existing timestamp survives a re-store.
        if (biometricTemplate.getTimeStamp() == null) {
            biometricTemplate.setTimeStamp(new Timestamp(new Date().getTime()));
        }

        // The upsert's result is the only source of success; the field changes above have already
        // been applied to the object either way.
        stored = upsertTemplate(biometricTemplate, biometricMethodID);

        return stored;
    }

    /**
     * Insert or update a template in DDBB.
     *
     * @param biometricTemplate template to store.
     * @param biometricMethodID biometric method of the template.
     *
     * @return true if success, otherwise false.
     */
    private boolean upsertTemplate(BiometricTemplate biometricTemplate, int biometricMethodID) {
        boolean result = false;

        // A new DAO per call, built from the singleton's context.
        BiometricTemplateDAO templateDAO = new BiometricTemplateDAO(MobbIDAPI.getInstance().getContext());
        // Check if there is another template for user
        List<BiometricTemplate> userTemplates = templateDAO.findTemplatesByUserIdAndBiometricMethod(biometricTemplate.getIdUser(), biometricMethodID);
        // Insert or update is chosen by whether any row exists for this user id and method. One or
        // more rows leads to update, so duplicates are never inserted through this path.
        if (userTemplates.size() > 0) {
            // Update
            int updateResult = templateDAO.update(biometricTemplate);
            // Only -1 counts as failure, so an update that changes zero rows still returns true.
            if (updateResult != -1) {
                result = true;
            }
        } else {
            // Insert
            long insertResult = templateDAO.insert(biometricTemplate);
            // Same rule for the insert: any row id other than -1 means success.
            if (insertResult != -1) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Insert or update user in database.
     * @param userId user identifier.
     * @return  result of it.
     */
    protected boolean insertOrUpdateUser(String userId) {
        boolean result = false;

        // A new DAO on each call, using the singleton's context.
        UserDAO userDAO = new UserDAO(MobbIDAPI.getInstance().getContext());
        // A null result means no stored user with this id, which selects the create branch.
        User user = userDAO.getUserByUserId(userId);

        // One timestamp, taken once, serves as the last-access time in both branches.
        Timestamp timestamp = new Timestamp(new Date().getTime());
        if (user == null) {
            // Create
            user = new User();
            user.setUuid(userId);
            user.setLastAccess(timestamp);
            // New users start with status 0; the update branch leaves the stored status as it is.
            user.setStatus((byte) 0);
            // The license is taken from the singleton when the user is created and is not changed
            // on later updates.
            user.setIdLicense(MobbIDAPI.getInstance().getLicenseId());

            long statusCreate = userDAO.insert(user);
            if (statusCreate != -1) {
                result = true;
            }
        } else {
            // Update
            user.setLastAccess(timestamp);

            // Only the last-access time changes here; the rest of the loaded user is written back
            // as read.
            int statusUpdate = userDAO.updateUser(user);
            if (statusUpdate != -1) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public void startIdentificationFinished(StartIdentificationListener.MobbIDAPIStartIdentificationResult result, String operationId, MobbIDAPIError error) {
        // The id is stored before forwarding, so code that runs during the listener call already
        // sees the new operation's id. Each start callback overwrites it, so only the latest id is
        // kept.
        this.operationId = operationId;
        // The operation id is not passed on; callers cannot get it through this callback.
        startIdentificationListener.startIdentificationFinished(result, error);
    }

    @Override
    public void startVerificationFinished(StartVerificationListener.MobbIDAPIStartVerificationResult result, String challenge, String operationId, Map<String, String> genuineUserTemplates, MobbIDAPIError error) {
        this.operationId = operationId;
        // The challenge and the genuine-user template map are forwarded unchanged; the operation
        // id stays internal.
        startVerificationListener.startVerificationFinished(result, challenge, genuineUserTemplates, error);
    }

    @Override
    public void verificationFinished(VerificationListener.MobbIDAPIVerificationResult result, MobbIDAPIVerificationResultData params, MobbIDAPIError error) {
        // Pure relay: unlike the start callbacks, this one does not touch operationId.
        verificationListener.verificationFinished(result, params, error);
    }

    @Override
    public void startEnrollmentFinished(StartEnrollmentListener.MobbIDAPIStartEnrollmentResult result, String enrollmentId, String operationId, MobbIDAPIError error) {
        this.operationId = operationId;
        // The enrollment id is forwarded to the caller, while the operation id is kept in the
        // shared field.
        startEnrollmentListener.startEnrollmentFinished(result, enrollmentId, error);
    }
}
