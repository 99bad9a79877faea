/*
 * Builds a numeric password field and a button in code. Each tap first clears the view model's
 * flow states, then passes the typed text to verifyPassword. When the navigate flow turns true,
 * the activity sets RESULT_OK and finishes; leaving any other way keeps the default
 * RESULT_CANCELED, so a caller such as the personal data screen only goes on after a right
 * password.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.SettingsVerifyPasswordActivityViewModel
import com.dravono.bnext.common.di.UiStateViewModel.ErrorMessage
import kotlinx.coroutines.launch

/**
 * Asks for the account password again (checked by signing in with the user's phone) before a
 * sensitive change; it finishes with RESULT_OK once the password is right.
 */
class SettingsVerifyPasswordActivity : SettingsHiltBaseActivity<SettingsVerifyPasswordActivityViewModel>() {

    override val presenter: SettingsVerifyPasswordActivityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val passwordInput = EditText(this).apply {
            // The number class with the password variation gives a digit keypad and masks the
            // input.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        val submit = Button(this).apply {
            setText(R.string.button_caption_next)
            setOnClickListener {
                presenter.resetFlowValueStates()
                presenter.verifyPassword(passwordInput.text.toString())
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(passwordInput)
            addView(submit)
        })

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { presenter.loading.collect { if (it == true) showLoadingDialog() else if (it == false) hideLoadingDialog() } }
                launch {
                    presenter.navigate.collect {
                        if (it == true) {
                            // The result has to be set before finish so that it reaches the
                            // caller.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }
                // Only text errors are shown, inline on the field rather than as a popup.
                launch { presenter.errorMessage.collect { if (it is ErrorMessage.Text) passwordInput.error = it.message } }
                launch { presenter.authenticationError.collect { if (it) onAuthenticationError() } }
            }
        }
    }
}
