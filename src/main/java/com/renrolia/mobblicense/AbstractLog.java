package com.renrolia.mobblicense;

/**
 * Where the licence classes write their log lines.
 */
public abstract class AbstractLog {

    public abstract void d(String tag, String message);

    public abstract void e(String tag, String message);

    public abstract void i(String tag, String message);

    public abstract void w(String tag, String message);
}
