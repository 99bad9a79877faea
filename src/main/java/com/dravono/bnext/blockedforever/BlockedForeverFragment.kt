/*
 * Shows the blocked-forever screen: a toolbar whose support menu item opens help chat, and a
 * button that asks the presenter to delete the current user. The presenter's success flow is
 * collected while the view is started and passed to ToastEmitter, which logs the session out when
 * it gets true. onCreateView inflates the binding, and onViewCreated then sets up the views
 * through it.
 */
package com.dravono.bnext.blockedforever

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.blockedforever.presenter.BlockedForeverFragmentViewModel
import app.databinding.BlockedForeverBinding
import com.dravono.bnext.extensions.viewBinding

class BlockedForeverFragment : HiltBlockedForeverFragment<BlockedForeverFragmentViewModel>() {

    override val presenter: BlockedForeverFragmentViewModel by viewModels()

    private var binding: BlockedForeverBinding by viewBinding()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BlockedForeverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        setCollectors()
        setupDeleteButton()
    }

    private fun setupDeleteButton() {
        binding.button.apply {
            text = getString(R.string.fragment_blocked_forever_delete_button_caption)
            // The user id is read from the UserData singleton at click time, not when the listener
            // is set.
            setOnClickListener { presenter.deleteUser(UserData.INSTANCE.idApi) }
        }
    }

    private fun setCollectors() {
        // Scoped to the view lifecycle, so collection pauses below started and ends when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.success.collect(ToastEmitter(this@BlockedForeverFragment))
        }
    }

    private fun setToolbar() {
        binding.toolbar.apply {
            clearNavigationIcon()
            inflateMenu(R.menu.support_menu)
            setMenuListener { item ->
                when (item.itemId) {
                    R.id.support_menu -> {
                        HelpChatActivity.start(context, "blocked-forever")
                        true
                    }
                    else -> false
                }
            }
        }
    }
}
