/*
 * Shows the splash screen, loads remote config and the session, and plays an animation while the
 * presenter loads resources on a background dispatcher. Once both finish, it checks the
 * notification permission. It then routes to one screen based on sign-in flags stored in
 * preferences. Control runs from onCreate to requestNotificationsPermissions. From there it goes
 * straight to checkNavigationState, or to it through the system prompt and
 * onRequestPermissionsResult. Each navigate helper starts its target with startActivityClearTask
 * and then applies a fade transition.
 */
package com.dravono.bnext.architecture.views.activities.contexts.splash

import android.animation.Animator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import databinding.ActivitySplashBinding
import app.config.AppConstants.TransitionType
import app.config.DebugLog
import navigation.ActivityTransitions
import navigation.AppBootstrap
import app.navigation.PreferencesHelper
import navigation.RegistrationFlow
import app.navigation.ToastUtils
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.SplashActivityViewModel
import com.dravono.bnext.architecture.views.activities.contexts.login.LoginActivity
import com.dravono.bnext.architecture.views.activities.contexts.login.UserSelectionActivity
import com.dravono.bnext.architecture.views.activities.contexts.onboarding.OnboardingActivity
import com.dravono.bnext.architecture.views.activities.contexts.validatephone.ValidatePhoneNavHostActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SplashActivity : HiltSplashActivity<SplashActivityViewModel>() {

    companion object {
        /**
         * Request code passed to requestPermissions; onRequestPermissionsResult reacts only to
         * this code.
         */
        private const val REQUEST_RUNTIME_PERMISSIONS = 200
    }

    private lateinit var binding: ActivitySplashBinding
    private val viewModelDelegate = viewModels<SplashActivityViewModel>()
    /**
     * Registered as a field so it exists before the activity starts; when an activity launched
     * through it returns, the permission check and routing run again.
     */
    private val notificationPermissionRequester: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { requestNotificationsPermissions() }

    // Suspends until the splash animation has finished playing.
    private suspend fun awaitSplashAnimation() = suspendCoroutine { continuation ->
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            // Only onAnimationEnd resumes the waiting coroutine; the start, cancel and repeat
            // callbacks do nothing.
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Resumes only while the waiting job is still active, so an end event after the
                // scope is cancelled does not resume it.
                if (continuation.context.isActive) {
                    continuation.resume(Unit)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // The listener is attached before playback starts so the end event cannot be missed.
        binding.animationView.playAnimation()
    }

    /**
     * Missing keys default to false or 0, so a fresh install goes to onboarding. Example: phone
     * validated, onboarding seen, registered, no user selection and password length 6 leads to the
     * normal login; the same flags with length 3 lead to the no-keyboard login.
     */
    private suspend fun checkNavigationState() {
        val pref = PreferencesHelper
        val hasValidatedPhone = pref.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_HAS_VALIDATED_PHONE_TAG", false)
        val hasSeenOnboarding = pref.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_ALREADY_HAS_SEEN_ONBOARDING_TAG", false)
        val isRegistered = pref.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_IS_REGISTERED_TAG", false)
        val passwordLength = pref.getInt("PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_LENGTH_TAG", 0)
        val needsUserSelection = pref.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_NEEDS_USER_SELECTION_TAG", false)
        if (hasValidatedPhone) {
            if (hasSeenOnboarding) {
                // An unregistered user goes to registration before either the user-selection or
                // the password checks are reached.
                if (!isRegistered) {
                    launchRegistration()
                } else if (needsUserSelection) {
                    navigateToUserSelection()
                } else if (passwordLength >= 4) {
                    navigateToLoginClearTask()
                } else {
                    navigateToLoginNoKeyboard()
                }
            } else {
                navigateToOnboarding()
            }
        } else if (hasSeenOnboarding) {
            navigateToValidatePhone()
        } else {
            navigateToOnboarding()
        }
    }

    /**
     * Login opened with its default extras bundle, replacing the task so back does not return to
     * the splash.
     */
    private fun navigateToLoginClearTask() {
        startActivityClearTask(
            this,
            LoginActivity::class.java,
            LoginActivity.LoginActivityExtras.defaultLoginBundle()
        )
        ActivityTransitions.overrideTransition(this, TransitionType.TRANSITION_FADE_VALUE, false)
    }

    /**
     * Same login screen, but the bundle selects the no-keyboard screen type.
     */
    private fun navigateToLoginNoKeyboard() {
        startActivityClearTask(
            this,
            LoginActivity::class.java,
            Bundle().apply {
                putString(
                    "LOGIN_SCREEN_TYPE_BUNDLE_TAG",
                    "LOGIN_SCREEN_TYPE_BUNDLE_NO_KEYBOARD"
                )
            }
        )
        ActivityTransitions.overrideTransition(this, TransitionType.TRANSITION_FADE_VALUE, false)
    }

    private fun navigateToOnboarding() {
        startActivityClearTask(this, OnboardingActivity::class.java)
        ActivityTransitions.overrideTransition(this, TransitionType.TRANSITION_FADE_VALUE, false)
    }

    /**
     * The registration start and its transition run inside an explicit switch to the main
     * dispatcher, unlike the other helpers, which run on the caller's thread.
     */
    private suspend fun launchRegistration() {
        withContext(Dispatchers.Main) {
            RegistrationFlow.start(this@SplashActivity)
            ActivityTransitions.overrideTransition(this@SplashActivity, TransitionType.TRANSITION_FADE_VALUE, false)
        }
    }

    private fun navigateToUserSelection() {
        startActivityClearTask(this, UserSelectionActivity::class.java)
        ActivityTransitions.overrideTransition(this, TransitionType.TRANSITION_FADE_VALUE, false)
    }

    private fun navigateToValidatePhone() {
        startActivityClearTask(this, ValidatePhoneNavHostActivity::class.java)
        ActivityTransitions.overrideTransition(this, TransitionType.TRANSITION_FADE_VALUE, false)
    }

    private fun requestNotificationsPermissions() {
        // Runtime permission requests exist only from API 23; older versions skip straight to
        // routing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With the permission already held, navigation starts without a prompt.
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                lifecycleScope.launch {
                    checkNavigationState()
                }
            } else {
                // The answer arrives in onRequestPermissionsResult whether the user grants or
                // denies.
                requestPermissions(
                    arrayOf("android.permission.POST_NOTIFICATIONS"),
                    REQUEST_RUNTIME_PERMISSIONS
                )
            }
        } else {
            lifecycleScope.launch {
                checkNavigationState()
            }
        }
    }

    /**
     * ToastUtils is initialized before the version is set on it.
     */
    private fun logVersionEvent(versionText: String) {
        ToastUtils.let {
            it.initialize()
            it.setVersion(versionText)
        }
    }

    /**
     * Resolved lazily through the viewModels delegate; it is also read from the Default dispatcher
     * in onCreate.
     */
    override val presenter get() = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before the coroutine below plays the animation through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        actionBar?.hide()
        binding.versionLabel.text = "2.8.43 (0eeb886)"

        lifecycleScope.launch {
            // These three run in order, each suspending call finishing before the next starts.
            AppBootstrap.loadRemoteConfig()
            AppBootstrap.initializeSession()
            logVersionEvent(AppBootstrap.currentVersion())

            // The animation runs on the main thread while resource loading runs on Default.
            // Awaiting both makes routing wait for the slower one: with a 2 s animation and 3 s of
            // loading, the permission check starts after about 3 s.
            val animationJob = async { awaitSplashAnimation() }
            async(Dispatchers.Default) { presenter.getResourcesAndLaunchApp() }.await()
            animationJob.await()

            // Reached only after both the animation and the resource loading have completed.
            requestNotificationsPermissions()
        }
        disableToolbar()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is not inspected, so routing proceeds after both a grant and a denial.
        if (requestCode == REQUEST_RUNTIME_PERMISSIONS) {
            lifecycleScope.launch {
                checkNavigationState()
            }
        }
    }

    /**
     * Writes the version details to the debug log on every resume, not only on first launch.
     */
    override fun onResume() {
        super.onResume()
        DebugLog.logDebug("========================================================")
        DebugLog.logDebug("Version code:         - 30095 -")
        DebugLog.logDebug("Version name:         - 2.8.43 -")
        DebugLog.logDebug("Version country code: - es -")
        DebugLog.logDebug("Version package:      - ${applicationContext.packageName} -")
        DebugLog.logDebug("========================================================")
    }
}
