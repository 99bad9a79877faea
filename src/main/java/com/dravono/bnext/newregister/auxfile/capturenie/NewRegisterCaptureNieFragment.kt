/*
 * Shows a screen whose capture button opens a picture-taking activity with the gallery turned off,
 * and moves on to an image review screen only when that activity returns RESULT_OK. The view
 * binding is inflated in onCreateView, and onViewCreated then uses it to wire the toolbar and the
 * button, so that setup must come after inflation. A back press from the toolbar first disables
 * the base class's back callback, then hands the press to the hosting activity.
 */
package com.dravono.bnext.newregister.auxfile.capturenie

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import newregister.capturenie.HiltNewRegisterCaptureNieFragment as BasePresenterFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.newregister.auxfile.takepicture.NewRegisterTakePictureActivity
import app.databinding.CaptureNieBinding

class NewRegisterCaptureNieFragment: BasePresenterFragment<EmptyInjectableViewModel>() {

    // region fields

    private lateinit var binding: CaptureNieBinding
    override val presenter: EmptyInjectableViewModel by viewModels()

    /**
     * Registered while the fragment is being constructed, because the activity result API needs
     * registration before the fragment is started.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPictureResult)

    // endregion fields

    // region Navigation

    private fun onPictureResult(result: ActivityResult){
        // Any other result code, such as a cancelled capture, leaves the user on this screen.
        if (result.resultCode == Activity.RESULT_OK) {
            findNavController().navigate(R.id.action_newRegisterCaptureNieFragment_to_newRegisterReviewAuxImageFragment)
        }
    }

    // endregion Navigation

    // region UI

    private fun setCaptureClickListener(){
        binding.captureButton.setOnClickListener(::onCaptureClick)
    }

    private fun onCaptureClick(view: View){
        // When the fragment has no context, the click does nothing.
        context?.also { context ->
            val intent = Intent(context, NewRegisterTakePictureActivity::class.java).apply {
                putExtra("DISABLE_GALLERY", true) // evitamos que accedan a la galería.
            }
            takePictureLauncher.launch(intent)
        }
    }

    private fun setToolbar(){
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The callback is turned off before forwarding, so the activity's own back handling is not
        // caught by it again.
        backPressedCallback.isEnabled = false
        activity?.onBackPressed()
    }

    // endregion UI

    // region Fragment Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaptureNieBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turned back on each time the view is created, because onBackPressed leaves it disabled.
        backPressedCallback.isEnabled = true
        setToolbar()
        setCaptureClickListener()
    }

    // endregion Fragment Lifecycle

}
