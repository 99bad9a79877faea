/*
 * Plain data holder for one locally stored user: an id, a licence id, language and gender from the
 * API's enums, a status byte and the last access time. There is no logic, and the setters do no
 * checks, so any value, including null, is stored as given and read back unchanged through the
 * matching getter.
 */
package com.renrolia.mobbid.core.db.vo;

import com.renrolia.mobbid.core.MobbIDBaseAPI.MobbIDAPIGender;
import com.renrolia.mobbid.core.MobbIDBaseAPI.MobbIDAPISupportedLanguage;

import java.sql.Timestamp;

/**
 * A user kept in the local database (OFFLINE mode).
 */
public class User {

    private String uuid;
    private String idLicense;
    private MobbIDAPISupportedLanguage language;
    private MobbIDAPIGender gender;
    private byte status;
    /**
     * The setter stores the caller's reference to this mutable Timestamp, so later changes to that
     * object show through the getter.
     */
    private Timestamp lastAccess;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getIdLicense() {
        return idLicense;
    }

    public void setIdLicense(String idLicense) {
        this.idLicense = idLicense;
    }

    public MobbIDAPISupportedLanguage getLanguage() {
        return language;
    }

    public void setLanguage(MobbIDAPISupportedLanguage language) {
        this.language = language;
    }

    public MobbIDAPIGender getGender() {
        return gender;
    }

    public void setGender(MobbIDAPIGender gender) {
        this.gender = gender;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public Timestamp getLastAccess() {
        return lastAccess;
    }

    public void setLastAccess(Timestamp lastAccess) {
        this.lastAccess = lastAccess;
    }
}
