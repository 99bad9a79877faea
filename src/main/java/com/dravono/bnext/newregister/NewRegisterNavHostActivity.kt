package com.dravono.bnext.newregister

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.navigation.PreferencesHelper
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity
import com.dravono.bnext.di.Injectors
import dagger.hilt.internal.GeneratedComponentManager
import xj.RegisterFlowViewModel

/**
 * Hosts the sign-up and identity verification graph. A new user (SMS token in the extras) starts
 * at the email; LAUNCH_VERIFICATION_ARG opens the data review, LAUNCH_KYC_ARG the document
 * requirements, DESTINATION_ARG a destination of the graph by name; otherwise the register
 * process screen, which continues from the user's status.
 */
class NewRegisterNavHostActivity : GraphViewModelActivity<EmptyInjectableViewModel>() {

    /** A fragment that draws its own toolbar while it is shown. */
    interface ToolbarOwner

    private val viewModel: EmptyInjectableViewModel by viewModels()

    override val presenter: EmptyInjectableViewModel
        get() = viewModel

    var toolbarOwner: ToolbarOwner? = null
        private set

    override fun inject() {
        super.inject()
        // The screens of the graph without a Hilt base of their own get their members here.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f !is GeneratedComponentManager<*>) Injectors.inject(f, singleton)
            }
        }, true)
    }

    fun setToolbarOwner(owner: ToolbarOwner?) {
        toolbarOwner = owner
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val flow = ViewModelProvider(this)[RegisterFlowViewModel::class.java]
        val extras = intent.extras ?: Bundle()
        flow.setPhoneNumber(extras.getString("PHONE_NUMBER_ARG")
            ?: PreferencesHelper.getStringOrDefault("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", ""))
        val smsToken = extras.getString("SMS_VERIFICATION_TOKEN_TAG")
        flow.setSmsVerificationToken(smsToken)
        setContentView(R.layout.activity_new_register_nav_host)
        disableToolbar()
        // Set on every creation: after a recreation the controller restores its back stack here.
        run {
            val host = supportFragmentManager.findFragmentById(R.id.activity_new_register_nav_host_fragment) as NavHostFragment
            val navController = host.navController
            val graph = navController.navInflater.inflate(R.navigation.activity_new_register_nav_graph)
            val destination = extras.getString("DESTINATION_ARG")
                ?.let { resources.getIdentifier(it, "id", packageName) } ?: 0
            graph.setStartDestination(
                when {
                    extras.getBoolean("LAUNCH_VERIFICATION_ARG") -> R.id.newRegisterVerificationFragment
                    extras.getBoolean("LAUNCH_KYC_ARG") -> R.id.newRegisterCybeLorRequirementsFragment
                    destination != 0 && graph.findNode(destination) != null -> destination
                    smsToken != null -> R.id.newRegisterEmailFragment
                    else -> R.id.newRegisterProcessFragment
                }
            )
            navController.graph = graph
        }
    }
}
