/*
 * Handles user lifecycle and account queries. Each public call goes either to a JSON-over-HTTP
 * endpoint or to the local user and template tables, depending on the API mode that the MobbIDAPI
 * singleton reports at call time. Online calls build a multipart body through ConnectionUtils and
 * post it. HttpResponserHandler screens the reply for errors, the "description" field is checked,
 * and the listener call is then posted to the main thread through a shared Handler. Offline calls
 * query UserDAO and BiometricTemplateDAO and call the listener on the calling thread. Online
 * create and delete repeat the change locally, and online confirm ends with the local check.
 */
package com.renrolia.mobbid.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import com.renrolia.bc.common.BiometricMethodType;
import com.renrolia.mobbid.core.db.dao.BiometricTemplateDAO;
import com.renrolia.mobbid.core.db.dao.UserDAO;
import com.renrolia.mobbid.core.db.vo.BiometricTemplate;
import com.renrolia.mobbid.core.db.vo.User;
import com.renrolia.mobbid.core.json.HttpResponserHandler;
import com.renrolia.mobbid.core.listener.CheckCreateUserListener;
import com.renrolia.mobbid.core.listener.CheckLicenseListener;
import com.renrolia.mobbid.core.listener.CheckOperationAuthorizationListener;
import com.renrolia.mobbid.core.listener.ConfirmUserListener;
import com.renrolia.mobbid.core.listener.CreateUserListener;
import com.renrolia.mobbid.core.listener.DeleteUserEnrollmentListener;
import com.renrolia.mobbid.core.listener.DeleteUserListener;
import com.renrolia.mobbid.core.listener.LogoutUserListener;
import com.renrolia.mobbid.core.listener.RetrieveUserInfoListener;
import com.renrolia.mobbid.core.utils.ConnectionUtils;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.renrolia.core.http.HttpClient;

import com.renrolia.core.http.MultipartRequestBody;
import com.renrolia.core.http.RequestCallback;

/**
 * Holds the five-name method list and a main-looper Handler; the code here never changes either
 * after construction. No mode is cached, so every public method asks MobbIDAPI again and a mode
 * switch takes effect on the next call.
 */
public class MobbIDManagementAPI extends MobbIDBaseAPI {
    static final String TAG = MobbIDManagementAPI.class.getName();

    /**
     * Offline retrieveUserInfo hands this list object itself to the listener as the granted
     * methods, so every offline answer from one instance shares the same list.
     */
    private List<String> biometricMethods = new ArrayList<>();

    /**
     * Every online callback funnels its listener call through this Handler, so listeners always
     * run on the main thread even though the HTTP callbacks may arrive elsewhere.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Constructs a MobbIDManagementAPI object
     */
    public MobbIDManagementAPI() {
        // The base constructor runs first, then the five method names are appended in a fixed
        // order: SIGNATURE, FACE, VOICE, VOICE_FACE and FINGERPRINT.
        super();
        biometricMethods.add("SIGNATURE");
        biometricMethods.add("FACE");
        biometricMethods.add("VOICE");
        biometricMethods.add("VOICE_FACE");
        biometricMethods.add("FINGERPRINT");
    }

