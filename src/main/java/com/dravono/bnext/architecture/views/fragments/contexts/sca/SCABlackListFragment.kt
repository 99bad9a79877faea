/*
 * Shows the SCA blacklist screen inside Error406NavHostActivity. The screen has a toolbar, a help
 * button and a support menu item, and both the button and the menu item open HelpChatActivity.
 * onCreate turns on the options menu, onCreateView inflates the binding, and onViewCreated caches
 * the host activity. Only after that does it set up the toolbar and the click listener. Both of
 * those need the binding and the activity, so they cannot run earlier.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.sca

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.architecture.views.activities.contexts.sca.Error406NavHostActivity
import databinding.ScaBlackListBinding
import app.hilt.fragments.SCABlackListHiltFragment

class SCABlackListFragment : SCABlackListHiltFragment<EmptyInjectableViewModel>() {
    private lateinit var binding: ScaBlackListBinding

    private lateinit var activity: Error406NavHostActivity

    private fun setupClickListener() {
        binding.helpButton.setOnClickListener {
            onHelpClicked(
                this,
                it,
            )
        }
    }

    private fun setupToolbar() {
        activity.setSupportActionBar(binding.toolbarLayout.toolbar)
        // Clears the title, so the toolbar shows no text.
        activity.setTitleOnToolbar("")
    }

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.support_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ScaBlackListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the support item, to mark it consumed. Any other item returns
        // false so other handlers can take it.
        return when (item.itemId) {
            R.id.support_menu -> {
                // If the fragment is detached, context is null and no chat starts, but the item is
                // still reported as handled.
                context?.let { HelpChatActivity.start(it) }
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the host is not Error406NavHostActivity.
        activity = getActivity() as Error406NavHostActivity

        setupToolbar()
        setupClickListener()
    }

    companion object {
        private fun onHelpClicked(
            instance: SCABlackListFragment,
            view: View,
        ) {
            // Returns without starting the chat when the fragment no longer has a context.
            HelpChatActivity.start(instance.context ?: return)
        }
    }
}
