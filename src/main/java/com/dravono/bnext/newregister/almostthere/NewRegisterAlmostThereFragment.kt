/*
 * Inflates the view binding in onCreateView and wires it in onViewCreated, which relies on binding
 * already being set. The screen keeps no state and never calls its presenter.
 */
package com.dravono.bnext.newregister.almostthere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.NewRegisterAlmostThereBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import hilt.newregister.almostthere.HiltNewRegisterAlmostThereFragment

/** Last step of the register flow: the data is sent and the user leaves the flow. */
class NewRegisterAlmostThereFragment : HiltNewRegisterAlmostThereFragment<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    private lateinit var binding: NewRegisterAlmostThereBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewRegisterAlmostThereBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back on the toolbar goes through the base fragment's own onBackPressed, not the
        // activity's.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.button.setText(getString(R.string.button_caption_next))
        // Finishes the whole hosting activity rather than going back one step; the safe call does
        // nothing once the fragment is detached.
        binding.button.setOnClickListener { activity?.finish() }
    }
}