    /**
     * Check if user can create a new user. Returns {@link CheckCreateUserListener.MobbIDAPICheckCreateUserResult} in delegate to inform about user status on server.
     *
     * @param delegate {@link CheckCreateUserListener} callback
     * @param userId User to check for
     */
    public void checkCreateUser(final CheckCreateUserListener delegate, final String userId) {
        // Offline mode cannot ask the server, so the listener is called at once, on the caller's
        // thread, with ERROR_NOT_AVAILABLE_IN_CURRENT_MODE and the given userId. Any other mode
        // sends the check request.
        if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.OFFLINE) {
            // ERROR_NOT_AVAILABLE_IN_CURRENT_MODE
            delegate.checkCreateUserFinished(CheckCreateUserListener.MobbIDAPICheckCreateUserResult.ERROR, userId, new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_NOT_AVAILABLE_IN_CURRENT_MODE, null));
        } else {
            // Online
            MultipartRequestBody requestParams = ConnectionUtils.getInstance().getRequestParams(userId);
            // Launch request
            HttpClient.create(10,10,60,false).post(getAbsoluteUrl("/mobb-id/user/create/check.json"), requestParams, new RequestCallback() {

                // Transport failure, such as no connection or a timeout. The exception message
                // travels to the listener under the key "errorDetails" inside an ERROR_CONNECTION
                // error, and the userId slot is null.
                @Override
                public void onError(IOException e) {
                    //handle error
                    Log.e(TAG, "checkCreateUser:onError:" + e.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> personalInfo = new HashMap<String, String>();
                            personalInfo.put("errorDetails", e.getMessage());
                            MobbIDAPIError error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_CONNECTION, personalInfo);
                            delegate.checkCreateUserFinished(CheckCreateUserListener.MobbIDAPICheckCreateUserResult.ERROR, null, error);
                        }
                    });
                }

                // parseError runs first on the raw body; only when it returns null is the body
                // treated as a normal reply and parsed as JSON.
                @Override
                public void onSuccess(String content, int httpCode) {

                    // Parse error
                    HttpResponserHandler hrh = new HttpResponserHandler(this);
                    MobbIDAPIError error = hrh.parseError(content);

                    if (error == null){
                        // The body must be a JSON object, because the cast fails otherwise. The
                        // "description" field, read as a primitive, carries the server's verdict.
                        JsonObject resultJO = (JsonObject) new JsonParser().parse(content);
                        JsonPrimitive description = (JsonPrimitive) resultJO.get("description");

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only the exact text USER_HAS_BEEN_CONFIRMED counts as success.
                                // The listener then gets USER_CREATED and the caller's own userId
                                // back.
                                if (description.getAsString().equals("USER_HAS_BEEN_CONFIRMED")) {
                                    // OK
                                    delegate.checkCreateUserFinished(CheckCreateUserListener.MobbIDAPICheckCreateUserResult.USER_CREATED, userId, null);
                                } else {
                                    // Any other description is translated by toApiError. For
                                    // example, ERROR_USER_ALREADY_EXIST becomes
                                    // ERROR_USER_ALREADY_EXISTS, and unknown text becomes
                                    // ERROR_UNEXPECTED with the raw body attached.
                                    MobbIDAPIError error = toApiError(content, description);
                                    delegate.checkCreateUserFinished(CheckCreateUserListener.MobbIDAPICheckCreateUserResult.ERROR, null, error);
                                }
                            }
                        });
                    } else {
                        // The error found by parseError is passed through unchanged, with a null
                        // userId.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                delegate.checkCreateUserFinished(CheckCreateUserListener.MobbIDAPICheckCreateUserResult.ERROR, null, error);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Check if a user's token (used for confirm the user) is valid. Returns {@link ConfirmUserListener.MobbIDAPIConfirmUserResult} in delegate to inform about user status on server.
     *
     * @param delegate {@link ConfirmUserListener} callback
     * @param userId User to check for
     * @param token Token session to check
     */
    public void confirmCreateUser(final ConfirmUserListener delegate, final String userId, final String token) {
        // ONLINE confirms on the server and then repeats the check locally, because confirmLocally
        // is true. OFFLINE checks only the local table. For any other mode neither branch runs and
        // the listener is not called.
        if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.ONLINE) {
            confirmOnlineUser(delegate, userId, token, true);
        } else if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.OFFLINE) {
            confirmOfflineUser(delegate, userId, token);
        }
    }

    /**
     * Creates a user without any language or gender.
     * Returns {@link CreateUserListener.MobbIDAPICreateUserResult} in delegate, along with the new user's id and token if the operation was successful.
     *
     * @param delegate {@link CreateUserListener} callback
     */
    public void createUser(CreateUserListener delegate) {
        // Passes null for both language and gender. createOnlineUser then leaves both fields out
        // of the request, and the offline path stores nulls.
        this.createUser(delegate, null, null);
    }

    /**
     * Creates a user.
     * Returns {@link CreateUserListener.MobbIDAPICreateUserResult} in delegate, along with the new user's id and token if the operation was successful.
     *
     * @param delegate {@link CreateUserListener} callback
     * @param language {@link MobbIDAPISupportedLanguage}
     * @param gender {@link MobbIDAPIGender}
     */
    public void createUser(CreateUserListener delegate, MobbIDAPISupportedLanguage language, MobbIDAPIGender gender) {
        // A null userId lets the four-argument overload generate one in offline mode.
        this.createUser(delegate, language, gender, null);
    }

    /**
     * Creates a user online if API has ONLINE mode. Creates a user offline if API has OFFLINE mode.
     * Returns {@link CreateUserListener.MobbIDAPICreateUserResult} in delegate, along with the new user's id and token if the operation was successful.
     *
     * @param delegate {@link CreateUserListener} callback
     * @param language {@link MobbIDAPISupportedLanguage}
     * @param gender {@link MobbIDAPIGender}
     * @param userId new user's id if needed. If null, an unique user Id will be generated.
     */
    public void createUser(final CreateUserListener delegate, MobbIDAPISupportedLanguage language, MobbIDAPIGender gender, String userId){
        // Online, the caller's userId, possibly null, goes into the request body. The id reported
        // to the listener is the one in the server response, and a local row is then created under
        // that id.
        if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.ONLINE) {
            createOnlineUser(delegate, language, gender, true, userId);
        } else if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.OFFLINE) {
			// Offline, a missing id is replaced by a random UUID string, so the local table always
			// gets a non-null key.
			if(userId == null) {
				userId = UUID.randomUUID().toString();
			}
            // The token is a second, independent random UUID, not derived from the userId. The
            // listener receives both, for example two different 36-character UUID strings.
            createOfflineUser(delegate, userId, language, gender, UUID.randomUUID().toString());
        }
    }

    /**
     * Removes the User record
     * Returns {@link DeleteUserListener.MobbIDAPIDeleteUserResult} in delegate, along with the user's id.
     *
     * @param delegate {@link DeleteUserListener} callback
     * @param userId Id of a user to be deleted
     */
    public void deleteUser(DeleteUserListener delegate, String userId) {
        // ONLINE deletes on the server and then locally, because deleteLocally is true. OFFLINE
        // deletes only locally. Any other mode makes no call and no callback.
        if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.ONLINE) {
            deleteOnlineUser(delegate, userId, true);
        } else if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.OFFLINE) {
            deleteOfflineUser(delegate, userId);
        }
    }

    /**
     * Removes a user enrollment
     * Returns {@link DeleteUserEnrollmentListener.MobbIDAPIDeleteUserEnrollmentDelegateResult} in delegate informing if the operation was successful.
     *
     * @param delegate {@link DeleteUserEnrollmentListener} callback
     * @param userId User id
     * @param method Biometric method
     */
    public void deleteUserEnrollment(DeleteUserEnrollmentListener delegate, String userId, String method) {
        // Here every mode other than OFFLINE goes to the server. The online path does not touch
        // local templates; only the offline path removes them.
        if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.OFFLINE) {
            deleteOfflineUserEnrollment(delegate, userId, method);
        } else {
            deleteOnlineUserEnrollment(delegate, userId, method);
        }
    }

    /**
     * Requests the status of the MobbID License
     *
     * @param delegate {@link CheckLicenseListener} callback
     */
    public void checkLicense(final CheckLicenseListener delegate) {
        // Licence status can only come from the server, so offline mode answers at once, on the
        // caller's thread, with ERROR_NOT_AVAILABLE_IN_CURRENT_MODE.
        if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.OFFLINE) {
            // ERROR_NOT_AVAILABLE_IN_CURRENT_MODE
            MobbIDAPIError e = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_NOT_AVAILABLE_IN_CURRENT_MODE, null);
            delegate.checkLicenseFinished(CheckLicenseListener.MobbIDAPICheckLicenseResult.ERROR, e);
        } else {
            // Online
            // Prepare Multipart params
            MultipartRequestBody requestParams = ConnectionUtils.getInstance().getRequestParams(null);
            // Launch request
            HttpClient.create(10,10,60,false).post(getAbsoluteUrl("/mobb-id/license.json"), requestParams , new RequestCallback() {

                // Unlike the other handlers, this connection error carries no details map, so the
                // exception message reaches only the log.
                @Override
                public void onError(IOException e) {

                    //handle error
                    Log.e(TAG, "checkLicense:onError:" + e.getMessage());

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            MobbIDAPIError error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_CONNECTION, null);
                            delegate.checkLicenseFinished(CheckLicenseListener.MobbIDAPICheckLicenseResult.ERROR, error);

                        }
                    });
                }

                // The whole body is logged at debug level before it is screened for errors.
                @Override
                public void onSuccess(String content, int httpCode) {

                    //handle success
                    Log.d(TAG, "Result license: " + content);
                    // Parse error
                    HttpResponserHandler hrh = new HttpResponserHandler(this);
                    // The licence result depends only on parseError. A null error means
                    // LICENSE_IS_VALID, and no field of the body is read.
                    final MobbIDAPIError error = hrh.parseError(content);

                    // The error is declared final so the posted Runnable can capture it. The
                    // decision is made on the main thread just before the listener is called.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (error == null) {
                                delegate.checkLicenseFinished(CheckLicenseListener.MobbIDAPICheckLicenseResult.LICENSE_IS_VALID, null);
                            } else {
                                delegate.checkLicenseFinished(CheckLicenseListener.MobbIDAPICheckLicenseResult.ERROR, error);
                            }
                        }
                    });
                }
            });

        }
    }

    /**
     * Retrieves the information associated with a specific user id
     *
     * @param delegate {@link RetrieveUserInfoListener} callback
     * @param userId User id
     */
    public void retrieveUserInfo(final RetrieveUserInfoListener delegate, final String userId) {
        // Offline info comes only from the local template table. The user row is not looked up, so
        // an unknown userId simply yields an empty enrolled list with result OK.
        if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.OFFLINE) {
            BiometricTemplateDAO biometricTemplateDao = new  BiometricTemplateDAO(MobbIDAPI.getInstance().getContext());
            List<BiometricTemplate> userEnrolledBiometricTemplates = biometricTemplateDao.findTemplatesByUserId(userId);
            // The offline reply carries the rows built here, an empty authenticated list and the
            // fixed biometricMethods list as granted methods.
            List<String[]> enrolledInfo = new ArrayList<>();
            List<String> enrolledMethods = new ArrayList<>();
            // Each stored template gives one row. Two templates for the same method give two rows
            // with the same method name.
            for (BiometricTemplate biometricTemplate : userEnrolledBiometricTemplates) {
                // Rows have three slots to match the online format: method, date and enrollment
                // type. The third slot stays null offline because templates carry no enrollment
                // type here.
                String[] row = new String[3];
                // The numeric method id stored with the template is turned back into its name by
                // BiometricMethodType.
                String method = BiometricMethodType.getBiometricMethodName(biometricTemplate.getIdBiometricMethod());
                row[0] = method;
                // The date is the template timestamp as epoch milliseconds in decimal text, for
                // example "1700000000000".
                row[1] = String.valueOf(biometricTemplate.getTimeStamp().getTime());
                enrolledInfo.add(row);
                enrolledMethods.add(method);
            }
            // ONLY BIOMETRICS ARE RETURNED
            delegate.retrieveUserInfoFinished(RetrieveUserInfoListener.MobbIDAPIRetrieveUserInfoResult.OK, userId, enrolledInfo, new ArrayList<String>(), biometricMethods, null);
        } else {
            // Online
            MultipartRequestBody requestParams = ConnectionUtils.getInstance().getRequestParams(userId);

            // Launch request
            HttpClient.create(10,10,60,false).post(getAbsoluteUrl("/mobb-id/user/info.json"), requestParams , new RequestCallback() {

                // A connection failure gives ERROR_CONNECTION with the exception message under
                // "errorDetails", and every data slot of the listener call is null.
                @Override
                public void onError(IOException e) {

                    //handle error
                    Log.e(TAG, "retrieveUserInfo:onError:" + e.getMessage());

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> personalInfo = new HashMap<String, String>();
                            personalInfo.put("errorDetails", e.getMessage());
                            MobbIDAPIError error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_CONNECTION, personalInfo);
                            delegate.retrieveUserInfoFinished(RetrieveUserInfoListener.MobbIDAPIRetrieveUserInfoResult.ERROR, null, null, null, null, error);
                        }
                    });
                }

                // Success needs two checks to pass: parseError must find nothing, and then the
                // description must be exactly OK.
                @Override
                public void onSuccess(String content, int httpCode) {

                    //handle success
					HttpResponserHandler hrh = new HttpResponserHandler(this);
					MobbIDAPIError error = hrh.parseError(content);

                    if (error == null) {
                        JsonObject o = (JsonObject) new JsonParser().parse(content);
                        JsonPrimitive description = (JsonPrimitive) o.get("description");

                        // Only the text OK unlocks the data fields; anything else falls to the
                        // ERROR_UNEXPECTED branch further down.
                        if (description.getAsString().equals("OK")) {

                            // The userId sent to the listener is the server's copy from this
                            // field, not the parameter.
                            final JsonPrimitive jpUserId = (JsonPrimitive) o.get("userId");
                            final JsonArray jaEnrolledMethods = (JsonArray) o.get("enrolledMethods");
                            final JsonArray jaAuthenticatedMethods = (JsonArray) o.get("authenticatedMethods");
                            final JsonArray jaGrantedMethods = (JsonArray) o.get("grantedMethods");

                            final List<String[]> enrolledInfo = new ArrayList<>();
                            // enrolledMethods may be absent. Then the row list stays empty instead
                            // of failing.
                            if (jaEnrolledMethods != null) {
                                // The raw double cast lets the loop treat each array element as a
                                // JsonObject. An element that is not an object fails its cast when
                                // the loop reaches it.
                                for (JsonObject object : (Iterable<JsonObject>) (Iterable) jaEnrolledMethods) {
                                    String[] row = new String[3];
                                    // Each key is optional, so a missing "method", "date" or
                                    // "enrollmentType" leaves that slot of the row null.
                                    if (object.has("method")) {
                                        row[0] = object.get("method").getAsString();
                                    }
                                    if (object.has("date")) {
                                        row[1] = object.get("date").getAsString();
                                    }
                                    if (object.has("enrollmentType")) {
                                        row[2] = object.get("enrollmentType").getAsString();
                                    }
                                    enrolledInfo.add(row);
                                }
                            }

                            // Unlike enrolledMethods, the authenticatedMethods array is iterated
                            // without a presence check. Each element is read as a primitive and
                            // converted to a string.
                            Iterator<JsonElement> itAuthenticatedMethods = jaAuthenticatedMethods.iterator();
                            final List<String> authenticatedMethods = new ArrayList<>();
                            while (itAuthenticatedMethods.hasNext()) {
                                JsonPrimitive method = (JsonPrimitive) itAuthenticatedMethods.next();
                                authenticatedMethods.add(method.getAsString());
                            }

                            // grantedMethods is read the same way as authenticatedMethods, keeping
                            // the server's order.
                            Iterator<JsonElement> itGrantedMethods = jaGrantedMethods.iterator();
                            final List<String> grantedMethods = new ArrayList<>();
                            while (itGrantedMethods.hasNext()) {
                                JsonPrimitive method = (JsonPrimitive) itGrantedMethods.next();
                                grantedMethods.add(method.getAsString());
                            }

                            // All lists are built on the callback thread and only handed over on
                            // the main thread, so the listener receives finished lists.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    delegate.retrieveUserInfoFinished(RetrieveUserInfoListener.MobbIDAPIRetrieveUserInfoResult.OK, jpUserId.getAsString(), enrolledInfo, authenticatedMethods, grantedMethods, null);
                                }
                            });
                        } else {
                            // A description other than OK is not passed to toApiError; it always
                            // becomes ERROR_UNEXPECTED with the whole body under "errorDetails".
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Map<String, String> personalInfo = new HashMap<String, String>();
                                    personalInfo.put("errorDetails", content);
                                    MobbIDAPIError error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_UNEXPECTED, personalInfo);
                                    delegate.retrieveUserInfoFinished(RetrieveUserInfoListener.MobbIDAPIRetrieveUserInfoResult.ERROR, null, null, null, null, error);
                                }
                            });
                        }
                    }
                    else {
                        // Copies the parsed error into a final local so the Runnable can capture
                        // it.
                        final MobbIDAPIError e = error;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                delegate.retrieveUserInfoFinished(RetrieveUserInfoListener.MobbIDAPIRetrieveUserInfoResult.ERROR, null, null, null, null, e);
                            }
                        });
                    }

                }
            });
        }
    }

    /**
     * Removes the User Session record from the service, logging out the user
     *
     * @param delegate {@link LogoutUserListener} callback
     * @param userId user id
     */
    public void logoutUser(final LogoutUserListener delegate, final String userId) {
        // Logout is a server-side session action, so offline mode answers at once, on the caller's
        // thread, with ERROR_NOT_AVAILABLE_IN_CURRENT_MODE.
        if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.OFFLINE) {
            // ERROR_NOT_AVAILABLE_IN_CURRENT_MODE
            delegate.logoutUserFinished(LogoutUserListener.MobbIDAPILogoutUserResult.ERROR, new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_NOT_AVAILABLE_IN_CURRENT_MODE, null));
        } else {
            // Online
            MultipartRequestBody requestParams = ConnectionUtils.getInstance().getRequestParams(userId);

            // Launch request
            HttpClient.create(10,10,60,false).post(getAbsoluteUrl("/mobb-id/user/logout.json"), requestParams , new RequestCallback() {

                // A connection failure is reported as ERROR_CONNECTION with the exception message
                // under "errorDetails".
                @Override
                public void onError(IOException e) {
                    //handle error
                    Log.e(TAG, "logoutUser:onError:" + e.getMessage());

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> personalInfo = new HashMap<String, String>();
                            personalInfo.put("errorDetails", e.getMessage());
                            MobbIDAPIError error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_CONNECTION, personalInfo);
                            delegate.logoutUserFinished(LogoutUserListener.MobbIDAPILogoutUserResult.ERROR, error);
                        }
                    });
                }

                // parseError screens the body first; only a clean body has its description
                // checked.
                @Override
                public void onSuccess(String content, int httpCode) {
                    // Parse error
                    //handle success
                    HttpResponserHandler hrh = new HttpResponserHandler(this);
                    MobbIDAPIError error = hrh.parseError(content);

                    if (error == null) {

                        JsonObject resultJO =(JsonObject) new JsonParser().parse(content);
                        JsonPrimitive description = (JsonPrimitive) resultJO.get("description");

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only the exact text USER_HAS_BEEN_LOGOUT counts as a successful
                                // logout.
                                if (description.getAsString().equals("USER_HAS_BEEN_LOGOUT")) {
                                    // OK
                                    delegate.logoutUserFinished(LogoutUserListener.MobbIDAPILogoutUserResult.OK, null);
                                }
                                else {
                                    // Any other description skips toApiError and becomes
                                    // ERROR_UNEXPECTED carrying the full body, so token or licence
                                    // texts are not given their own codes here.
                                    Map<String, String> personalInfo = new HashMap<String, String>();
                                    personalInfo.put("errorDetails", content);
                                    // Unexpected error
                                    MobbIDAPIError error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_UNEXPECTED, personalInfo);
                                    delegate.logoutUserFinished(LogoutUserListener.MobbIDAPILogoutUserResult.ERROR, error);
                                }
                            }
                        });
                    } else {
                        // A server-reported error is forwarded unchanged.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                delegate.logoutUserFinished(LogoutUserListener.MobbIDAPILogoutUserResult.ERROR, error);
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Check if user authenticated before is authorized to perform a specific operation type. MobbIDManagementAPI#checkOperationAuthorization, returns a {@link CheckOperationAuthorizationListener.MobbIDAPICheckOperationAuthorizationResult} in delegate to inform user authentication is accepted or not.
     * @param delegate {@link CheckOperationAuthorizationListener} callback
     * @param userId user id
     * @param operationType Type of operation
     */
    public void checkOperationAuthorization(final CheckOperationAuthorizationListener delegate, final String userId, final String operationType) {
        // Offline authorisation only needs the user to exist locally. The reply lists the methods
        // the user has templates for, and the operationType parameter is not used in this branch.
        if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.OFFLINE) {
            UserDAO userDao = new UserDAO(MobbIDAPI.getInstance().getContext());
            // A null user means no local row, which leads to the error branch below.
            User user = userDao.getUserByUserId(userId);
            if (user != null) {
                BiometricTemplateDAO biometricTemplateDao = new  BiometricTemplateDAO(MobbIDAPI.getInstance().getContext());
                List<BiometricTemplate> userEnrolledBiometricTemplates = biometricTemplateDao.findTemplatesByUserId(userId);
                List<String> enrolledMethods = new ArrayList<>();
                // One name per template. Duplicate templates for a method give duplicate names,
                // because the list is not de-duplicated.
                for (BiometricTemplate biometricTemplate : userEnrolledBiometricTemplates) {
                    String method = BiometricMethodType.getBiometricMethodName(biometricTemplate.getIdBiometricMethod());
                    enrolledMethods.add(method);
                }
                // ONLY BIOMETRICS RETURNED
                if (enrolledMethods.contains("FACE") && enrolledMethods.contains("VOICE")) {
                    enrolledMethods.add("VOICE_FACE");
                }
                // Offline replies always mark the user authorised and leave the method combination
                // null.
                delegate.checkOperationAuthorizationFinished(CheckOperationAuthorizationListener.MobbIDAPICheckOperationAuthorizationResult.USER_IS_AUTHORIZED, userId, enrolledMethods, null, null);
            } else {
                // A missing local user is reported with ERROR_NOT_AVAILABLE_IN_CURRENT_MODE rather
                // than a user-not-found code.
                delegate.checkOperationAuthorizationFinished(CheckOperationAuthorizationListener.MobbIDAPICheckOperationAuthorizationResult.ERROR, userId, null, null, new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_NOT_AVAILABLE_IN_CURRENT_MODE, null));
            }
        } else {
            // Prepare Multipart params
            MultipartRequestBody requestParams = ConnectionUtils.getInstance().getRequestParams(userId);
            // The operation type is the one extra field on top of the common request parameters,
            // so the server can judge that specific operation.
            requestParams.put("operationType", operationType);
            HttpClient.create(10,10,60,false).post(getAbsoluteUrl("/mobb-id/operation/check.json"), requestParams , new RequestCallback() {
                // A connection failure gives ERROR_CONNECTION with the exception message, and null
                // for userId, methods and combination.
                @Override
                public void onError(IOException e) {
                    //handle error
                    Log.e(TAG, "checkCreateUser:onError:" + e.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> personalInfo = new HashMap<String, String>();
                            personalInfo.put("errorDetails", e.getMessage());
                            MobbIDAPIError error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_CONNECTION, personalInfo);
                            delegate.checkOperationAuthorizationFinished(CheckOperationAuthorizationListener.MobbIDAPICheckOperationAuthorizationResult.ERROR, null, null, null, error);
                        }
                    });
                }

                // The body is screened by parseError and parsed on the callback thread. Its fields
                // are read later inside the main-thread Runnable.
                @Override
                public void onSuccess(String content, int httpCode) {
                    // Parse error
                    HttpResponserHandler hrh = new HttpResponserHandler(this);
                    MobbIDAPIError error = hrh.parseError(content);

                    if (error == null) {
                        JsonObject resultJO = (JsonObject) new JsonParser().parse(content);
                        JsonPrimitive description = (JsonPrimitive) resultJO.get("description");

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Both OPERATION_ACCEPTED and OPERATION_DENIED are well-formed
                                // answers that carry userId, methods and methodsCombination. Only
                                // other texts are errors.
                                if (description.getAsString().equals("OPERATION_DENIED") || description.getAsString().equals("OPERATION_ACCEPTED")) {
                                    // OK
                                    CheckOperationAuthorizationListener.MobbIDAPICheckOperationAuthorizationResult result = CheckOperationAuthorizationListener.MobbIDAPICheckOperationAuthorizationResult.USER_IS_AUTHORIZED;

                                    // The result starts as authorised and is downgraded only for
                                    // OPERATION_DENIED.
                                    if (description.getAsString().equals("OPERATION_DENIED")) {
                                        result = CheckOperationAuthorizationListener.MobbIDAPICheckOperationAuthorizationResult.USER_IS_NOT_AUTHORIZED;
                                    }

                                    // This local shadows the parameter, so the listener gets the
                                    // server's userId on this path.
                                    String userId = resultJO.get("userId").getAsString();

                                    // The suggested methods keep the array's order, and each
                                    // element must be a primitive.
                                    final Iterator<JsonElement> methods = ((JsonArray) resultJO.get("methods")).iterator();
                                    List<String> suggestedMethods = new ArrayList<>();
                                    while (methods.hasNext()) {
                                        suggestedMethods.add(((JsonPrimitive) methods.next()).getAsString());
                                    }


                                    // The combination text is matched against the enum names. For
                                    // example, "AND" matches the first test and keeps AND. "OR"
                                    // fails the first test, switches to OR and matches. Any other
                                    // text, such as "XOR", ends as null.
                                    final String strCombination = resultJO.get("methodsCombination").getAsString();
                                    CheckOperationAuthorizationListener.MobbIDAPIBiometricMethodsCombination combination = CheckOperationAuthorizationListener.MobbIDAPIBiometricMethodsCombination.AND;
                                    if (!combination.name().equals(strCombination)) {
                                        combination = CheckOperationAuthorizationListener.MobbIDAPIBiometricMethodsCombination.OR;
                                        if (!combination.name().equals(strCombination)) {
                                            combination = null;
                                        }
                                    }

                                    // The listener gets the result, the server's userId, the
                                    // suggested methods and the combination, with no error.
                                    delegate.checkOperationAuthorizationFinished(result, userId, suggestedMethods, combination, null);
                                } else {
                                    // Unexpected error
                                    MobbIDAPIError error = toApiError(content, description);
                                    // In this branch the inner userId is out of scope, so the
                                    // caller's userId parameter is reported with the translated
                                    // error.
                                    delegate.checkOperationAuthorizationFinished(CheckOperationAuthorizationListener.MobbIDAPICheckOperationAuthorizationResult.ERROR, userId, null, null, error);
                                }
                            }
                        });
                    } else {
                        // A server-reported error is forwarded with a null userId.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                delegate.checkOperationAuthorizationFinished(CheckOperationAuthorizationListener.MobbIDAPICheckOperationAuthorizationResult.ERROR, null, null, null, error);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The local confirm succeeds when a row for userId exists and the token is non-null and
     * non-empty; the token's value is never read further. It runs offline and also as the last
     * step of an online confirm.
     */
    private void confirmOfflineUser(ConfirmUserListener delegate, String userId, String token) {
        UserDAO userDao = new UserDAO(MobbIDAPI.getInstance().getContext());
        if (userDao.userExists(userId)) {
            // For example, a null token or "" gives ERROR_TOKEN_IS_NOT_VALID even though the user
            // exists.
            if (token != null && !"".equals(token)) {
                delegate.confirmCreateUserFinished(ConfirmUserListener.MobbIDAPIConfirmUserResult.OK, userId, null);
            } else {
                delegate.confirmCreateUserFinished(ConfirmUserListener.MobbIDAPIConfirmUserResult.ERROR, userId, new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_TOKEN_IS_NOT_VALID, null));
            }
        } else {
            // No local row gives ERROR_USER_DOES_NOT_EXIST. This happens before the token is
            // looked at.
            delegate.confirmCreateUserFinished(ConfirmUserListener.MobbIDAPIConfirmUserResult.ERROR, userId, new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_USER_DOES_NOT_EXIST, null));
        }
    }

    /**
     * Sends the token to the server. When confirmLocally is true, a positive server answer is
     * followed by the local check, and that check alone decides the final result.
     */
    private void confirmOnlineUser(final ConfirmUserListener delegate, final String userId, String token, final boolean confirmLocally){
        // Prepare Multipart params
        MultipartRequestBody requestParams = ConnectionUtils.getInstance().getRequestParams(userId);

        // The token is added on top of the common parameters, which already carry the userId.
        requestParams.put("token", token);
        // Launch request
        HttpClient.create(10,10,60,false).post(getAbsoluteUrl("/mobb-id/user/create/confirm.json"), requestParams , new RequestCallback() {
            // A connection failure gives ERROR_CONNECTION with the exception message, and no
            // userId.
            @Override
            public void onError(IOException e) {

                //handle error
                Log.e(TAG, "confirmCreateOnlineUser:onError:" + e.getMessage());

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> personalInfo = new HashMap<String, String>();
                        personalInfo.put("errorDetails", e.getMessage());
                        MobbIDAPIError error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_CONNECTION, personalInfo);
                        delegate.confirmCreateUserFinished(ConfirmUserListener.MobbIDAPIConfirmUserResult.ERROR, null, error);
                    }
                });
            }

            @Override
            public void onSuccess(String content, int httpCode) {
                //handle success
                // Parse error
                HttpResponserHandler hrh = new HttpResponserHandler(this);
                // Declared final so both posted Runnables can capture it.
                final MobbIDAPIError error = hrh.parseError(content);

                if (error == null) {
                    JsonObject resultJO = (JsonObject) new JsonParser().parse(content);
                    final JsonPrimitive description = (JsonPrimitive) resultJO.get("description");

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The constant is on the left of equals, so the comparison itself
                            // cannot throw on a null string.
                            if ("USER_HAS_BEEN_CONFIRMED".equals(description.getAsString())) {
                                // OK
                                if (confirmLocally) {
                                    // Runs on the main thread. If the server confirmed but no
                                    // local row exists, the caller still gets
                                    // ERROR_USER_DOES_NOT_EXIST from the local check.
                                    confirmOfflineUser(delegate, userId, token);
                                } else {
                                    delegate.confirmCreateUserFinished(ConfirmUserListener.MobbIDAPIConfirmUserResult.OK, userId, null);
                                }
                            } else {
                                // Other descriptions, such as ERROR_TOKEN_HAS_EXPIRED, are mapped
                                // by toApiError, and the userId slot is null.
                                MobbIDAPIError error = toApiError(content, description);
                                delegate.confirmCreateUserFinished(ConfirmUserListener.MobbIDAPIConfirmUserResult.ERROR, null, error);
                            }
                        }
                    });

                }else{
                    // A server-reported error is forwarded with a null userId.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            delegate.confirmCreateUserFinished(ConfirmUserListener.MobbIDAPIConfirmUserResult.ERROR, null, error);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a local user row and inserts it only when userId is not already present. The given
     * token is just echoed to the listener and is not stored on the row.
     */
    private void createOfflineUser(CreateUserListener delegate, String userId, MobbIDAPISupportedLanguage language, MobbIDAPIGender gender, String token) {
        UserDAO userDao = new UserDAO(MobbIDAPI.getInstance().getContext());
        User user = new User();
        user.setUuid(userId);
        user.setLanguage(language);
        user.setGender(gender);
        // The last access time is set to the creation moment, with millisecond precision.
        user.setLastAccess(new Timestamp((new Date()).getTime()));
        // New local users start with status 0.
        user.setStatus((byte) 0);
        // The row is tied to the licence id currently held by the MobbIDAPI singleton.
        user.setIdLicense(MobbIDAPI.getInstance().getLicenseId());

        // The existence check comes before the insert, so a duplicate id gives
        // ERROR_USER_ALREADY_EXISTS instead of depending on how the insert fails.
        if (!userDao.userExists(userId)) {
            // An insert result of -1 is treated as failure and reported as ERROR_UNEXPECTED; any
            // other value counts as success.
            if (userDao.insert(user) != -1) {
                delegate.createUserFinished(CreateUserListener.MobbIDAPICreateUserResult.OK, userId, token, null);
            } else {
                delegate.createUserFinished(CreateUserListener.MobbIDAPICreateUserResult.ERROR, null, null, new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_UNEXPECTED, null));
            }
        } else {
            delegate.createUserFinished(CreateUserListener.MobbIDAPICreateUserResult.ERROR, null, null, new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_USER_ALREADY_EXISTS, null));
        }
    }

    /**
     * Creates the user on the server. With createLocally true, the server-issued userId and token
     * are then inserted locally, and that insert decides the final result.
     */
    private void createOnlineUser(final CreateUserListener delegate, MobbIDAPISupportedLanguage language, MobbIDAPIGender gender, final boolean createLocally, final String userId){
        // Prepare Multipart params
        MultipartRequestBody requestParams = ConnectionUtils.getInstance().getRequestParams(userId);

        // Language and gender are optional. Null values leave the field out of the request instead
        // of sending an empty value.
        if (language != null) {
            requestParams.put("language", language.toString());
        }
        if (gender != null) {
            requestParams.put("gender", gender.toString());
        }

        // Launch request
        HttpClient.create(10,10,60,false).post(getAbsoluteUrl("/mobb-id/user/create.json"), requestParams, new RequestCallback() {

            // A connection failure gives ERROR_CONNECTION with the exception message, and null
            // userId and token.
            @Override
            public void onError(IOException e) {

                //handle error
                Log.e(TAG, "createOnlineUser:onError:" + e.getMessage());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> personalInfo = new HashMap<String, String>();
                        personalInfo.put("errorDetails", e.getMessage());
                        MobbIDAPIError error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_CONNECTION, personalInfo);
                        delegate.createUserFinished(CreateUserListener.MobbIDAPICreateUserResult.ERROR, null, null, error);
                    }
                });
            }

            // Of the online handlers, only this one looks at the HTTP status before parsing the
            // body.
            @Override
            public void onSuccess(String content, int httpCode) {
                // Parse error
                HttpResponserHandler hrh = new HttpResponserHandler(this);
                final MobbIDAPIError error;

                // A 404 is handled before parseError. It becomes ERROR_CONNECTION with
                // "ERROR_NOT_FOUND" under "errorDetails", so the body is never parsed.
                switch (httpCode) {
                    case 404:
                        Map<String, String> personalInfo = new HashMap<String, String>();
                        personalInfo.put("errorDetails", "ERROR_NOT_FOUND");
                        error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_CONNECTION, personalInfo);
                        break;
                    default:
                        // Every other status, for example 200 or 500, goes through parseError on
                        // the body.
                        error = hrh.parseError(content);
                }

                if (error == null) {
                    // With no error and a null body, nothing is posted, so the listener receives
                    // no call for this request.
                    if (content != null) {
                        // The parsed object and description are final so the Runnable can read
                        // userId and token from them later.
                        final JsonObject resultJO = (JsonObject) new JsonParser().parse(content);
                        final JsonPrimitive description = (JsonPrimitive) resultJO.get("description");

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only USER_HAS_BEEN_CREATED is treated as success; the response
                                // must then contain both userId and token.
                                if (description.getAsString().equals("USER_HAS_BEEN_CREATED")) {
                                    // OK
                                    String userId = resultJO.get("userId").getAsString();
                                    String token = resultJO.get("token").getAsString();

                                    if (createLocally) {
                                        // The local row gets the server's id and the same language
                                        // and gender as the request. The listener is called by
                                        // createOfflineUser, so a local duplicate turns a server
                                        // success into ERROR_USER_ALREADY_EXISTS.
                                        createOfflineUser(delegate, userId, language, gender, token);
                                    } else {
                                        delegate.createUserFinished(CreateUserListener.MobbIDAPICreateUserResult.OK, userId, token, null);
                                    }
                                } else {
                                    MobbIDAPIError error = toApiError(content, description);
                                    // Outside the success block, userId refers to the caller's
                                    // parameter, which may be null.
                                    delegate.createUserFinished(CreateUserListener.MobbIDAPICreateUserResult.ERROR, userId, null, error);
                                }
                            }
                        });

                    }
                } else {
                    // A server-reported error, or the 404 error built above, is forwarded with
                    // null userId and token.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            delegate.createUserFinished(CreateUserListener.MobbIDAPICreateUserResult.ERROR, null, null, error);
                        }
                    });
                }
            }
        });
    }

    /**
     * Deletes the user and its templates locally. Existence is checked first, so an unknown id
     * gives ERROR_USER_DOES_NOT_EXIST without touching either table.
     */
    private void deleteOfflineUser(DeleteUserListener delegate, String userId) {
        UserDAO userDao = new UserDAO(MobbIDAPI.getInstance().getContext());
        if (!userDao.userExists(userId)) {
            delegate.deleteUserFinished(DeleteUserListener.MobbIDAPIDeleteUserResult.ERROR, userId, new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_USER_DOES_NOT_EXIST, null));
        } else {
            BiometricTemplateDAO btDao = new BiometricTemplateDAO(MobbIDAPI.getInstance().getContext());
            // The templates go first, and their deleted count is not checked, so the user's
            // enrollments are cleared even when the user has none.
            btDao.deleteTemplatesByUserId(userId);
            // Success needs at least one deleted user row. Zero rows after a positive existence
            // check is reported as ERROR_UNEXPECTED.
            if (userDao.deleteUsersByUserId(userId) > 0) {
                delegate.deleteUserFinished(DeleteUserListener.MobbIDAPIDeleteUserResult.OK, userId, null);
            } else {
                delegate.deleteUserFinished(DeleteUserListener.MobbIDAPIDeleteUserResult.ERROR, userId, new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_UNEXPECTED, null));
            }
        }
    }

    /**
     * Deletes the user on the server. When deleteLocally is true, a confirmed deletion continues
     * with the local delete, whose outcome becomes the final result.
     */
    private void deleteOnlineUser(final DeleteUserListener delegate, final String userId, final boolean deleteLocally){
        // Prepare Multipart params
        MultipartRequestBody requestParams = ConnectionUtils.getInstance().getRequestParams(userId);

        // Launch request
        HttpClient.create(10,10,60,false).post(getAbsoluteUrl("/mobb-id/user/delete.json"), requestParams , new RequestCallback() {

            @Override
            public void onError(IOException e) {
                //handle error
                Log.e(TAG, "deleteOnlineUser:onError:" + e.getMessage());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> personalInfo = new HashMap<String, String>();
                        personalInfo.put("errorDetails", e.getMessage());
                        MobbIDAPIError error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_CONNECTION, personalInfo);
                        delegate.deleteUserFinished(DeleteUserListener.MobbIDAPIDeleteUserResult.ERROR, null, error);
                    }
                });
            }

            @Override
            public void onSuccess(String content, int httpCode) {
                // Parse error
                //handle success
                HttpResponserHandler hrh = new HttpResponserHandler(this);
                final MobbIDAPIError error = hrh.parseError(content);

                if (error == null){
                    JsonObject resultJO =(JsonObject) new JsonParser().parse(content);
                    // userId is read from the response before the description is checked, so the
                    // body must contain it. The server's value shadows the parameter in the
                    // Runnable.
                    final String userId = resultJO.get("userId").getAsString();
                    final JsonPrimitive description = (JsonPrimitive) resultJO.get("description");

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only USER_HAS_BEEN_DELETED counts as success.
                            if (description.getAsString().equals("USER_HAS_BEEN_DELETED")) {
                                // OK
                                if (deleteLocally) {
                                    // The local delete uses the server-reported id. If no local
                                    // row exists, the caller gets ERROR_USER_DOES_NOT_EXIST after
                                    // a successful server delete.
                                    deleteOfflineUser(delegate, userId);
                                } else {
                                    delegate.deleteUserFinished(DeleteUserListener.MobbIDAPIDeleteUserResult.OK, userId, null);
                                }
                            } else {
                                // Other descriptions are mapped by toApiError, and the server's
                                // userId is kept in the callback.
                                MobbIDAPIError error = toApiError(content, description);
                                delegate.deleteUserFinished(DeleteUserListener.MobbIDAPIDeleteUserResult.ERROR, userId, error);
                            }
                        }
                    });

                }else {
                    // A server-reported error is forwarded with a null userId.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            delegate.deleteUserFinished(DeleteUserListener.MobbIDAPIDeleteUserResult.ERROR, null, error);
                        }
                    });
                }
            }
        });
    }

    /**
     * Removes every local template of one method for a user. The method name is turned into its
     * numeric id before both the lookup and the delete.
     */
    private void deleteOfflineUserEnrollment(DeleteUserEnrollmentListener delegate, String userId, String method) {
        // The name is passed straight to BiometricMethodType, for example "FACE" to the id under
        // which FACE templates are stored.
        int methodId = BiometricMethodType.getBiometricMethodType(method);
        BiometricTemplateDAO btDao = new BiometricTemplateDAO(MobbIDAPI.getInstance().getContext());
        // No matching template, whether the user is unknown or has no enrollment for that method,
        // is reported as ERROR_WRONG_PARAMETERS.
        if (!btDao.findTemplatesByUserIdAndBiometricMethod(userId, methodId).isEmpty()) {
            // Templates were found, so a zero delete count can only come from a failed delete,
            // reported as ERROR_UNEXPECTED.
            if (btDao.deleteTemplatesByUserIdAndBiometricMethod(userId, methodId) > 0) {
                delegate.deleteUserEnrollmentFinished(DeleteUserEnrollmentListener.MobbIDAPIDeleteUserEnrollmentDelegateResult.OK, userId, null);
            } else {
                delegate.deleteUserEnrollmentFinished(DeleteUserEnrollmentListener.MobbIDAPIDeleteUserEnrollmentDelegateResult.ERROR, userId, new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_UNEXPECTED, null));
            }
        } else {
            delegate.deleteUserEnrollmentFinished(DeleteUserEnrollmentListener.MobbIDAPIDeleteUserEnrollmentDelegateResult.ERROR, userId, new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_WRONG_PARAMETERS, null));
        }
    }

    /**
     * Asks the server to delete one method's enrollment. Local templates are left unchanged on
     * this path.
     */
    private void deleteOnlineUserEnrollment(final DeleteUserEnrollmentListener delegate, final String userId, String method){
        // Prepare Multipart params
        MultipartRequestBody requestParams = ConnectionUtils.getInstance().getRequestParams(userId);

        // The method name is sent as given; it is not converted to an id as in the offline path.
        requestParams.put("method", method);

        // Launch request
        HttpClient.create(10,10,60,false).post(getAbsoluteUrl("/mobb-id/user/delete/enroll.json"), requestParams , new RequestCallback() {

            @Override
            public void onError(IOException e) {
                //handle error
                Log.e(TAG, "deleteOnlineUserEnrollment:onError:" + e.getMessage());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> personalInfo = new HashMap<String, String>();
                        personalInfo.put("errorDetails", e.getMessage());
                        MobbIDAPIError error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_CONNECTION, personalInfo);
                        delegate.deleteUserEnrollmentFinished(DeleteUserEnrollmentListener.MobbIDAPIDeleteUserEnrollmentDelegateResult.ERROR, null, error);
                    }
                });
            }

            @Override
            public void onSuccess(String content, int httpCode) {
                //handle success
                // Parse error
                HttpResponserHandler hrh = new HttpResponserHandler(this);
                final MobbIDAPIError error = hrh.parseError(content);

                if (error == null){
                    JsonObject resultJO =(JsonObject) new JsonParser().parse(content);
                    // The description is pulled out as a plain string at once, so the Runnable
                    // only captures the text.
                    final String description = resultJO.get("description").getAsString();

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only USER_ENROLL_HAS_BEEN_DELETED is success, and it reports the
                            // caller's userId.
                            if (description.equals("USER_ENROLL_HAS_BEEN_DELETED")) {
                                // OK
                                delegate.deleteUserEnrollmentFinished(DeleteUserEnrollmentListener.MobbIDAPIDeleteUserEnrollmentDelegateResult.OK, userId, null);
                            }
                            else {
                                // Every error built in this branch carries the full body under
                                // "errorDetails", unlike the null details that toApiError gives
                                // for known texts.
                                Map<String, String> personalInfo = new HashMap<String, String>();
                                personalInfo.put("errorDetails", content);
                                MobbIDAPIError error = null;
                                // This branch uses its own table instead of toApiError. For
                                // example, ERROR_USER_FIELD_REQUIRED maps to ERROR_FIELD_REQUIRED,
                                // and ERROR_LICENSE_FIELD_REQUIRED keeps its own code.
                                if (description.equals("ERROR_USER_FIELD_REQUIRED")) {
                                    // Missing required field
                                    error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_FIELD_REQUIRED, personalInfo);
                                } else if (description.equals("ERROR_USER_DOES_NOT_EXIST")) {
                                    // Unable delete user enrollment, user does not exist
                                    error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_USER_DOES_NOT_EXIST, personalInfo);
                                } else if (description.equals("ERROR_USER_ENROLL_NOT_DELETED")) {
                                    // Unable delete user enrollment, not deleted
                                    error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_USER_ENROLL_NOT_DELETED, personalInfo);
                                } else if (description.equals("ERROR_LICENSE_FIELD_REQUIRED")) {
                                    // Missing required fields
                                    error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_LICENSE_FIELD_REQUIRED, personalInfo);
                                } else {
                                    // Unexpected error
                                    error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_UNEXPECTED, personalInfo);
                                }

                                // Failures still report the caller's userId, not null as most
                                // other online error paths do.
                                delegate.deleteUserEnrollmentFinished(DeleteUserEnrollmentListener.MobbIDAPIDeleteUserEnrollmentDelegateResult.ERROR, userId, error);
                            }
                        }
                    });
                } else {
                    // A server-reported error is forwarded with the caller's userId.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            delegate.deleteUserEnrollmentFinished(DeleteUserEnrollmentListener.MobbIDAPIDeleteUserEnrollmentDelegateResult.ERROR, userId, error);
                        }
                    });
                }
            }
        });
    }

    /**
     * Turns a server description into an API error code. Known texts get a code with no details;
     * unknown texts become ERROR_UNEXPECTED carrying the raw body. The result is never null, since
     * every case, default included, assigns an error.
     */
    private MobbIDAPIError toApiError(String content, JsonPrimitive description) {
        MobbIDAPIError error = null;
        switch (description.getAsString()) {
            // The server text is singular, ERROR_USER_ALREADY_EXIST, while the API code is plural.
            case "ERROR_USER_ALREADY_EXIST":
                error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_USER_ALREADY_EXISTS, null);
                break;
            case "ERROR_TOKEN_HAS_EXPIRED":
                error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_TOKEN_HAS_EXPIRED, null);
                break;
            case "ERROR_TOKEN_IS_NOT_VALID":
                error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_TOKEN_IS_NOT_VALID, null);
                break;
            case "ERROR_USER_AND_TOKEN_COMBINATION_NOT_VALID":
                error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_USER_AND_TOKEN_COMBINATION_NOT_VALID, null);
                break;
            case "ERROR_LICENSE_FILE_NOT_FOUND":
                error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_LICENSE_FILE_NOT_FOUND, null);
                break;
            case "ERROR_FIELD_REQUIRED":
                error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_FIELD_REQUIRED, null);
                break;
            case "ERROR_LICENSE_WRONG_FORMAT":
                error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_LICENSE_WRONG_FORMAT, null);
                break;
            case "ERROR_USER_IS_NOT_ACTIVATED":
                error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_USER_IS_NOT_ACTIVATED, null);
                break;
            // Two operation-type texts and ERROR_WRONG_PARAMETERS all collapse to the same
            // ERROR_WRONG_PARAMETERS code, so callers cannot tell them apart.
            case "ERROR_OPERATION_TYPE_FIELD_NOT_VALID":
                error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_WRONG_PARAMETERS, null);
                break;
            case "ERROR_OPERATION_TYPE_DOES_NOT_EXIST":
                error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_WRONG_PARAMETERS, null);
                break;
            case "ERROR_LICENSE_EXPIRED":
                error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_LICENSE_EXPIRED, null);
                break;
            case "ERROR_WRONG_PARAMETERS":
                error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_WRONG_PARAMETERS, null);
                break;
            // Any unlisted text, for example a new server description, keeps the whole response
            // body under "errorDetails" so the caller can inspect it.
            default:
                Map<String, String> personalInfo = new HashMap<String, String>();
                personalInfo.put("errorDetails", content);
                error = new MobbIDAPIError(MobbIDAPIErrorCode.ERROR_UNEXPECTED, personalInfo);
                break;
        }
        return error;
    }

}
