/*
 * Mutable holder of one biometric_template row, filled by BiometricTemplateDAO.find and written by
 * its insert and update.
 */
package com.renrolia.mobbid.core.db.vo;

import java.sql.Timestamp;

/**
 * A user's biometric template for one biometric method, kept in the local database (OFFLINE mode).
 */
public class BiometricTemplate {

    private String idUser;
    /**
     * Together with idUser, it selects the row in the DAO's update and delete.
     */
    private int idBiometricMethod;
    /**
     * Raw template bytes for the BLOB column; the array is held as given, not copied.
     */
    private byte[] template;
    private String platformVersion;
    /**
     * Null means no stored time; the DAO stores it as epoch milliseconds.
     */
    private Timestamp timeStamp;

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public int getIdBiometricMethod() {
        return idBiometricMethod;
    }

    public void setIdBiometricMethod(int idBiometricMethod) {
        this.idBiometricMethod = idBiometricMethod;
    }

    public byte[] getTemplate() {
        return template;
    }

    public void setTemplate(byte[] template) {
        this.template = template;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public Timestamp getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Timestamp timeStamp) {
        this.timeStamp = timeStamp;
    }
}
