/*
 * Loaded by name from Logger; each call returns a new AndroidLog.
 */
package com.renrolia.core;

import com.renrolia.core.android.AndroidLog;

public class LoggerFactory implements ILoggerFactory {

	public Log getLogger() {
		return new AndroidLog();
	}

}
