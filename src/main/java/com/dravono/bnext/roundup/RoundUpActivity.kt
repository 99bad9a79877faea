/*
 * Drives round-up activation and changes from the intent's mode flags. selectedMultiplier holds
 * the chosen multiplier's code; it starts from the intent and changes as buttons are tapped. In
 * activation mode, confirming opens the terms dialog, and an accepted value from termsViewModel
 * calls register. Otherwise confirming calls update. The screen closes with RESULT_OK when the
 * saved flow emits true.
 */
package com.dravono.bnext.roundup

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.ProfileSettingsBinding
import app.terms.dialogs.RoundUpTermsDialog
import app.terms.viewmodels.RoundUpTermsViewModel
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.MultiplierInfoData
import com.dravono.bnext.roundup.presenter.RoundUpActivityViewModel
import ui.alerts.RoundUpAlertDialog

/**
 * Round-up settings. Opened for activation (IS_ACTIVATION_ARG): pick a multiplier, accept the terms
 * and it is turned on. Opened while active (IS_ROUND_UP_ACTIVE_ARG, INITIAL_MULTIPLIER_ARG): change
 * the multiplier, or turn the switch off to pause it. Closes once the change is stored.
 */
class RoundUpActivity : Hilt_RoundUpActivity<RoundUpActivityViewModel>() {

    override val presenter: RoundUpActivityViewModel by viewModels()

    /**
     * Its accepted LiveData is observed in onCreate, and a true value there starts registration
     * with the chosen multiplier.
     */
    private val termsViewModel: RoundUpTermsViewModel by viewModels()

    private lateinit var binding: ProfileSettingsBinding

    private var isActivation = false

    /**
     * Holds a multiplier code, not its display name; the buttons compare against this code when
     * deciding which one is selected.
     */
    private var selectedMultiplier: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_round_up)
        setBinding(binding)
        isActivation = intent.getBooleanExtra("IS_ACTIVATION_ARG", false)
        selectedMultiplier = intent.getStringExtra("INITIAL_MULTIPLIER_ARG")

        with(binding.toolbar) {
            showBackIcon()
            setNavigationOnClickListener { finish() }
        }
        binding.headerLayout.visibility = if (isActivation) View.GONE else View.VISIBLE
        // Set before the listener is attached, so the initial state never opens the pause dialog.
        binding.toggle.isChecked = intent.getBooleanExtra("IS_ROUND_UP_ACTIVE_ARG", false)
        binding.toggle.setOnCheckedChangeListener { _, checked ->
            if (!checked) {
                RoundUpAlertDialog.show(supportFragmentManager, object : RoundUpAlertDialog.RoundUpAlertListener {
                    override fun onPause() = presenter.update(null, false)
                    override fun onCancel() {
                        // Re-checking fires the listener again with checked true, and that case
                        // does nothing.
                        binding.toggle.isChecked = true
                    }
                })
            }
        }
        binding.confirmButton.setOnClickListener { onConfirm() }
        termsViewModel.accepted.observe(this) { accepted ->
            val multiplier = selectedMultiplier
            if (accepted == true && multiplier != null) {
                // Reset to null before registering, so the same true value is not acted on a
                // second time if it is delivered again.
                termsViewModel.accepted.value = null
                presenter.register(multiplier)
            }
        }
        setCollectors()
        presenter.loadMultipliers()
    }

    private fun onConfirm() {
        // Nothing happens until a multiplier has been chosen or came from the intent.
        val multiplier = selectedMultiplier ?: return
        if (isActivation) {
            RoundUpTermsDialog.show(supportFragmentManager)
        } else {
            presenter.update(multiplier, true)
        }
    }

    /** The multiplier buttons, by the name of the multiplier each one offers. */
    private fun multiplierButtons(): Map<String, TextView> = mapOf(
        "x1" to binding.phone,
        "x2" to binding.address,
        "x3" to binding.status,
        "x5" to binding.note,
        "x10" to binding.email
    )

    private fun showMultipliers(multipliers: List<MultiplierInfoData>) {
        multiplierButtons().forEach { (name, button) ->
            val multiplier = multipliers.firstOrNull { it.name.equals(name, ignoreCase = true) }
            button.visibility = if (multiplier == null) View.GONE else View.VISIBLE
            button.text = name
            // Marks the button whose multiplier code equals the current selection, such as the
            // intent's initial multiplier.
            button.isSelected = multiplier != null && multiplier.code == selectedMultiplier
            button.setOnClickListener {
                if (multiplier != null) {
                    selectedMultiplier = multiplier.code
                    binding.detail.text = multiplier.description
                    // Clears every other button, so only the tapped one stays selected.
                    multiplierButtons().values.forEach { it.isSelected = it === button }
                }
            }
        }
        // Shows the description of the selection that came from the intent, since no button tap
        // has set it yet.
        multipliers.firstOrNull { it.code == selectedMultiplier }?.let { binding.detail.text = it.description }
    }

    private fun setCollectors() {
        lifecycleScope.launchWhenStarted {
            presenter.multipliers.collect { if (it != null) showMultipliers(it) }
        }
        lifecycleScope.launchWhenStarted {
            presenter.saved.collect {
                // A false value leaves the screen open; only a stored change closes it.
                if (it) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }
}
