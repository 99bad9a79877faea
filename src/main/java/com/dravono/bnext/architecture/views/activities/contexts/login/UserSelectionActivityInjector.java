/*
 * Declares the injection call that UserSelectionHiltBaseActivity makes for a
 * UserSelectionActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.login;

public interface UserSelectionActivityInjector {
    void injectUserSelection(UserSelectionActivity superInstance);
}
