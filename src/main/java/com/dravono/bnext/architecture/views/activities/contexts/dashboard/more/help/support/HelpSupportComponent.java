/*
 * Declares the injection method that HiltHelpSupportActivity calls on its generated component.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support;

public interface HelpSupportComponent {
    public void inject(HelpSupportActivity HelpSupportActivity);
}
