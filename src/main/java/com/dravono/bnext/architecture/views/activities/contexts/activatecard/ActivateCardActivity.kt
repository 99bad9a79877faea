/*
 * Shows ActivateCardInputFragment in the layout's container. The launching intent's extras become
 * its arguments, or an empty Bundle when there are none.
 */
package com.dravono.bnext.architecture.views.activities.contexts.activatecard

import android.os.Bundle
import androidx.activity.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity
import com.dravono.bnext.architecture.views.fragments.contexts.activatecard.ActivateCardInputFragment

/**
 * Activates a new card: hosts the activation-code screen, which goes on to set the card's PIN.
 * The extras (e.g. "activate_card_activity_is_migration_user") are handed to the screen.
 */
class ActivateCardActivity : GraphViewModelActivity<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activate_card)
        // Only on first creation. After recreation, the fragment manager restores the fragment,
        // and replacing it again would discard the restored one.
        if (savedInstanceState == null) {
            val fragment = ActivateCardInputFragment()
            fragment.arguments = intent.extras ?: Bundle()
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_activate_card_fragment, fragment)
                .commit()
        }
    }

    companion object {
        /**
         * Key under which callers put the flag. It reaches the fragment unchanged because the
         * whole extras bundle becomes its arguments.
         */
        const val EXTRA_IS_MIGRATION_USER = "activate_card_activity_is_migration_user"
    }
}
