/*
 * Declares the injection method that HiltInviteActivity calls on its generated component.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite;

// SEE INVITE ACTVITY
public interface InviteComponent {
    void inject(InviteActivity inviteActivity);
}
