/*
 * Declares the blocked-forever host activity, giving its generic base a presenter, a layout
 * resource and a navigation host fragment id.
 */
package com.dravono.bnext.blockedforever

import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.databinding.ActivityBlockedForeverBinding

class BlockedForeverActivity :
    HiltBlockedForeverActivity<EmptyInjectableViewModel, ActivityBlockedForeverBinding>() {

    /**
     * viewModels() creates the presenter lazily on first access and keeps it across configuration
     * changes.
     */
    override val presenter: EmptyInjectableViewModel by viewModels()

    override val activityLayoutId: Int =
        R.layout.activity_blocked_forever

    override val navHostFragmentId: Int =
        R.id.activity_blocked_forever_nav_host_fragment
}
