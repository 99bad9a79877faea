/*
 * Shows a pending-confirmation screen with a toolbar back action and a verify button. Verify
 * starts NewRegisterNavHostActivity with the UPDATING_ID KYC type, a flag asking it to launch
 * verification and a horizontal transition, then finishes the hosting activity 200 ms later. The
 * binding is set in onCreateView and read in onViewCreated, so the listeners rely on that order.
 */
package com.dravono.bnext.settings.documentation.pendingconfirmation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.newregister.NewRegisterNavHostActivity
import com.dravono.bnext.utils.KYCUtils
import app.config.AppConstants
import app.databinding.SettingsDocumentationPendingConfirmationBinding
import extensions.put

class SettingsDocumentationPendingConfirmationFragment : BaseFragment<EmptyInjectableViewModel>() {
	/**
	 * Assigned in onCreateView; reading it before then throws because it is lateinit.
	 */
	private lateinit var binding: SettingsDocumentationPendingConfirmationBinding

	override val presenter: EmptyInjectableViewModel by viewModels()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = SettingsDocumentationPendingConfirmationBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		with(binding) {
			// These method references fit the click listener type because each handler takes the
			// clicked View.
			toolbar.setNavigationOnClickListener(::onBackClicked)
			verifyButton.setOnClickListener(::onVerifyClicked)
		}
	}

	private fun onBackClicked(v: View) {
		onBackPressed()
	}

	private fun onVerifyClicked(v: View) {
		val launchIntent = Intent(context, NewRegisterNavHostActivity::class.java).apply {
			put("KYC_TYPE_ARG", KYCUtils.KycType.UPDATING_ID)
			putExtra("LAUNCH_VERIFICATION_ARG", true)
			put(AppConstants.TransitionArgName.TRANSITION_ANIMATION.value, AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE)
		}
		startActivity(launchIntent)
		// Close the hosting activity shortly after the new screen has been launched
		Handler(Looper.getMainLooper()).postDelayed({
			// If the fragment has detached during the 200 ms delay, activity is null and nothing
			// is finished.
			finishHost()
		}, 200)
	}

	private fun finishHost() {
		activity?.finish()
	}
}
