/*
 * Runs the capture screen's camera with CameraX. onCreateView builds a preview on the layout's
 * PreviewView. Once the process camera provider is ready on the main thread, it binds the back
 * camera, with that preview and the shared ImageCapture use case, to this fragment's lifecycle.
 * The host sets an ImageCaptureListener, switches flash through the ImageCapture flash mode and
 * calls takePicture. Captured images go to the listener; binding or capture failures go to
 * displayErrorPopup.
 */
package com.dravono.bnext.architecture.views.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.databinding.BasePreviewBinding
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import injection.HiltTakePictureFragment

/**
 * Camera of TakePictureActivity: binds CameraX's back camera (preview and capture) to this
 * fragment's lifecycle, switches the flash and captures a picture, which goes to the activity
 * through [ImageCaptureListener].
 */
class TakePictureFragment : HiltTakePictureFragment<EmptyInjectableViewModel>() {

    /**
     * Receives the captured image in memory on the main thread. The receiver holds the ImageProxy
     * and has to close it so that CameraX can deliver further images.
     */
    interface ImageCaptureListener {
        fun onImageCaptured(image: ImageProxy)
    }

    override val presenter: EmptyInjectableViewModel by viewModels()

    /**
     * Created with the fragment, so a flash mode set before the camera is bound still applies once
     * it is bound.
     */
    private val imageCapture: ImageCapture = ImageCapture.Builder().build()

    private var imageCaptureListener: ImageCaptureListener? = null

    /** The bound camera; null until ProcessCameraProvider has bound it. */
    private var camera: Camera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BasePreviewBinding.inflate(inflater, container, false)
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        val providerFuture = ProcessCameraProvider.getInstance(inflater.context)
        providerFuture.addListener({
            try {
                val provider = providerFuture.get()
                // Clears any earlier bindings of the process-wide provider, so the camera is not
                // bound twice when the view is created again.
                provider.unbindAll()
                // Bound to the fragment's lifecycle, not the view's, so the camera opens and
                // closes as the fragment starts and stops.
                camera = provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
            } catch (e: Exception) {
                displayErrorPopup(e.message)
            }
        }, ContextCompat.getMainExecutor(inflater.context))
        return binding.root
    }

    fun setImageCaptureListener(listener: ImageCaptureListener) {
        imageCaptureListener = listener
    }

    /**
     * Null until the camera is bound, so callers can tell "not known yet" apart from "no flash
     * unit".
     */
    fun isFlashAvailable(): Boolean? = camera?.cameraInfo?.hasFlashUnit()

    fun isFlashOff(): Boolean = imageCapture.flashMode == ImageCapture.FLASH_MODE_OFF

    fun turnFlashOn() {
        imageCapture.flashMode = ImageCapture.FLASH_MODE_ON
    }

    fun turnFlashOff() {
        imageCapture.flashMode = ImageCapture.FLASH_MODE_OFF
    }

    fun takePicture() {
        imageCapture.takePicture(
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    imageCaptureListener?.onImageCaptured(image)
                }

                override fun onError(exception: ImageCaptureException) {
                    // Capture errors use the same popup path as binding errors, through the base
                    // fragment.
                    displayErrorPopup(exception.message)
                }
            }
        )
    }
}
