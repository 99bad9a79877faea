/*
 * Shows the same layout and shared form as LoginFragment, but with no biometric prompt and no
 * focus request on resume. withoutKeyboard is true, and the base class passes it to
 * RegisterNavigator2 when routing after a successful login.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.LoginBaseFragmentViewModel

/**
 * Login screen opened without the keyboard: the password field gets focus only when touched.
 */
class LoginWithoutKeyboardFragment : HiltLoginWithoutKeyboardFragment<LoginBaseFragmentViewModel>() {

    override val presenter: LoginBaseFragmentViewModel by viewModels()

    override val withoutKeyboard: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLogin(view, presenter)
    }
}
