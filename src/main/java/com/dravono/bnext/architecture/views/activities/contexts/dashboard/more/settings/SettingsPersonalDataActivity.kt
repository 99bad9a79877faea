/*
 * Builds six rows in code from the UserData singleton: name and e-mail are read-only, the other
 * four act on tap. The phone row runs in two steps: SettingsVerifyPasswordActivity is started for
 * a result, and only RESULT_OK opens ValidatePhoneNavHostActivity in its change-phone flow.
 * Sign-out asks the view model to log out and waits for its success flow before SessionLogout ends
 * the session. addressFormatter has to be injected before onCreate, which uses it at once.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.deleteaccount.DeleteAccountWarningSheet
import app.navigation.AddressFormatter
import app.navigation.SessionLogout
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.SettingsPersonalDataActivityViewModel
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.ui_toolkit.content.BnextListItem.IconType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.LeftType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.RightType
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType
import kotlinx.coroutines.launch

/**
 * Personal data of the "More" menu: name, e-mail and phone; the phone is changed after checking the
 * password again; the profile photo, account closing and sign-out start from here.
 */
class SettingsPersonalDataActivity : HiltSettingsPersonalDataActivity<SettingsPersonalDataActivityViewModel>() {

    override val presenter: SettingsPersonalDataActivityViewModel by viewModels()

    /** Set by PersonalDataActivityMembersInjector. */
    lateinit var addressFormatter: AddressFormatter

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; any other result code, such as after a back press, does
     * nothing.
     */
    private val changePhoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                startActivity(Intent(this, ValidatePhoneNavHostActivity::class.java).putExtra(
                    ValidatePhoneNavHostActivity.EXTRA_FLOW_TYPE,
                    ValidatePhoneNavHostActivity.ValidatePhoneFlow.VALIDATE_PHONE_CHANGE_PHONE
                ))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rows copy the user values once here; nothing in this screen rebuilds them later.
        val user = UserData.INSTANCE
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        list.addView(row(R.drawable.ic_data, addressFormatter.joinFullName(user.firstName, user.lastName, user.secondLastName), RightType.RightNone))
        list.addView(row(R.drawable.ic_concept, user.email ?: "", RightType.RightNone))
        // Example: prefix "+34" and phone "600111222" give "+34 600111222"; a null prefix gives "
        // 600111222", trimmed to "600111222"; both null give an empty label.
        list.addView(row(R.drawable.ic_smartphone, "${user.phonePrefix ?: ""} ${user.phone ?: ""}".trim(), RightType.RightClick {
            changePhoneLauncher.launch(Intent(this, SettingsVerifyPasswordActivity::class.java))
        }))
        list.addView(row(R.drawable.ic_fragment_dashboard_more_v2_personal_data, getString(R.string.fragment_dashboard_more_v2_personal_data_description), RightType.RightClick {
            startActivity(Intent(this, SettingsChangeProfilePictureActivity::class.java))
        }))
        list.addView(row(R.drawable.ic_close, getString(R.string.fragment_settings_delete_account_warning_modal_sheet_title_text), RightType.RightClick {
            // Shown with a null tag, so the sheet is not registered under any tag in the fragment
            // manager.
            DeleteAccountWarningSheet().show(supportFragmentManager, null)
        }))
        list.addView(row(R.drawable.ic_padlock, getString(R.string.activity_login_options_logout_popup_title), RightType.RightClick {
            presenter.logout()
        }))
        setContentView(list)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { presenter.loading.collect { if (it == true) showLoadingDialog() else if (it == false) hideLoadingDialog() } }
                // Only true triggers the session logout, with this activity as context; false or
                // null do nothing.
                launch { presenter.success.collect { if (it == true) SessionLogout.logout(this@SettingsPersonalDataActivity) } }
                launch { presenter.errorMessage.collect { if (it is ErrorMessage.Text) displayErrorPopup(it.message) } }
                launch { presenter.authenticationError.collect { if (it) onAuthenticationError() } }
            }
        }
    }

    /**
     * Every row shares the hidden left slot and a small icon; only the icon, label and right-hand
     * action vary.
     */
    private fun row(icon: Int, label: String, right: RightType) = BnextListItem(this).apply {
        setItem(LeftType.LeftHidden, IconType.IconSmall(icon), TextType.TextLabel(label), right)
    }
}
