package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.content.Intent

/**
 * Camera screen for a new profile photo: the picture taken (or picked from the gallery) is
 * reviewed and uploaded in SettingsCheckProfilePictureActivity instead of the plain review screen.
 */
class SettingsChangeProfilePictureActivity : HiltSettingsChangeProfilePictureActivity() {

    override fun openReviewActivity() {
        startActivity(Intent(this, SettingsCheckProfilePictureActivity::class.java))
        finish()
    }
}
