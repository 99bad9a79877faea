/*
 * Drives the signing from this screen. The button asks the presenter to accept the agreement for
 * the user id stored in UserData. The presenter then publishes the signature data, and the
 * collector opens the web view at its URL. The signing flag links the two halves: it is set just
 * before the web view starts and read when this fragment resumes after it. The resume then
 * restarts the register host at the agreement-processed step and clears the task.
 */
package com.dravono.bnext.newregister.norlaro

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.NewRegisterNorlaRoBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import com.dravono.bnext.newregister.NewRegisterNavHostActivity
import com.dravono.bnext.newregister.norlaro.presenter.NewRegisterNorlaRoFragmentViewModel
import norlaro.NewRegisterNorlaRoHiltFragment

/**
 * Signature of the third-party agreement: the server opens the signature and gives the page to
 * sign on, shown in the app; back from it, the registration waits for the agreement to be
 * processed.
 */
class NewRegisterNorlaRoFragment : NewRegisterNorlaRoHiltFragment<NewRegisterNorlaRoFragmentViewModel>() {

    override val presenter: NewRegisterNorlaRoFragmentViewModel by viewModels()

    private lateinit var binding: NewRegisterNorlaRoBinding
    /**
     * True only between opening the signature page and the next onResume, which reads it and
     * clears it.
     */
    private var signing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_register_agreement_signing, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.image.setImageResource(R.drawable.img_fragment_new_register_agreement_signing)
        binding.button.setPrimaryButtonText(getString(R.string.button_caption_next))
        // The user id is read at tap time, not when the view is built.
        binding.button.setPrimaryButtonListener { presenter.acceptAgreement(UserData.INSTANCE.idApi) }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.agreement.collect { agreement ->
                agreement?.let {
                    // The agreement is cleared before the page opens. A later collection of the
                    // state flow, such as after the view is recreated, then finds null and does
                    // not open the page a second time.
                    presenter.resetFlowValueStates()
                    signing = true
                    // The URL comes from the signature data the server returned for this user.
                    startActivity(Intent(requireContext(), BnextWebviewActivity::class.java).putExtra(BnextWebviewActivity.URL_EXTRA, it.url))
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A resume with no signing before it, such as the first display, does nothing.
        if (signing) {
            signing = false
            val next = Intent(requireContext(), NewRegisterNavHostActivity::class.java)
                .putExtra("DESTINATION_ARG", "newRegisterThirdPartyAgreementProcessedFragment")
            (activity as? BaseViewModelActivity<*>)?.startActivityClearTask(next)
        }
    }
}
