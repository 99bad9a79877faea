package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.settings.deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.DeleteAccountWithheldBinding
import app.di.deleteaccount.HiltWithheldBalanceFragment
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * The account still has money withheld by pending card payments, so it can't be closed yet: the
 * screen explains it and its button (or the toolbar) leaves the flow.
 */
class SettingsDeleteAccountWithheldBalanceFragment : HiltWithheldBalanceFragment<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    private lateinit var binding: DeleteAccountWithheldBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DeleteAccountWithheldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.actionButton.setOnClickListener { activity?.finish() }
    }
}
