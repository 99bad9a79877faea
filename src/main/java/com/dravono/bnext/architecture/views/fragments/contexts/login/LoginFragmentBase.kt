/*
 * Holds the login form logic shared by LoginFragment and LoginWithoutKeyboardFragment, both of
 * which call setupLogin from onViewCreated with their presenter. setupLogin shows the stored phone
 * and enables the button only when the password is not empty. It logs in with the stored username
 * and watches the presenter's userData. A non-null value marks the user as registered, routes
 * through RegisterNavigator2 and resets the presenter's flow states.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.login

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.navigation.FingerprintLoginChecker
import app.navigation.PreferencesHelper
import app.navigation.RegisterNavigator2
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.LoginBaseFragmentViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.login.LoginOptionsPopupMenu
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.common.di.UiStateViewModel
import utils.LoginUtils

/**
 * Common part of the two login screens: the stored phone, the password entry, the options menu and
 * the routing by account status once the user data has loaded. Its fields are filled by the
 * component before the view is created.
 */
abstract class LoginFragmentBase<PresenterType : UiStateViewModel> : BaseFragment<PresenterType>() {

    lateinit var loginUtils: LoginUtils

    lateinit var fingerprintUtils: FingerprintLoginChecker

    /**
     * True for the screen shown without the keyboard; passed on to the dashboard routing.
     */
    protected abstract val withoutKeyboard: Boolean

    protected fun setupLogin(view: View, viewModel: LoginBaseFragmentViewModel) {
        val prefix = loginUtils.getPhonePrefix()
        val username = loginUtils.getUsername()
        // The trim drops the separating space when the prefix or username is empty; for example,
        // prefix "+1" with an empty username shows "+1".
        view.findViewById<TextView>(R.id.fragment_login_phone).text =
            getString(R.string.fragment_login_phone_text, "$prefix $username".trim())

        val passwordInput = view.findViewById<EditText>(R.id.fragment_login_password)
        val loginButton = view.findViewById<View>(R.id.fragment_login_button)
        // Any edit hides the error shown by displayErrorPopup. The button is enabled only for a
        // non-empty password, so deleting the last character disables it.
        passwordInput.doAfterTextChanged {
            view.findViewById<View>(R.id.fragment_login_error).visibility = View.GONE
            loginButton.isEnabled = !it.isNullOrEmpty()
        }
        // Done on the keyboard submits only while the button is enabled, so an empty password
        // never starts a login. Returning false leaves the action unconsumed.
        passwordInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && loginButton.isEnabled) {
                loginButton.performClick()
            }
            false
        }
        loginButton.setOnClickListener {
            viewModel.resetFlowValueStates()
            viewModel.login(username, passwordInput.text.toString())
        }

        val optionsAnchor = view.findViewById<View>(R.id.fragment_login_options)
        optionsAnchor.setOnClickListener {
            LoginOptionsPopupMenu(requireContext(), optionsAnchor, view as ViewGroup, null, true).show()
        }

        lifecycleScope.launchWhenStarted {
            viewModel.userData.collect { data ->
                if (data != null) {
                    // This flag is written before routing, whatever the account status is.
                    PreferencesHelper.putValue("PREF_TAGS_SIGN_IN_PROCESS_IS_REGISTERED_TAG", true)
                    val activity = activity as? BaseViewModelActivity<*>
                    // Routing needs a BaseViewModelActivity host. Under any other host nothing is
                    // routed, but the states are still reset.
                    if (activity != null) {
                        RegisterNavigator2(fingerprintUtils).routeByStatus(data.status.orEmpty(), data.origin, activity, withoutKeyboard)
                    }
                    viewModel.resetFlowValueStates()
                }
            }
        }
    }

    /**
     * Shows the server's message under the password and clears the entry.
     */
    override fun displayErrorPopup(errorMessage: String?) {
        val view = view
        // A null or empty message, or a missing view, leaves the form unchanged. The message is
        // still passed on to the base class's display in every case.
        if (view != null && !errorMessage.isNullOrEmpty()) {
            view.findViewById<EditText>(R.id.fragment_login_password).text = null
            view.findViewById<TextView>(R.id.fragment_login_error).apply {
                text = errorMessage
                visibility = View.VISIBLE
            }
        }
        super.displayErrorPopup(errorMessage)
    }
}
