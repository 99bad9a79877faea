/*
 * A sheet fragment that shows the updating-KYC title and message held by the activity-scoped
 * SettingsDocumentationActivityViewModel. It sends the user into the registration flow to upload
 * the document again. It supplies title, button text and listener to its base class, inflates its
 * own binding, and collects updatingKycInfo while the view lifecycle scope lives. Both its own
 * button and the base class's primary button call startUpdate.
 */
package com.dravono.bnext.settings.documentation

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.config.AppConstants
import app.databinding.SettingsDocumentationBinding
import app.settings.documentation.SettingsDocumentationBaseFragment
import com.dravono.bnext.R
import com.dravono.bnext.newregister.NewRegisterNavHostActivity
import com.dravono.bnext.settings.documentation.navhost.presenter.SettingsDocumentationActivityViewModel
import com.dravono.bnext.utils.KYCUtils
import extensions.put
import kotlinx.coroutines.launch

/**
 * "Update your documentation" sheet: shows what the server says about the user's identity document
 * (title and message of the updating-KYC info) and starts the document verification again.
 */
class SettingsDocumentationFragment : SettingsDocumentationBaseFragment() {

    /**
     * activityViewModels shares the instance the host activity loads, so this fragment starts no
     * request of its own.
     */
    private val viewModel: SettingsDocumentationActivityViewModel by activityViewModels()

    private lateinit var binding: SettingsDocumentationBinding

    override fun getMenuRes(): Int? = null

    override fun getTitle(): String = getString(R.string.fragment_new_register_document_selector_requirements_document_text)

    override fun getPrimaryButtonText(): String? = getString(R.string.button_caption_next)

    override fun getPrimaryButtonListener(): View.OnClickListener? = View.OnClickListener { startUpdate() }

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = SettingsDocumentationBinding.inflate(inflater, parent, false)
        binding.button.setOnClickListener { startUpdate() }
        // The coroutine is cancelled when the view is destroyed, so it never writes to the binding
        // of a dropped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updatingKycInfo.collect { info ->
                info ?: return@collect
                binding.alert.setTitle(info.title)
                binding.alert.setText(info.message)
            }
        }
        return binding.root
    }

    private fun startUpdate() {
        // NewRegisterNavHostActivity receives UPDATING_ID as KYC_TYPE_ARG, along with the
        // horizontal transition type.
        startActivity(Intent(requireContext(), NewRegisterNavHostActivity::class.java).apply {
            put("KYC_TYPE_ARG", KYCUtils.KycType.UPDATING_ID)
            put(AppConstants.TransitionArgName.TRANSITION_ANIMATION.value, AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE)
        })
        // Finishing the host activity removes this screen from the back stack, so pressing back in
        // the upload flow does not return here.
        activity?.finish()
    }
}
