package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite;

// SEE INVITE LIST ACTVITY
public interface InviteListComponent {
    /**
     * Injection target for InviteListActivity. HiltInviteListActivity casts the activity component
     * to this type.
     */
    void inject(InviteListActivity inviteListActivity);
}
