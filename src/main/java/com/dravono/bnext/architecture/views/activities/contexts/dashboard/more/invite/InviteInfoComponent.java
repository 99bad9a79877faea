package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite;

// SEE INVITE INFO ACTVITY
public interface InviteInfoComponent {
    /**
     * Injection target for InviteInfoActivity. HiltInviteInfoActivity casts the activity component
     * to this type.
     */
    void inject(InviteInfoActivity inviteInfoActivity);
}
