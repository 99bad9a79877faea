package com.dravono.bnext.architecture.views.activities.contexts.login

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ImageTitleBinding
import app.navigation.PreferencesHelper
import app.navigation.SessionLogout
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel

/**
 * Shown at start when the stored account has to be picked again: the stored profile continues to
 * login, the other option signs out so another account can validate its phone.
 */
class UserSelectionActivity : UserSelectionHiltBaseActivity<EmptyInjectableViewModel>() {

    private lateinit var binding: ImageTitleBinding

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_selection)
        disableToolbar()

        val prefix = PreferencesHelper.getStringOrDefault("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", "")
        val phone = PreferencesHelper.getStringOrDefault("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", "")
        // The profile container holds one entry: the account stored on this device.
        val profile = TextView(this).apply {
            text = getString(R.string.fragment_login_phone_text, "$prefix $phone".trim())
            setPadding(0, 32, 0, 32)
        }
        binding.rootLayout.addView(profile)
        binding.rootLayout.setOnClickListener { onProfileSelected() }
        profile.setOnClickListener { onProfileSelected() }

        // titleText is the sign-out option under the profile.
        binding.titleText.text = getString(R.string.activity_user_selection_logout_caption)
        binding.titleText.setOnClickListener { SessionLogout.logout(this) }
    }

    private fun onProfileSelected() {
        PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_NEEDS_USER_SELECTION_TAG", false)
        startActivityClearTask(this, LoginActivity::class.java, LoginActivity.LoginActivityExtras.defaultLoginBundle())
    }
}
