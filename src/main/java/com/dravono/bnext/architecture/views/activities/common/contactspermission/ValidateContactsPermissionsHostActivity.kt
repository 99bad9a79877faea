/*
 * Runs a contacts-permission flow inside a navigation graph and passes its outcome back to the
 * caller through a callback. The companion's start puts the flow name, fetch flag and type into
 * the intent, starts this activity, and keeps the callback in a static field that the instance
 * later reads. onCreate binds the layout, subscribes to ContactsViewModel results, and then
 * inflates the graph with the intent extras as its arguments. Each Granted, Failed or Cancelled
 * result goes to the stored callback and closes the activity.
 */
package com.dravono.bnext.architecture.views.activities.common.contactspermission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import databinding.ActivityValidateContactsPermissionsNavHostBinding
import contacts.ContactsResult
import app.navigation.PermissionUtils
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.viewmodels.ContactsViewModel

class ValidateContactsPermissionsHostActivity : Hilt_ValidateContactsPermissionsHostActivity() {
    companion object Launcher {
        /**
         * Kept statically because a lambda cannot travel in the intent, and each call to start
         * replaces it, so the most recent caller receives the results.
         */
        private lateinit var contactsResults: (ContactsResult) -> Unit

        fun start(
            context: Context,
            flowName: String = "",
            type: Int = 0,
            fetchContacts: Boolean=true,
            contactsResults: (ContactsResult) -> Unit
        ) {
            val intent = Intent(context, ValidateContactsPermissionsHostActivity::class.java)
            //FLOW
            intent.putExtra("FLOW_NAME", flowName)
            //FETCH CONTACTS
            intent.putExtra("FETCH_CONTACTS", fetchContacts)
            //TYPE
            //when no type is given, use 4 if the permission rationale should be shown, else 0
            val finalType = if (type == 0 && context is Activity) {
                val activity = context
                // Example: type 0 from an Activity for which shouldShowRationale returns true
                // sends TYPE 4, while type 0 from a non-Activity context stays 0 and any nonzero
                // type passes through unchanged.
                val shouldShowRationale: Boolean =
                    PermissionUtils.shouldShowRationale(activity, Manifest.permission.READ_CONTACTS)
                if (shouldShowRationale)
                    4
                else
                    0
            } else type
            intent.putExtra("TYPE",finalType)
            context.startActivity(intent)
            // Set after startActivity returns, which is still before the new activity can deliver
            // a result.
            this.contactsResults = contactsResults
        }
    }

    //REGION BINDING
    lateinit var binding: ActivityValidateContactsPermissionsNavHostBinding
    //ENDREGION

    //REGION VIEW MODELS
    override val presenter: EmptyInjectableViewModel by viewModels()
    private val contactsViewModel by viewModels<ContactsViewModel>()
    //ENDREGION

    private fun observeContactsState() {
        // Observed with this activity as owner, so results are delivered only while it is at least
        // started.
        contactsViewModel.results.observe(this) { state ->
            when(state){
                ContactsResult.Granted -> {
                    finish()
                    contactsResults(ContactsResult.Granted)
                }
                is ContactsResult.Failed -> {
                    contactsResults(ContactsResult.Failed(state.error))
                    finish()
                }
                ContactsResult.Cancelled -> {
                    contactsResults(ContactsResult.Cancelled)
                    finish()

                }
            }
        }
    }

    private fun setupNavGraph(){
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.activity_validate_contacts_permissions_nav_graph_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // Inflate the graph
        val graph = navController.navInflater.inflate(R.navigation.activity_validate_contacts_permissions_nav_graph)

        // Create and set arguments
        val args = Bundle().apply {
            putString("flowName", intent.getStringExtra("FLOW_NAME"))
            // These defaults match those of start, so a missing extra gives fetchContacts true and
            // type 0, while a missing FLOW_NAME puts null under flowName.
            putBoolean("fetchContacts", intent.getBooleanExtra("FETCH_CONTACTS", true))
            putInt("type", intent.getIntExtra("TYPE", 0))
        }
        // Set the graph with arguments
        navController.setGraph(graph,args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //REGION VIEW BINDING
         binding = DataBindingUtil.setContentView(this, R.layout.activity_validate_contacts_permissions_nav_host)
        setBinding(binding)
        //ENDREGION

        observeContactsState()
        // Runs after the observer is registered, so a result subscriber is already in place when
        // the graph starts.
        setupNavGraph()
    }

    // Back navigation is ignored on this screen
    override fun onBackPressed() {        }

}
