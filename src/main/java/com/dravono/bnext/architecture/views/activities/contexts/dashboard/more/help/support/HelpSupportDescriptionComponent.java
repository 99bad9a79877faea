/*
 * Declares the injection method that HiltHelpSupportDescriptionActivity calls on its generated
 * component.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.support;

public interface HelpSupportDescriptionComponent {
    void inject(HelpSupportDescriptionActivity helpSupportDescriptionActivity);
}
