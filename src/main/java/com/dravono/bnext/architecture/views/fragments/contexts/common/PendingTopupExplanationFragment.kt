/*
 * Explains why the account is waiting for its first top-up and opens the top-up from its button.
 * Every action goes through the host, which has to be a PendingTopupNavHostActivity: the fragment
 * sets the host's toolbar title and asks the host to open the top-up transfer.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.FragmentPendingTopupExplanationBindingBase
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.common.PendingTopupNavHostActivity
import fragments.hilt.PendingTopupExplanationHiltFragment

/**
 * Why the account waits for its first top-up; its button opens the top-up.
 */
class PendingTopupExplanationFragment : PendingTopupExplanationHiltFragment<EmptyInjectableViewModel>() {

    private lateinit var binding: FragmentPendingTopupExplanationBindingBase

    override val presenter: EmptyInjectableViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPendingTopupExplanationBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A hard cast: hosting this fragment in any other activity throws ClassCastException here.
        val activity = requireActivity() as PendingTopupNavHostActivity
        activity.setTitleOnToolbar(R.string.fragment_pending_topup_title)
        // The listener keeps the cast host, so the click calls the same activity that was present
        // when the view was created.
        binding.button.setBnextOnClickListener { activity.openTopupTransfer() }
    }
}
