package com.renrolia.mobbid.core;

import static com.renrolia.mobbid.core.MobbIDAPIErrorCode.ERROR_INVALID_FORMATTED_DATA;
import static com.renrolia.mobbid.core.MobbIDAPIErrorCode.ERROR_NOT_AVAILABLE_IN_CURRENT_MODE;
import static com.renrolia.mobbid.core.MobbIDAPIErrorCode.ERROR_UNEXPECTED;
import static com.renrolia.mobbid.core.MobbIDBaseAPI.MobbIDAPIGender.FEMALE;
import static com.renrolia.mobbid.core.MobbIDBaseAPI.MobbIDAPIGender.MALE;
import static com.renrolia.mobbid.core.listener.UserSynchronizationListener.MobbIDAPISynchronizationResult.ERROR;

import android.util.Log;

import com.renrolia.mobbid.core.MobbIDBaseAPI.MobbIDAPISupportedLanguage;
import com.renrolia.mobbid.core.db.dao.UserDAO;
import com.renrolia.mobbid.core.db.vo.User;
import com.renrolia.mobbid.core.listener.UserSynchronizationListener;
import com.renrolia.mobbid.core.listener.UserSynchronizationListener.MobbIDAPISynchronizationResult;
import com.renrolia.mobbid.core.pojos.MobbIDUser;
import com.renrolia.mobbid.core.pojos.MobbIDUser.UserTemplate;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Synchronization API to synchronize a user.
 */
public abstract class MobbIDSynchronization {

    /**
     * User synchronization listener.
     */
    protected UserSynchronizationListener mUserSynchronizationListener = null;

    /**
     * Synchronize user data (template).
     *
     * @param userTemplate User template data.
     * @param authToken    User authentication token.
     */
    protected abstract void synchronize(byte[] userTemplate, byte[] authToken);

