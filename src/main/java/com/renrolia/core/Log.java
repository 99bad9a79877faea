package com.renrolia.core;

/**
 * Where the image library writes its log lines (d debug, e error, i info, t trace, w warning).
 */
public interface Log {

    void d(String tag, String message);

    void d(String tag, String message, Throwable t);

    void e(String tag, String message);

    void e(String tag, String message, Throwable t);

    void i(String tag, String message);

    void i(String tag, String message, Throwable t);

    void t(String tag, String message);

    void t(String tag, String message, Throwable t);

    void w(String tag, String message);

    void w(String tag, String message, Throwable t);
}
