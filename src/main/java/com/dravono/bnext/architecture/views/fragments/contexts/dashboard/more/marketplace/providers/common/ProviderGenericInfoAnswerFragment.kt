/*
 * Shows a question as the title and its answer as the subtitle of a data-bound layout, taken from
 * the fragment arguments. onCreateView inflates the layout and onResume binds the text, so the
 * binding must exist before any resume.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more.marketplace.providers.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.FragmentProviderGenericInfoAnswerBinding
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import fragments.args.HiltProviderGenericInfoAnswerFragment
import fragments.args.ProviderInfoAnswerFragmentArgs

open class ProviderGenericInfoAnswerFragment : HiltProviderGenericInfoAnswerFragment<EmptyInjectableViewModel>() {

    private val viewModel by viewModels<EmptyInjectableViewModel>()
    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProviderGenericInfoAnswerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the returned root to the fragment system.
        binding = FragmentProviderGenericInfoAnswerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the text is bound again each time; with null arguments
        // nothing is set.
        arguments?.let {
            // Arguments without the expected values are ignored.
            try {
                binding.title = ProviderInfoAnswerFragmentArgs.fromBundle(it).question
                binding.subtitle = ProviderInfoAnswerFragmentArgs.fromBundle(it).answer
            } catch (_: IllegalArgumentException) {}
        }
    }

    override val presenter get() = viewModel
}
