package com.renrolia.norsavio.tools;

import com.renrolia.norsavio.log.LoggerImpl;

/**
 * Hands out the SDK's loggers, one named after each calling class.
 */
public class LoggerFactory {

    public static Logger getLogger(Class<?> clazz) {
        return new LoggerImpl(clazz);
    }
}
