package com.renrolia.mobbid.core;

import android.content.Context;

/**
 * Configuration of the MobbID client, shared by its APIs: context, server base URL, licence id,
 * debug flag and mode (ONLINE works against the server, OFFLINE against the local database).
 */
public class MobbIDAPI {

    public enum MobbIDAPIMode {
        ONLINE, OFFLINE
    }

    private static MobbIDAPI instance;

    private Context context;
    private String baseUrl;
    private String licenseId;
    private boolean debugMode;
    private MobbIDAPIMode apiMode = MobbIDAPIMode.ONLINE;

    public static synchronized MobbIDAPI getInstance() {
        if (instance == null) {
            instance = new MobbIDAPI();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public MobbIDAPIMode getApiMode() {
        return apiMode;
    }
}
