/*
 * Declares the component call that injects HelpChatActivity's members.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help;

public interface HelpChatInjector {
    void injectHelpChat(HelpChatActivity helpChatActivity);
}
