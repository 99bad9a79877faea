/*
 * Gets a picture either from the camera fragment or from PickPictureFromGalleryActivity, then
 * opens ReviewPictureActivity and finishes with whatever result code the review returns. A camera
 * capture is converted to bytes and stored in PictureData.pictureBytes before review opens,
 * because review reads it from there. initViews wires the capture listener and the capture, flash
 * and gallery buttons. Both result launchers are created as property initializers, because the
 * Activity Result API requires registration before the activity reaches STARTED. The open methods
 * let subclasses change how review is launched and how a capture is stored.
 */
package com.dravono.bnext.architecture.views.activities.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.camera.core.ImageProxy
import androidx.databinding.DataBindingUtil
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PictureData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.fragments.common.TakePictureFragment
import com.dravono.bnext.R as NorsaVioR
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentImagesBinding
import utils.hide

@AndroidEntryPoint
open class TakePictureActivity : TakePictureActivityBase<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    private lateinit var binding: FragmentImagesBinding

    private val reviewLauncher =
        registerForActivityResult(StartActivityForResult()) { result -> onReviewResult(result) }

    /**
     * The gallery result carries no picture data in its intent; review reads the picture from
     * PictureData.
     */
    private val galleryLauncher =
        registerForActivityResult(StartActivityForResult()) { result -> onGalleryResult(result) }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_picture)
        setBinding(binding)
        initViews()
    }

    private fun initViews() {
        // If the camera fragment is not found here, the listener is never set and captures never
        // reach savePicture.
        setupCameraCallback()
        setupCaptureButton()
        setupFlashToggle()
        setupGalleryButton()
    }

    private fun setupGalleryButton() {
        // The default is false, so the gallery stays available unless the caller passes true; when
        // it is true the button is hidden and gets no listener.
        val disableGalleryOption = intent.getBooleanExtra("DISABLE_GALLERY", false)
        if(disableGalleryOption) {
            binding.imageCenter.hide()
        } else {
            binding.imageCenter.setOnClickListener(::onGalleryClick)
        }
    }

    private fun onGalleryClick(view: View) {
        val intent = Intent(this, PickPictureFromGalleryActivity::class.java)
        galleryLauncher.launch(intent)
    }

    private fun onGalleryResult(result: ActivityResult) {
        // Any other code, such as a cancelled pick, leaves this screen open for another try.
        if (result.resultCode == RESULT_OK) {
            openReviewActivity()
        }
    }

    private fun setupFlashToggle() {
        binding.imageStart.setOnClickListener { onFlashClick(it) }
    }

    private fun onFlashClick(view: View) {
        val cameraFragment = getCameraFragment() ?: return
        // The availability check returns a nullable value; null counts the same as false, so the
        // tap does nothing.
        if (cameraFragment.isFlashAvailable() == true) {
            val isFlashOff = cameraFragment.isFlashOff()
            if (isFlashOff) {
                // The icon shows the new state: flash off becomes on with ic_flash_on. NorsaVioR
                // is the same R class imported under another name.
                binding.imageStart.setImageResource(NorsaVioR.drawable.ic_flash_on)
                cameraFragment.turnFlashOn()
            } else {
                binding.imageStart.setImageResource(NorsaVioR.drawable.ic_flash_off)
                cameraFragment.turnFlashOff()
            }
        }
    }

    /**
     * as? yields null when the fragment is missing or of another type, so callers return early
     * instead of crashing.
     */
    private fun getCameraFragment() =
        supportFragmentManager.findFragmentById(R.id.activity_take_picture_camera_fragment) as? TakePictureFragment

    private fun setupCaptureButton() {
        binding.imageEnd.setOnClickListener(::onCaptureClick)
    }

    private fun onCaptureClick(view: View) {
        showLoadingDialog()
        val cameraFragment = getCameraFragment() ?: return
        // The picture arrives later through the listener set in setupCameraCallback, not as a
        // return value.
        cameraFragment.takePicture()
    }

    private fun setupCameraCallback() {
        getCameraFragment()?.setImageCaptureListener(object : TakePictureFragment.ImageCaptureListener {
            override fun onImageCaptured(image: ImageProxy) {
                // The picture must be saved before review opens, because ReviewPictureActivity
                // decodes PictureData in its onCreate.
                savePicture(image)
                openReviewActivity()
            }
        })
    }

    open fun openReviewActivity() {
        val intent = Intent(this, ReviewPictureActivity::class.java)
        reviewLauncher.launch(intent)
    }

    private fun onReviewResult(result: ActivityResult) {
        // This passes the review's code through: OK on confirm, CANCELED on cancel. Finishing in
        // either case means a rejected picture also closes this screen.
        setResult(result.resultCode)
        finish()
    }

    open fun savePicture(image: ImageProxy) {
        val pictureBytes = toByteArray(image)
        PictureData.pictureBytes = pictureBytes
    }

    open fun toByteArray(image: ImageProxy): ByteArray {
        // Only the first plane is copied. buffer.get advances the buffer's position, so with 2048
        // bytes remaining the array holds 2048 bytes, and a second call on the same proxy returns
        // an empty array.
        val planeProxy = image.planes[0]
        val buffer = planeProxy.buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return bytes
    }
}
