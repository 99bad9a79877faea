/*
 * Implements Log on Android's log: error, info and warning messages are forwarded with their tag
 * and message, while debug and trace are dropped.
 */
package com.renrolia.core.android;

import com.renrolia.core.Log;

public class AndroidLog implements Log {
	
	/**
	 * Tag that DAOFactory passes when it logs failures.
	 */
	public static final String LOG_TAG = "AppCore";

	// debug and trace output is discarded
	public void d(String tag, String message) {
	}

	public void d(String tag, String message, Throwable t) {
	}

	public void e(String tag, String message) {
		android.util.Log.e(tag,message);
	}

	/**
	 * Passing the throwable lets Android append its stack trace.
	 */
	public void e(String tag, String message, Throwable t) {
		android.util.Log.e(tag,message,t);
	}

	public void i(String tag, String message) {
		android.util.Log.i(tag,message);
	}

	public void i(String tag, String message, Throwable t) {
		android.util.Log.i(tag,message,t);
	}

	public void t(String tag, String message) {
	}

	public void t(String tag, String message, Throwable t) {
	}

	public void w(String tag, String message) {
		android.util.Log.w(tag,message);
	}

	public void w(String tag, String message, Throwable t) {
		android.util.Log.w(tag,message,t);
	}


}
