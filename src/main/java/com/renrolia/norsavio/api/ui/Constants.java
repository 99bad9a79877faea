package com.renrolia.norsavio.api.ui;

/**
 * Keys carry the package prefix so they do not clash with other intent extras.
 */
public class Constants {

    /**
     Intent extra key for the file URI
     */
    public static final String EXTRA_FILE_URI = "com.renrolia.norsavio.FILE_URI";

    /**
     Intent extra key for the document JSON
     */
    public static final String EXTRA_DOCUMENT_JSON = "com.renrolia.norsavio.DOCUMENT_JSON";

    /**
     Log tag used by the NorsaVio module on logs
     */
    public static final String LOG_TAG = "NorsaVio";
}
