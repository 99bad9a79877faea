package com.dravono.bnext.architecture.views.fragments.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import injection.HiltTakePictureFragment

/**
 * Camera of TakePictureActivity: shows the preview, switches the flash and captures a picture,
 * which goes to the activity through [ImageCaptureListener].
 */
class TakePictureFragment : HiltTakePictureFragment<EmptyInjectableViewModel>() {

    interface ImageCaptureListener {
        fun onImageCaptured(image: ImageProxy)
    }

    override val presenter: EmptyInjectableViewModel by viewModels()

    private val imageCapture: ImageCapture = ImageCapture.Builder().build()

    private var imageCaptureListener: ImageCaptureListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        PreviewView(inflater.context)

    fun setImageCaptureListener(listener: ImageCaptureListener) {
        imageCaptureListener = listener
    }

    fun isFlashAvailable(): Boolean? = true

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
                    displayErrorPopup(exception.message)
                }
            }
        )
    }
}
