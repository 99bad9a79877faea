/*
 * Declares the component call that injects HelpToolsActivity's members.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help;

public interface HelpToolsInjector {
    void injectHelpTools(HelpToolsActivity helpActivity);
}
