/*
 * Base activity for screens driven by a UiStateViewModel, wiring shared lifecycle behaviour around
 * the subclass's presenter. onCreate sets the secure-window flag, restores or reads the transition
 * type, builds a BaseViewHelper from the presenter and this activity's dialog and error callbacks,
 * registers it as a lifecycle observer, then forwards any intent data to redirectionHelper. Each
 * onResume schedules a network job and registers a receiver that shows or hides the no-network
 * overlay, and each onPause undoes the registration. Session expiry, a changed cache state and
 * helper-reported failures all go through onAuthenticationError, which restarts SplashActivity in
 * a fresh task.
 */
package com.dravono.bnext.architecture.views.activities.base

import android.app.Dialog
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import javax.inject.Inject

import overlay.NoNetworkOverlay

import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.material.appbar.AppBarLayout
import com.dravono.bnext.BnextApplication
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.splash.SplashActivity
import com.dravono.bnext.architecture.views.fragments.base.BaseViewHelper
import com.dravono.bnext.architecture.views.fragments.base.ModalErrorFragment
import com.dravono.bnext.common.di.DefaultDispatcher
import com.dravono.bnext.common.di.IoDispatcher
import com.dravono.bnext.common.di.MainDispatcher
import com.dravono.bnext.common.di.UiStateViewModel
import com.dravono.bnext.services.NetworkSchedulerService
import com.dravono.bnext.ui.LoadingView

import app.navigation.BackStackHelper
import app.navigation.KeyboardUtils
import app.navigation.PreferencesHelper
import app.navigation.ScaNavigator
import navigation.ActivityTransitions as TransitionHelper

import app.config.AppConstants
import app.config.DebugLog

import redirection.Analytics
import extensions.getExtra
import dialogs.DialogBuilder

import util.session.SessionTimeout

import kotlinx.coroutines.CoroutineDispatcher

/**
 * ViewModelType fixes the presenter's type, so subclasses and the BaseViewHelper see the concrete
 * view model.
 */
abstract class BaseViewModelActivity <ViewModelType: UiStateViewModel> : AppCompatActivity() {
    companion object {
        private const val BASE_ACTIVITY_ANIMATION = "base_activity_animation"
        private const val CACHE_SANITY_FLAG = "cache_sanity_flag"
        /**
         * Public result code; being negative it cannot equal RESULT_OK (-1) or RESULT_CANCELED
         * (0).
         */
        const val RESULT_KO = -11
    }

    /**
     * Supplied by the subclass and read in getBaseViewHelper during onCreate, after
     * super.onCreate, so it must be usable by then.
     */
    protected abstract val presenter: ViewModelType

    /**
     * The qualifier annotations decide which CoroutineDispatcher binding each of these three
     * fields receives.
     */
    @Inject
    @MainDispatcher
    protected lateinit var mainDispatcher: CoroutineDispatcher
    @Inject
    @IoDispatcher
    protected lateinit var ioDispatcher: CoroutineDispatcher
    @Inject
    @DefaultDispatcher
    protected lateinit var defaultDispatcher: CoroutineDispatcher

    private var toolbar: Toolbar? = null
    private var appbarlayout: AppBarLayout? = null
    private var networkStateChangeReceiver: NetworkStateReceiver? = null

    lateinit var redirectionHelper: Analytics

    /**
     * Transition type applied by finish; it comes from the launch intent or, after recreation,
     * from the saved state.
     */
    private var animation: AppConstants.TransitionType? = null
    private var baseViewHelper: BaseViewHelper? = null
    /**
     * Each method reference lets the helper drive this activity's loading, error and logout UI;
     * subclasses may override to supply a different helper.
     */
    open fun getBaseViewHelper(): BaseViewHelper {
        return BaseViewHelper(
            presenter,
            this::showLoadingDialog,
            this::hideLoadingDialog,
            this::displayErrorPopup,
            this::displayErrorPopupAndFinish,
            this::displayModalError,
            this::onAuthenticationError
        )
    }

