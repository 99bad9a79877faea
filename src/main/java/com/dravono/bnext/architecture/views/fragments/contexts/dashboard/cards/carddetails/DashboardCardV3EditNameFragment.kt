/*
 * Lets the user rename a card and reports the saved name back to the screen that opened it. The
 * field starts with the name from the arguments. The save button stays disabled while the field is
 * blank. A tap sends the trimmed name to the presenter together with the ARG_CARD_MP argument.
 * When nameUpdatedFlow emits true, that trimmed name is posted as a fragment result under
 * RESULT_KEY and the screen navigates up, so whoever listens for that key gets the name the server
 * accepted.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.carddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.DashboardCardV3EditNameFragmentViewModel
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment

/**
 * Renames a card: the new name is sent to the server and, once saved, handed back to the details
 * screen.
 */
class DashboardCardV3EditNameFragment : BaseFragment<DashboardCardV3EditNameFragmentViewModel>() {

    override val presenter: DashboardCardV3EditNameFragmentViewModel by viewModels()

    // Built by the host activity's factory, which knows the presenters' dependencies.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Holds the trimmed name from the last save tap. The result collector reads it, so it has to
     * be set before updateCardName can report success.
     */
    private var newName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dashboard_card_v3_edit_name, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.fragment_dashboard_card_v3_edit_name_input)
        val saveButton = view.findViewById<View>(R.id.fragment_dashboard_card_v3_edit_name_save_button)
        // The field is prefilled only on first creation. After a recreation the EditText restores
        // the text the user had typed, and setting it again would overwrite that.
        if (savedInstanceState == null) input.setText(requireArguments().getString(DashboardCardV3DetailFragment.ARG_CARD_NAME))
        // This is set once up front because the listener below is attached after setText and so
        // only reacts to later edits. For example, an empty initial name keeps the button disabled
        // until a non-blank character is typed.
        saveButton.isEnabled = !input.text.isNullOrBlank()
        input.doAfterTextChanged { saveButton.isEnabled = !it.isNullOrBlank() }
        saveButton.setOnClickListener {
            // The name is trimmed before it is sent, so "  Travel " is saved and returned as
            // "Travel". The enable check means it is never empty after trimming.
            newName = input.text.toString().trim()
            presenter.updateCardName(requireArguments().getString(DashboardCardV3DetailFragment.ARG_CARD_MP) ?: "", newName)
        }

        // Only a true emission closes the screen; false is ignored. Collection runs only while the
        // view is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.nameUpdatedFlow.collect { updated ->
                if (updated) {
                    // The result bundle reuses the ARG_CARD_NAME key, so the receiver reads the
                    // name with the same key it passed in.
                    setFragmentResult(RESULT_KEY, bundleOf(DashboardCardV3DetailFragment.ARG_CARD_NAME to newName))
                    findNavController().navigateUp()
                }
            }
        }
    }

    companion object {
        const val RESULT_KEY = "dashboard_card_v3_edit_name_result"
    }
}
