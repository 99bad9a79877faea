/*
 * Declares the injection call that LoginHiltBaseActivity makes for a LoginActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.login;

public interface LoginActivityInjector {
    void injectLogin(LoginActivity superInstance);
}
