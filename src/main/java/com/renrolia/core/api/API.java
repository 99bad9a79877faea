package com.renrolia.core.api;

/**
 * Class containing main values to be used by the API.
 *
 */
public class API {

	/**
	 * Possible API modes (CLIENT-SERVER or STANDALONE).
	 *
	 */
	public enum API_MODES{
		CLIENT_SERVER,
		STANDALONE;
	};

	/**
	 * Possible iris extractor and matching modes (HAMMING or CRYPTOMETRIC)
	 *
	 */
	public enum IRIS_MODES{
		CRYPTOMETRIC,
		HAMMING;
	};

	/**
	 * Public mutable statics. Any code can reassign them, and the new mode applies to every later
	 * reader in the process.
	 */
	public static API_MODES API_MODE = API_MODES.STANDALONE;
	public static IRIS_MODES IRIS_MODE = IRIS_MODES.HAMMING;
}
