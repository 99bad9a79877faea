/*
 * Licence logger that passes each level (debug, error, info, warning) straight to the matching
 * android.util.Log call with the same tag and message.
 */
package com.renrolia.mobblicense;

import android.util.Log;

/**
 * Licence log lines written to the Android log.
 */
public class AndroidLog extends AbstractLog {

    @Override
    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        Log.w(tag, message);
    }
}
