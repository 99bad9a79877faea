package com.renrolia.mobbid.core.utils;

import android.os.Build;
import android.text.TextUtils;

import com.renrolia.mobbid.core.MobbIDAPI;

import com.renrolia.core.http.MultipartRequestBody;

/**
 * This class provides utility methods for connection with MobbID API including methods to prepare
 * parameters to be sent to the API
 */
public class ConnectionUtils {

    /**
     * Form field names sent to the API; renaming one changes the field the server receives.
     */
    public static final String PARAM_CHALLENGE = "challenge";
    public static final String PARAM_RESPONSE = "response";
    public static final String PARAM_KEY = "key";
    public static final String PARAM_SAMPLES = "samples";
    public static final String PARAM_ENROLLMENT_ID = "enrollmentId";
    public static final String PARAM_LICENSE_ID = "licenseId";
    public static final String PARAM_USER_ID = "userId";
    public static final String PARAM_USER_ID_LIST = "userIdList";
    public static final String PARAM_CLIENT_VERSION = "clientVersion";
    public static final String PARAM_BIOMETRIC_METHOD = "method";
    public static final String PARAM_LANGUAGE = "language";
    public static final String PARAM_TOKEN = "token";
    public static final String PARAM_VERIFICATION_ID = "verificationId";
    public static final String PARAM_OPERATION_TYPE = "operationType";
    public static final String PARAM_GENDER = "gender";
    public static final String PARAM_GENUINE_ATTEMP = "genuine";

    private static ConnectionUtils instance;

    /**
     * Gets the singleton instance for a ConnectionUtils
     * @return  ConnectionUtils singleton instance
     */
    public static ConnectionUtils getInstance() {
        if (instance == null) {
            instance = new ConnectionUtils();
        }
        return instance;
    }

    /**
     * Returns the complete url for the given relative url.
     *
     * @param relativeUrl the relative url to convert to absolute
     * @return the absolute url
     */
    public String getAbsoluteUrl(String relativeUrl) {
        // Plain concatenation, so the base URL and the relative URL must agree on the slash
        // between them.
        return MobbIDAPI.getInstance().getBaseUrl() + relativeUrl;
    }

    /**
     * Gets the current version of the SDK to be sent to the MobbID API
     * @return  The string with the version of the SDK
     */
    public String getClientVersion() {
        // Spaces are removed from the model, and each part is added only when it is non-null. For
        // example, model "AB 12" on release "13" gives "sdk5.2.3_AB12_Android13".
        String deviceName = Build.MODEL;
        String androidOs = Build.VERSION.RELEASE;
        String clientVersion = "sdk5.2.3";
        if (deviceName != null) {
            clientVersion += "_" + deviceName.replace(" ", "");
        }
        if (androidOs != null) {
            clientVersion += "_Android" + androidOs;
        }
        return clientVersion;
    }

    /**
     * Initializes the parameters for the requests to be sent to the MobbID API
     * with the basic info such as licenseId, clientVersion or userId.
     *
     * @param userId the userId for the request
     * @return MultipartRequestBody the request with the basic params
     */
    public MultipartRequestBody getRequestParams(String userId) {
        MultipartRequestBody params = new MultipartRequestBody();
        String licenseId = MobbIDAPI.getInstance().getLicenseId();
        // The license id is sent only when it has at least one non-whitespace character. A blank
        // id leaves the field out.
        if (!TextUtils.isEmpty(licenseId) && TextUtils.getTrimmedLength(licenseId) > 0) {
            params.put(PARAM_LICENSE_ID,
                    MobbIDAPI.getInstance().getLicenseId());
        }
        params.put(PARAM_CLIENT_VERSION, getClientVersion());
        // A null userId leaves the field out instead of sending an empty value.
        if (userId != null) {
            params.put(PARAM_USER_ID, userId);
        }
        return params;
    }

}
