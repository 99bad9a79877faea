package com.dravono.bnext.architecture.views.activities.contexts.sca

import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FragmentContainerSecondBinding
import app.navigation.ScaNavigator
import app.sca.ScaEvent
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Strong customer authentication screen, opened by ScaNavigator when a request is answered 406.
 * It shows the web challenge, the SMS code entry or the blacklisted-device screen, depending on the
 * mode, and when it ends posts a ScaEvent for the request (the intent's action) so that the request
 * runs again (SUCCESS, with the authentication's id as payload) or gives up (ERROR).
 */
class Error406NavHostActivity : HiltError406Activity<EmptyInjectableViewModel, FragmentContainerSecondBinding>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    override val activityLayoutId: Int = R.layout.fragment_container_second
    override val navHostFragmentId: Int = R.id.activity_sca_nav_host_fragment

    /** Id of the pending authentication, sent as payload when the request is retried. */
    var sessionId: String? = null
        private set

    private var eventPosted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mode = intent.getSerializableExtra("SCA_MODE_PARAM") as? ScaNavigator.ScaMode
        val bundle = intent.getBundleExtra("INITIAL_BUNDLE_PARAM")
        if (savedInstanceState == null) {
            sessionId = bundle?.getString("sessionId") ?: bundle?.getString("payload")
        } else {
            sessionId = savedInstanceState.getString("sessionId")
        }
        val navHost = supportFragmentManager.findFragmentById(navHostFragmentId) as NavHostFragment
        val navController = navHost.navController
        val graph = navController.navInflater.inflate(R.navigation.activity_sca_nav_graph)
        graph.setStartDestination(
            when (mode) {
                ScaNavigator.ScaMode.SMS -> R.id.SCASMSValidationFragment
                ScaNavigator.ScaMode.SCA_BLACKLIST -> R.id.SCABlackListFragment
                ScaNavigator.ScaMode.WEBVIEW_CLOSABLE -> R.id.error406WebViewClosableFragment
                else -> R.id.pecuniaSCAWebViewFragment
            }
        )
        navController.setGraph(graph, bundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("sessionId", sessionId)
    }

    fun setUuid(uuid: String) {
        sessionId = uuid
    }

    /** The web challenge hands over the payload to send with the retried request. */
    fun handleRequest(payload: String?) {
        if (payload != null) sessionId = payload
    }

    fun onValidateSuccess() {
        finishFlow()
    }

    /** The authentication succeeded: the request runs again. */
    fun finishFlow() {
        postEvent(ScaEvent.Type.SUCCESS)
        finish()
    }

    /** Shows the generic error; with [finishAfter] the flow ends without retrying once it is read. */
    fun showError(finishAfter: Boolean) {
        displayErrorPopup(getString(R.string.generic_error_popup_content_text), DialogInterface.OnClickListener { _, _ ->
            if (finishAfter) finish()
        })
    }

    override fun finish() {
        // Leaving the screen any other way ends the pending request with an error.
        postEvent(ScaEvent.Type.ERROR)
        super.finish()
    }

    private fun postEvent(type: ScaEvent.Type) {
        if (eventPosted) return
        eventPosted = true
        ScaNavigator.setHandled(type == ScaEvent.Type.SUCCESS)
        EventBus.getDefault().post(ScaEvent(intent.action, type, sessionId))
    }
}
