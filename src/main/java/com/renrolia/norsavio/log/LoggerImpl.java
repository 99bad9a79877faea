/*
 * Adapts the project's Logger to Android's Log and tags every message with the fully qualified
 * name of the class given at construction. Each level maps to the matching Log call, and trace and
 * verbose both write at verbose level. The Throwable overloads pass the exception on, so Log
 * appends its stack trace to the message.
 */
package com.renrolia.norsavio.log;

import android.util.Log;

import com.renrolia.norsavio.tools.Logger;

public class LoggerImpl extends Logger {

    private final String className;

    public LoggerImpl(Class className) {
        // getName gives the fully qualified name, such as com.renrolia.norsavio.log.LoggerImpl,
        // not the simple class name.
        this.className = className.getName();
    }

    @Override
    public void debug(String s) {
        Log.d(className, s);
    }

    @Override
    public void error(String s) {
        Log.e(className, s);
    }

    @Override
    public void info(String s) {
        Log.i(className, s);
    }

    @Override
    public void trace(String s) {
        Log.v(className, s);
    }

    @Override
    public void verbose(String s) {
        Log.v(className, s);
    }

    @Override
    public void warn(String s) {
        Log.w(className, s);
    }

    @Override
    public void debug(String s, Throwable throwable) {
        Log.d(className, s, throwable);
    }

    @Override
    public void error(String s, Throwable throwable) {
        Log.e(className, s, throwable);
    }

    @Override
    public void info(String s, Throwable throwable) {
        Log.i(className, s, throwable);
    }

    @Override
    public void trace(String s, Throwable throwable) {
        Log.v(className, s, throwable);
    }

    @Override
    public void verbose(String s, Throwable throwable) {
        Log.v(className, s, throwable);
    }

    @Override
    public void warn(String s, Throwable throwable) {
        Log.w(className, s, throwable);
    }
}