    /**
     * Built with the application instance rather than the activity, and re-parented under
     * android.R.id.content each time it is shown.
     */
    val noNetworkOverlay: NoNetworkOverlay = NoNetworkOverlay(BnextApplication.instance())

    /**
     * Lazy, so the first show, dismiss or onStop builds it; onStop therefore creates it even if it
     * was never shown.
     */
    private val loadingBlockingDialog: Dialog by lazy {
        createLoadingDialog()
    }

    /**
     * The flag is written only while the cache is clean, so its presence on restore means "clean
     * at save time". Example: saved false, then restored while isCacheDirty is true, triggers
     * onAuthenticationError.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val isCacheDirty = UserData.INSTANCE.isCacheDirty
        if (!isCacheDirty) {
            outState.putBoolean(CACHE_SANITY_FLAG, isCacheDirty)
        }
        super.onSaveInstanceState(outState)
        outState.putSerializable(BASE_ACTIVITY_ANIMATION, this.animation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DebugLog.logMessage("${javaClass.simpleName}:onCreate")
        // FLAG_SECURE blocks screenshots and hides the window in recents; it is cleared otherwise,
        // so a changed preference applies to each newly created activity.
        val isPrivacyModeEnable = PreferencesHelper.getBoolean("BNEXT_PREF_TAGS_PRIVACY_MODE_TAG", false)
        if (isPrivacyModeEnable) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

        if (savedInstanceState != null) {
            // getSerializable returns null if the key is absent, leaving no exit transition.
            this.animation = savedInstanceState.getSerializable(BASE_ACTIVITY_ANIMATION) as AppConstants.TransitionType?
            if (
                savedInstanceState.containsKey(CACHE_SANITY_FLAG) &&
                savedInstanceState.getBoolean(CACHE_SANITY_FLAG) != UserData.INSTANCE.isCacheDirty
            ) {
                onAuthenticationError()
            }
        } else {
            // On a fresh launch the intent extra decides the transition, with vertical as the
            // default.
            val arg = AppConstants.TransitionArgName.TRANSITION_ANIMATION
            this.animation = intent.getExtra(
                arg.value,
                AppConstants.TransitionType::class.java,
                AppConstants.TransitionType.TRANSITION_VERTICAL_VALUE
            )
        }
        super.onCreate(savedInstanceState)

        // Registering as an observer lets the helper follow this activity's lifecycle events.
        baseViewHelper = getBaseViewHelper().also { lifecycle.addObserver(it) }

        // Only URIs with a scheme are redirected; host and path may still be null.
        intent.data?.let {
            val scheme = it.scheme
            val host = it.host
            val path = it.path


            if (scheme != null) {
                redirectionHelper.handleRedirect(scheme, host, path)
            }
        }
        // Runs on every create, with or without intent data.
        redirectionHelper.checkPending(this)
    }

    /**
     * Undoes the receiver registration from onResume before the activity loses focus.
     */
    override fun onPause() {
        DebugLog.logMessage("${javaClass.simpleName}:onPause")
        stopNetworkJob()
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
        super.onPause()
    }

    override fun onResume() {
        DebugLog.logMessage("${javaClass.simpleName}:onResume")
        scheduleNetworkJob()
        // Checked on every resume, so returning after the session expired logs the user out.
        if (SessionTimeout.isSessionExpired()) {
            onAuthenticationError()
        }
        // One-shot flag: it is reset first, so the loading dialog appears on only one resume per
        // set.
        if(ScaNavigator.isHandled()) {
            ScaNavigator.setHandled(false)
            showLoadingDialog()
        }
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        hideNoNetworkOverlay()
    }

