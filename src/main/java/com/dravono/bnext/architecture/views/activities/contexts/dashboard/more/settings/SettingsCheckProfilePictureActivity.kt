/*
 * Shows the pending photo from the shared PictureData holder and uses two text views as buttons:
 * one passes the bytes to the view model's upload, the other just finishes. Four view-model flows,
 * collected only while the activity is started, drive the loading dialog, closing after upload,
 * error popups and session errors. PictureData.pictureBytes is cleared only after a successful
 * upload, so cancelling leaves the bytes in place.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.TwoTextIconsBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PictureData
import com.dravono.bnext.architecture.presenters.SettingsCheckProfilePictureActivityViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.launch

/**
 * Review of the new profile photo (the bytes PictureData holds): accept uploads it, cancel drops
 * it.
 */
class SettingsCheckProfilePictureActivity : HiltSettingsCheckProfilePictureActivity<SettingsCheckProfilePictureActivityViewModel>() {

    override val presenter: SettingsCheckProfilePictureActivityViewModel by viewModels()

    private lateinit var binding: TwoTextIconsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_check_profile_picture)
        // Read once: the preview and the upload both use this snapshot; when it is null no image
        // shows and accept does nothing.
        val picture = PictureData.pictureBytes
        picture?.let { binding.iconEnd.setImageBitmap(BitmapFactory.decodeByteArray(it, 0, it.size)) }
        // titleText is the accept button and subtitleText the cancel button of the layout.
        binding.titleText.setText(R.string.button_caption_next)
        binding.subtitleText.setText(R.string.button_caption_close)
        binding.subtitleText.setOnClickListener { finish() }
        binding.titleText.setOnClickListener { picture?.let { presenter.uploadPicture(it) } }

        lifecycleScope.launch {
            // Collection stops when the activity stops and restarts on each start, so no dialog or
            // popup is shown while it is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { presenter.loading.collect { if (it == true) showLoadingDialog() else if (it == false) hideLoadingDialog() } }
                launch { presenter.uploaded.collect { if (it == true) { PictureData.pictureBytes = null; finish() } } }
                launch { presenter.errorMessage.collect { if (it is ErrorMessage.Text) displayErrorPopup(it.message) } }
                launch { presenter.authenticationError.collect { if (it) onAuthenticationError() } }
            }
        }
    }
}