    /**
     * Creates or updates the user from the template and synchronizes it.
     *
     * @param protoBufTemplate User template data in Protocol Buffers format.
     * @param token            User token.
     * @param listener         Listener notified when synchronization finishes.
     */
    public void synchronizeUser(byte[] protoBufTemplate, byte[] token,
                                UserSynchronizationListener listener) {

        // Stored first, so every exit path can report through finish(). finish() clears it again,
        // which limits each call to one callback.
        mUserSynchronizationListener = listener;

        // Only ONLINE and OFFLINE are handled. In any other mode the method returns without
        // notifying the listener.
        if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.ONLINE) {
            Log.w("MobbID", "User synchronization not available in ONLINE mode.");
            finish(ERROR, null, new MobbIDAPIError(ERROR_NOT_AVAILABLE_IN_CURRENT_MODE, null));

        } else if (MobbIDAPI.getInstance().getApiMode() == MobbIDAPI.MobbIDAPIMode.OFFLINE) {

            // Unparseable data yields null here and ends the call with
            // ERROR_INVALID_FORMATTED_DATA. No user is written in that case.
            UserTemplate userTemplate = parseProtoData(protoBufTemplate);
            if (userTemplate == null) {
                Log.w("MobbID", "Could not synchronize from null or empty template.");
                finish(ERROR, null, new MobbIDAPIError(ERROR_INVALID_FORMATTED_DATA, null));

            } else {

                // Create user from template
                String userId = userTemplate.getUserId();
                // Every gender value other than M, including unset, becomes FEMALE.
                MobbIDBaseAPI.MobbIDAPIGender gender = (userTemplate.getGender() == UserTemplate.GenderType.M) ? MALE : FEMALE;
                MobbIDAPISupportedLanguage language = getMobbIDAPISupportedLanguage(userTemplate);
                String licenseId = MobbIDAPI.getInstance().getLicenseId();
                User user = createUser(userId, gender, language, licenseId);

                // Store User on DDBB
                UserDAO dao = new UserDAO(MobbIDAPI.getInstance().getContext());
                // Update or new user
                if (dao.userExists(userId)) {
                    Log.d("MobbID", "User already exists and will be overwritten");
                    // The update result is ignored. Only a failed insert aborts before
                    // synchronize().
                    dao.updateUser(user);
                } else {
                    // On insert failure the user ID is still reported to the listener, even though
                    // nothing was stored.
                    if (dao.insert(user) == -1) {
                        Log.e("MobbID", "Error while creating user on ddbb");
                        finish(ERROR, userId, new MobbIDAPIError(ERROR_UNEXPECTED, null));
                        return;
                    }
                }

                // The raw bytes are passed on, not the parsed template. The subclass is expected
                // to report the outcome through finish().
                synchronize(protoBufTemplate, token);
            }
        }
    }

    /**
     * Creates an user.
     *
     * @param userId    user identifier.
     * @param gender    user gender.
     * @param language  user language.
     * @param licenseId license identifier.
     *
     * @return the new user.
     */
    private User createUser(String userId, MobbIDBaseAPI.MobbIDAPIGender gender, MobbIDAPISupportedLanguage language, String licenseId) {
        User user = new User();
        user.setUuid(userId);
        user.setLanguage(language);
        user.setGender(gender);
        user.setLastAccess(new Timestamp(new Date().getTime()));
        user.setIdLicense(licenseId);

        return user;
    }

    /**
     * Parses a user template from Protocol Buffers data.
     *
     * @param protoBufTemplate template data in Protocol Buffers format.
     *
     * @return the parsed template, or null if it could not be parsed.
     */
    protected UserTemplate parseProtoData(byte[] protoBufTemplate) {
        UserTemplate userTemplate = null;
        if (protoBufTemplate == null || protoBufTemplate.length == 0) {
            return userTemplate;
        }
        try {
            userTemplate = UserTemplate.parseFrom(protoBufTemplate);
        } catch (IOException e) {
            // Only IOException is caught. Any other failure from parseFrom propagates to the
            // caller.
            Log.e("MobbID", e.getMessage());
        }

        return userTemplate;
    }

    /**
     * Get language from template.
     *
     * @param userTemplate user template.
     *
     * @return the template language, English by default.
     */
    protected MobbIDAPISupportedLanguage getMobbIDAPISupportedLanguage(UserTemplate userTemplate) {
        // English is the default. It covers ENGLISH itself and any value not listed below.
        MobbIDAPISupportedLanguage mobbIDAPISupportedLanguage = MobbIDAPISupportedLanguage.ENGLISH;

        MobbIDUser.UserTemplate.LanguageType mobbIDLanguage = userTemplate.getLanguage();

        if (mobbIDLanguage != null) {
            switch (mobbIDLanguage) {
                case SPANISH:
                    mobbIDAPISupportedLanguage = MobbIDAPISupportedLanguage.SPANISH;
                    break;
                case ITALIAN:
                    mobbIDAPISupportedLanguage = MobbIDAPISupportedLanguage.ITALIAN;
                    break;
                case FRENCH:
                    mobbIDAPISupportedLanguage = MobbIDAPISupportedLanguage.FRENCH;
                    break;
                case GERMAN:
                    mobbIDAPISupportedLanguage = MobbIDAPISupportedLanguage.GERMAN;
                    break;
                case RUSSIAN:
                    mobbIDAPISupportedLanguage = MobbIDAPISupportedLanguage.RUSSIAN;
                    break;
            }
        }

        return mobbIDAPISupportedLanguage;
    }

    /**
     * User synchronization finished.
     *
     * @param result   synchronization result.
     * @param userUuid synchronized user identifier.
     * @param error    error if anything went wrong.
     */
    protected void finish(MobbIDAPISynchronizationResult result, String userUuid,
                          MobbIDAPIError error) {

        //Execute callback
        if (mUserSynchronizationListener != null) {
            mUserSynchronizationListener.synchronizationFinished(result, userUuid, error);
        }
        // Cleared after notifying, so a second finish() for the same call does nothing.
        mUserSynchronizationListener = null;
    }

}
