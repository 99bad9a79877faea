/*
 * Inflates the password component and continue button and wraps them. Text changes and continue
 * taps are forwarded to the given listeners, and showErrorLabel hands a string resource to the
 * password component.
 */
package com.dravono.bnext.ui.screens

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PasswordSettingBindingBase
import com.dravono.bnext.ui.BnextButtonView

/** Password entry (the bullets component) with its continue button below. */
class PasswordSettingScreen(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = PasswordSettingBindingBase.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reads through to the binding, so callers can configure the button directly.
     */
    val button: BnextButtonView
        get() = binding.continueButton

    fun setOnTextChangedListener(listener: (String) -> Unit) {
        binding.passwordComponent.setOnTextChangedListener { text -> listener(text) }
    }

    fun setOnContinueClickListener(listener: () -> Unit) {
        binding.continueButton.setBnextOnClickListener { listener() }
    }

    fun showErrorLabel(errorResource: Int) {
        binding.passwordComponent.showErrorResource(errorResource)
    }
}
