package com.renrolia.mobbid.core;

/**
 * Wrapper for resources.
 */
public final class R {

    /**
     * Default constructor.
     */
    private R() {
        super();
    }

    /**
     * String resources.
     */
    public static final class string {

        /** Starting process message string id **/
        public static final int mobbid_starting_process = 2132019364;

        /**
         * Default constructor.
         */
        private string() {
            super();
        }
    }
}
