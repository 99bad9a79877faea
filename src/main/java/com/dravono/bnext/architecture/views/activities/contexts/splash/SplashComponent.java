/*
 * Interface whose single method injects a SplashActivity's fields.
 */
package com.dravono.bnext.architecture.views.activities.contexts.splash;

public interface SplashComponent {
    void injectSplash(SplashActivity splashActivity);
}
