/*
 * Lets the user pick one image through a system chooser and returns it to the caller. On first
 * creation it checks storage read permission. With the permission it opens the picker; otherwise
 * it asks for it, and a denial finishes with RESULT_CANCELED. A picked image is read into bytes
 * and stored in the shared PictureData.pictureBytes before the activity finishes with RESULT_OK.
 * The caller gets the bytes from that holder, not from the result intent.
 */
package com.dravono.bnext.architecture.views.activities.common

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.viewModels
import app.navigation.ImageUtils
import app.navigation.PermissionUtils
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PictureData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * These codes mark this activity's own picker and permission callbacks. Any other code is passed
 * on to super unchanged.
 */
private const val GALLERY_PICKER_REQUEST_CODE = 123
private const val PERMISSION_REQUEST_CODE_STORAGE = 1003

class PickPictureFromGalleryActivity : PickPictureFromGalleryActivityBase<EmptyInjectableViewModel>() {

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the earlier picker or permission request is still pending.
        if (savedInstanceState != null) return
        val hasPermission = PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        if (hasPermission) {
            openGalleryPicker()
        } else {
            PermissionUtils.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, PERMISSION_REQUEST_CODE_STORAGE)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == GALLERY_PICKER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val pictureBytes = ImageUtils.getBytesFromUri(this, data.data)
                // The bytes go into this shared holder, not into the result intent. setResult
                // below carries only the result code.
                PictureData.pictureBytes = pictureBytes
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // A cancelled picker or a missing result intent also ends the activity, so the
                // caller always gets a result code.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE_STORAGE) {
            // An interrupted request delivers empty results
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGalleryPicker()
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun openGalleryPicker() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // createChooser makes the system show an app chooser with this title rather than going
        // straight to a remembered default app.
        val choosePictureIntent = Intent.createChooser(intent, getString(R.string.activity_pick_picture_from_gallery_picker_title))
        startActivityForResult(choosePictureIntent, GALLERY_PICKER_REQUEST_CODE)
    }
}
