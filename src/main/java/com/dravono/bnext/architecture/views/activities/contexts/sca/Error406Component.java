/*
 * Interface whose single method injects an Error406NavHostActivity's fields.
 */
package com.dravono.bnext.architecture.views.activities.contexts.sca;

public interface Error406Component {
    void injectError406(Error406NavHostActivity error406NavHostActivity);
}
