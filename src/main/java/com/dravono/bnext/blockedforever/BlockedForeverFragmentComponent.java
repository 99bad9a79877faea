/*
 * Entry point HiltBlockedForeverFragment uses to inject a BlockedForeverFragment instance.
 */
package com.dravono.bnext.blockedforever;

public interface BlockedForeverFragmentComponent {
    void inject(BlockedForeverFragment blockedForeverFragment);
}
