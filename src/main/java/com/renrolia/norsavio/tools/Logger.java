/*
 * Abstract logging contract with six levels: trace, verbose, debug, info, warn and error. Each
 * level takes a message and, in a second form, a Throwable, and subclasses decide where the output
 * goes.
 */
package com.renrolia.norsavio.tools;

public abstract class Logger {

    public abstract void debug(String message, Throwable ex);

    public abstract void debug(String message);

    public abstract void error(String message, Throwable ex);

    public abstract void error(String message);

    public abstract void info(String message, Throwable ex);

    public abstract void info(String message);

    public abstract void trace(String message, Throwable ex);

    public abstract void trace(String message);

    public abstract void verbose(String message, Throwable ex);

    public abstract void verbose(String message);

    public abstract void warn(String message, Throwable ex);

    public abstract void warn(String message);

}
