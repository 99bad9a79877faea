/*
 * Holds one process-wide Log, created at class load through a factory found by class name, here
 * LoggerFactory.
 */
package com.renrolia.core;

public class Logger {
	private static ILoggerFactory loggerFactory;
	private static Log log;

	static {
		try {
			// On a caught failure only a message is printed and log stays null, so calls such as
			// Logger.getLog().e would throw NullPointerException.
			loggerFactory = (ILoggerFactory)Class.forName("com.renrolia.core.LoggerFactory").newInstance();
			log = loggerFactory.getLogger();
		} catch (IllegalAccessException e) {
			System.err.println("Log system not available. IllegalAccessException while instanciating logger implementation");
		} catch (InstantiationException e) {
			System.err.println("Log system not available. InstantiationException while instanciating logger implementation");
		} catch (ClassNotFoundException e) {
			System.err.println("Log system not available. ClassNotFoundException while instanciating logger implementation");
		}
	
	}

	public static Log getLog() {
		return log;
	}

}
