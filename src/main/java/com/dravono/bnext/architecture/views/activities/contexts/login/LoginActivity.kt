/*
 * Sets the login layout, hides the toolbar and, on first creation only, puts the fragment chosen
 * by the screen-type extra into the container. defaultLoginBundle gives callers the keyboard type
 * as a ready-made bundle.
 */
package com.dravono.bnext.architecture.views.activities.contexts.login

import android.os.Bundle
import androidx.activity.viewModels
import app.navigation.StorageHelper
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.fragments.contexts.login.LoginFragment
import com.dravono.bnext.architecture.views.fragments.contexts.login.LoginWithoutKeyboardFragment

/**
 * Sign-in screen. The LOGIN_SCREEN_TYPE_BUNDLE_TAG extra picks the fragment: the no-keyboard type
 * shows LoginWithoutKeyboardFragment, any other value (or none) LoginFragment.
 */
class LoginActivity : LoginHiltBaseActivity<EmptyInjectableViewModel>() {

    object LoginActivityExtras {
        const val LOGIN_SCREEN_TYPE_BUNDLE_TAG = "LOGIN_SCREEN_TYPE_BUNDLE_TAG"
        const val LOGIN_SCREEN_TYPE_BUNDLE_KEYBOARD = "LOGIN_SCREEN_TYPE_BUNDLE_KEYBOARD"
        const val LOGIN_SCREEN_TYPE_BUNDLE_NO_KEYBOARD = "LOGIN_SCREEN_TYPE_BUNDLE_NO_KEYBOARD"

        @JvmStatic
        fun defaultLoginBundle(): Bundle = Bundle().apply {
            // onCreate only compares with the no-keyboard value, so this value, like any other,
            // leads to LoginFragment.
            putString(LOGIN_SCREEN_TYPE_BUNDLE_TAG, LOGIN_SCREEN_TYPE_BUNDLE_KEYBOARD)
        }
    }

    lateinit var storageHelper: StorageHelper

    /**
     * Created lazily by viewModels() and returned by presenter.
     */
    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        disableToolbar()
        // After recreation the FragmentManager restores the fragment already shown, so replacing
        // it again would drop its saved state.
        if (savedInstanceState == null) {
            val screenType = intent.getStringExtra(LoginActivityExtras.LOGIN_SCREEN_TYPE_BUNDLE_TAG)
            val fragment = if (screenType == LoginActivityExtras.LOGIN_SCREEN_TYPE_BUNDLE_NO_KEYBOARD) {
                LoginWithoutKeyboardFragment()
            } else {
                LoginFragment()
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_login_fragment_container, fragment)
                .commit()
        }
    }
}
