/*
 * Interface whose single method injects a NewRegisterDeleteCore17AccountActivity.
 */
package com.dravono.bnext.architecture.views.activities.contexts.newregister;

public interface NewRegisterComponent {
    void injectNewRegisterActivity(NewRegisterDeleteCore17AccountActivity newRegisterDeleteCore17AccountActivity);
}
