/*
 * Entry point HiltBlockedForeverActivity uses to inject a BlockedForeverActivity instance.
 */
package com.dravono.bnext.blockedforever;

public interface BlockedForeverActivityComponent {
    void inject(BlockedForeverActivity blockedForeverActivity);
}
