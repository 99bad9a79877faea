/*
 * Shows the captured auxiliary image and lets the user retake it or submit it. The image bytes
 * live in PictureData.pictureBytes, which the picture-taking activity also uses. loadImage decodes
 * them when the view is created and again when the camera activity returns RESULT_OK. Submitting
 * passes those bytes to the presenter's sendBill. When its billSent flow turns true, the fragment
 * starts PendingIdValidationActivity with the document type from the activity-scoped
 * RegisterFlowViewModel. onViewCreated assigns that shared view model before the collector or
 * submit listener can read documentType.
 */
package com.dravono.bnext.newregister.auxfile.reviewauximage

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentRegisterReviewAuxImageBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PictureData
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity as BaseActivity
import com.dravono.bnext.newregister.auxfile.reviewauximage.presenter.NewRegisterReviewAuxImageFragmentViewModel
import com.dravono.bnext.newregister.auxfile.takepicture.NewRegisterTakePictureActivity
import com.dravono.bnext.newregister.pendingidvalidation.PendingIdValidationActivity
import app.newregister.auxfile.NewRegisterReviewAuxImageBaseFragment
import app.config.FormConstants
import xj.RegisterFlowViewModel

class NewRegisterReviewAuxImageFragment : NewRegisterReviewAuxImageBaseFragment<NewRegisterReviewAuxImageFragmentViewModel>() {

    private lateinit var binding: FragmentRegisterReviewAuxImageBinding
    private lateinit var viewModel: RegisterFlowViewModel
    override val presenter by viewModels<NewRegisterReviewAuxImageFragmentViewModel>()

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started. A cancelled capture leaves the current image shown.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadImage()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterReviewAuxImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the document type chosen earlier in the registration flow is
        // visible here.
        viewModel = ViewModelProvider(requireActivity())[RegisterFlowViewModel::class.java]
        setCollectors()
        setToolbar()
        loadImage()
        setupTakePictureButton()
        setupSubmitButton()
    }

    private fun loadImage() {
        context?.let {
            // With no stored bytes the image view is left unchanged. If the bytes cannot be
            // decoded, decodeByteArray returns null and the view is cleared.
            PictureData.pictureBytes?.let { bytes ->
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                binding.imageView.setImageBitmap(bitmap)
            }
        }
    }

    private fun setCollectors() {
        // launchWhenStarted pauses collection while the view is stopped. Because billSent is a
        // StateFlow, its initial false is delivered first and ignored, so navigation happens only
        // after a successful upload.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.billSent.collect { shouldChangeActivity ->
                if (shouldChangeActivity) {
                    val nextIntent =
                        Intent(context, PendingIdValidationActivity::class.java).apply {
                            putExtra("SHOW_AUX_STATUS_ARG", true)
                            putExtra("DOCUMENT_TYPE_ARG", viewModel.documentType)
                            putExtra("DOCUMENT_STATUS_ARG", "PENDING")
                        }
                    (activity as BaseActivity<*>).startActivityClearTask(nextIntent)
                }
            }
        }
    }

    private fun setToolbar() {
        binding.toolbar.apply {
            showBackIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            val newTitle = getString(R.string.fragment_new_register_review_aux_image_title)
            title = newTitle
        }
    }

    private fun setupTakePictureButton() {
        binding.takePictureButton.setOnClickListener {
            context?.let {
                val nextIntent =
                    Intent(it, NewRegisterTakePictureActivity::class.java).apply {
                        putExtra("DISABLE_GALLERY", true)
                    }
                cameraLauncher.launch(nextIntent)
            }
        }
    }

    private fun setupSubmitButton() {
        binding.submitButton.setOnClickListener {
            // For example, a documentType equal to PASSPORT's name sends type BILL. Any other
            // value sends UE_CITIZENSHIP_CARD.
            val fileType = if (viewModel.documentType == FormConstants.IdentityDocumentType.PASSPORT.name) {
                FormConstants.BillType.BILL.name
            } else {
                FormConstants.IdentityDocumentType.UE_CITIZENSHIP_CARD.name
            }

            // With no stored bytes the tap does nothing. Every upload uses the fixed file name
            // auxFile.jpg.
            PictureData.pictureBytes?.let {
                presenter.sendBill("auxFile.jpg", fileType, it)
            }
        }
    }
}
