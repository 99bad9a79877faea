package com.renrolia.core;

public interface ILoggerFactory {
	/**
	 * Returns a logger implementation
	 * 
	 * @return a log instance
	 */
	public Log getLogger();
}