    private fun scheduleNetworkJob() {
        // Job id 0 is shared by every activity, so each resume replaces the previously scheduled
        // job rather than adding one. It needs a network, and may run between 1000
        // and 2000 ms after scheduling.
        val builder = JobInfo.Builder(
            0,
            ComponentName(this, NetworkSchedulerService::class.java)
        )
            .setRequiresCharging(false)
            .setMinimumLatency(1000)
            .setOverrideDeadline(2000)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPersisted(true)
        (getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler)?.schedule(builder.build())
        // A new receiver per resume; RECEIVER_NOT_EXPORTED limits it to broadcasts sent from
        // inside this app.
        networkStateChangeReceiver = NetworkStateReceiver()
        ContextCompat.registerReceiver(
            this,
            networkStateChangeReceiver,
            IntentFilter("BROADCAST_MESSAGE_NETWOTK_STATE_CHANGED"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Pairs with scheduleNetworkJob, unregistering the receiver that the last onResume registered.
     */
    private fun stopNetworkJob() {
        stopService(Intent(this, NetworkSchedulerService::class.java))
        unregisterReceiver(networkStateChangeReceiver)
    }

    /**
     * Default fragment callbacks only log; subclasses override those they need.
     */
    open fun onFragmentDestroyed() {
        DebugLog.logDebug("Fragment destroyed")
    }

    open fun onFragmentInteraction(value: Int) {
        DebugLog.logDebug(value.toString())
    }

    open fun onFragmentInteraction(value: Double) {
        DebugLog.logDebug(value.toString())
    }

    open fun onFragmentInteraction(string: String) {
        DebugLog.logDebug(string)
    }

    open fun onFragmentInteraction(value: Boolean) {
        DebugLog.logDebug(value.toString())
    }

    fun disableToolbar() {
        setSupportActionBar(null)
    }

    /**
     * Looks up the shared toolbar views in the binding; setTransparent changes nothing until this
     * has run.
     */
    fun setBinding(binding: ViewDataBinding) {
        this.toolbar = binding.root.findViewById(R.id.component_bnext_toolbar_toolbar)
        this.appbarlayout = binding.root.findViewById(R.id.component_bnext_toolbar_appbarlayout)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    open fun showLoadingDialog() {
        loadingBlockingDialog.show()
    }

    open fun hideLoadingDialog() {
        loadingBlockingDialog.dismiss()
    }

    /**
     * Null or blank text falls back to the generic error dialog.
     */
    open fun displayErrorPopup(string: String?) {
        if (string.isNullOrBlank()) {
            DialogBuilder.GenericError(this)
        } else {
            DialogBuilder.MessageError(this, string)
        }
    }

    open fun displayErrorPopup(string: String?, listener: DialogInterface.OnClickListener) {
        if (string.isNullOrBlank()) {
            DialogBuilder.GenericError(this, listener)
        } else {
            DialogBuilder.MessageError(this, string, listener)
        }
    }

    open fun displayErrorPopupAndFinish(string: String?) {
        // The click listener finishes the activity once the user dismisses the error.
        displayErrorPopup(string) { _: DialogInterface, _: Int -> finish() }
    }

    open fun displayModalError(string: String?) {
        ModalErrorFragment.newInstance(string).show(supportFragmentManager, "")
    }

    /**
     * finish runs first, so its exit transition applies; the splash screen then starts with
     * clear-task flags, removing the whole back stack.
     */
    open fun onAuthenticationError() {
        finish()
        Analytics.clearSession()
        startActivityClearTask(this, SplashActivity::class.java)
    }

    /**
     * The transition is overridden after super.finish, and only if a type was set.
     */
    override fun finish() {
        super.finish()
        val animation = this.animation
        if (animation != null) {
            TransitionHelper.overrideTransition(this, animation, false)
        }
    }

    override fun onBackPressed() {
        when {
            // Fragment back-stack entries are popped before the activity itself handles back.
            BackStackHelper.hasBackStack(this) -> BackStackHelper.popBackStack(this)
            else -> super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismissed on stop so the blocking dialog is not left over an activity that is no longer
        // visible.
        this.loadingBlockingDialog.dismiss()
    }

    private fun createLoadingDialog(): Dialog {
        // Not cancelable, so the back key cannot dismiss the loading overlay; only
        // hideLoadingDialog or onStop do.
        return Dialog(this, R.style.LoadingOverlay).apply {
            setContentView(LoadingView(this@BaseViewModelActivity))
            setCancelable(false)
        }
    }

    override fun startActivity(intent: Intent) {
        try {
            // If no activity matches, the exception is swallowed and no start animation runs; the
            // animation follows only a successful start.
            super.startActivity(intent)
            TransitionHelper.applyStartAnimation(this, intent)
        } catch (e: ActivityNotFoundException) {
            // no activity can handle the intent; ignored
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        try {
            super.startActivityForResult(intent, requestCode)
            TransitionHelper.applyStartAnimation(this, intent)
        } catch (e: ActivityNotFoundException) {
            // no activity can handle the intent; ignored
        }
    }

    fun startActivityClearTask(intent: Intent) {
        // Assigning flags replaces any flags already on the intent; the call goes through the
        // startActivity override above.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Generates a two-argument overload for Java callers, in which the bundle is null.
     */
    @JvmOverloads
    fun startActivityClearTask(context: Context, activityClass: Class<*>, bundle: Bundle? = null) {
        val intent = Intent(context, activityClass)
        bundle?.apply {
            intent.putExtras(this)
        }
        startActivityClearTask(intent)
    }

    open fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * The first child of android.R.id.content, normally the layout passed to setContentView, or
     * null if there is none.
     */
    val contentView: View? get() {
        val rootview = this.findViewById<View>(android.R.id.content)
        if (rootview is ViewGroup)
            return rootview.getChildAt(0)
        return null
    }

    private inner class NetworkStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras
            extras?.let {
                // A broadcast with extras but without this key reads as false and shows the
                // overlay; one with no extras changes nothing.
                val connectionState = extras.getBoolean("BROADCAST_BUNDLE_NETWOTK_STATE_TAG")
                if (connectionState) {
                    hideNoNetworkOverlay()
                } else {
                    displayNoNetworkOverlay()
                }
            }
        }
    }

    fun displayHomeButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    fun hideHomeButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    fun setHomeIcon(icon : Int) {
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    fun displayToolbar() {
        supportActionBar?.show()
    }

    fun hideToolbar() {
        supportActionBar?.hide()
    }

    fun displayNoNetworkOverlay() {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // A view can have only one parent, so the overlay is detached first; addView would
        // otherwise throw IllegalStateException.
        val parent = noNetworkOverlay.parent
        (parent as? ViewGroup)?.removeView(noNetworkOverlay)
        rootView.addView(noNetworkOverlay)
        noNetworkOverlay.show()
    }

    fun hideNoNetworkOverlay() {
        val rootView = findViewById<ViewGroup>(/* id = */ android.R.id.content)

        // The view is removed only when the hide animation ends, so the overlay animates out
        // before leaving the hierarchy.
        noNetworkOverlay.hide(
            object: Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // no implementation
                }
                override fun onAnimationRepeat(animation: Animation) {
                    // no implementation
                }
                override fun onAnimationEnd(animation: Animation) {
                    rootView.removeView(noNetworkOverlay)
                }
            }
        )
    }

    fun setTitleOnToolbar(string: String?) {
        supportActionBar?.title = string
    }

    fun setTitleOnToolbar(@StringRes stringResId: Int) {
        supportActionBar?.setTitle(stringResId)
    }

    /**
     * Works only after setBinding has found the toolbar and app bar; otherwise both calls are
     * skipped.
     */
    fun setTransparent() {
        this.appbarlayout?.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
        this.toolbar?.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))

    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation follows the same path as back, so fragment back stacks are popped first.
        onBackPressed()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The URL's host and path are redirected under a fixed scheme and then opened from this
     * activity.
     */
    fun launchDeeplink(url: String?) {

        val host = Analytics.getHost(url!!)
        val path = Analytics.getPath(url)
        redirectionHelper.handleRedirect("bnext", host, path)
        redirectionHelper.openRedirect(this, true)

    }


}
