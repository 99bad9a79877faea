/*
 * Declares the component call that injects HelpActivity's members.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help;

public interface HelpInjector {
    void injectHelp(HelpActivity helpActivity);
}
