/*
 * Lets the user pick a single contact and forwards that contact to the top-up/transfer screen.
 * onCreate reads the screen type and campaign flag from the launching extras, then starts the flow
 * collectors and sets up the toolbar and list. Each onResume checks the contacts permission and
 * either asks the presenter to load contacts or starts the permission host screen. Loaded contacts
 * reach showContacts; an empty account list makes the presenter load referrals, and a referrals
 * emission reopens the permission host.
 */
package com.dravono.bnext.contactselection

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiContactsData
import com.dravono.bnext.architecture.models.local.PublicApiContactsData.PublicApiContactData
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import com.dravono.bnext.architecture.views.activities.common.contactspermission.ValidateContactsPermissionsHostActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity
import com.dravono.bnext.contactselection.presenter.ContactSelectionActivityViewModel
import com.dravono.bnext.ui.BnextModalView
import contacts.ContactAdapter
import contacts.ContactAdapter.Companion.SelectionType
import contacts.ContactListener
import databinding.ActivityContactSelectionBinding
import app.date.ViewUtils.hide
import app.date.ViewUtils.show
import javax.inject.Inject
import kotlinx.coroutines.launch
import contacts.ContactsResult
import app.navigation.ContactsRepository
import app.navigation.InviteNavigator
import app.navigation.PermissionUtils

class ContactSelectionActivity : Hilt_ContactSelectionActivity(), ContactListener {

    private lateinit var binding: ActivityContactSelectionBinding
    private lateinit var adapter: ContactAdapter
    private val viewModel: ContactSelectionActivityViewModel by viewModels()

    override val presenter: ContactSelectionActivityViewModel
        get() = viewModel

    /**
     * When true, the outgoing intent also carries a default amount of 1.0 and the campaign label.
     */
    private var isCampaign = false

    @Inject
    lateinit var contactUtils: ContactsRepository

    /**
     * Stays TRANSFER_RECEIVE unless the extra supplies another type; it picks the titles, enables
     * the blocked-account check and is forwarded to the next screen.
     */
    private var screenType: TopupTransferScreenType = TopupTransferScreenType.TRANSFER_RECEIVE

    /**
     * Any result other than Granted closes this screen. On Granted the contacts load on resume.
     */
    private val resultCallback: (ContactsResult) -> Unit = { result ->
        when (result) {
            is ContactsResult.Granted -> Unit
            else -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_selection)
        setBinding(binding)

        // With no extras at all, both fields keep their defaults.
        intent.extras?.let { bundle ->
            screenType = bundle.getParcelable<TopupTransferScreenType>("CONTACT_SELECTION_SCREEN_BUNDLE_SCREEN_TYPE_TAG")
                ?: TopupTransferScreenType.TRANSFER_RECEIVE

            isCampaign = bundle.getBoolean("CONTACT_SELECTION_SCREEN_BUNDLE_SCREEN_CAMPAIGN_TAG", false)
        }

        setCollectors()
        setupToolbar()
        setupList()
    }

    /**
     * Only the campaign flag is updated, and only when its key is present; screenType is not
     * re-read, so the title and forwarded type keep the values from the first intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intent.extras?.let {
            if (it.containsKey("CONTACT_SELECTION_SCREEN_BUNDLE_SCREEN_CAMPAIGN_TAG")) {
                isCampaign = it.getBoolean("CONTACT_SELECTION_SCREEN_BUNDLE_SCREEN_CAMPAIGN_TAG")
            }
        }
    }

    /**
     * The check runs on every resume, so returning from the permission host or from the next
     * screen reloads the contacts.
     */
    override fun onResume() {
        super.onResume()
        checkContactsPermission()
    }

    override fun onContactChecked(contact: PublicApiContactData?, isChecked: Boolean?) {
        contact?.let {
            // A contact whose id is "-1" opens the invite flow instead; it is not saved as last
            // used and no filter is cleared.
            if ("-1" == it.id) {
                InviteNavigator.openInvite(this)
            } else {
                // The filter is cleared before leaving; the contact is saved as last used even
                // when the blocked-account modal is shown instead of navigating.
                resetAdapterSelection()
                navigateToTopupTransfer(it)
                contactUtils.saveLastUsedContact(it)
            }
        }
    }

    override fun onFilterResults(resultCount: Int) {
        // The empty view stays visible unless the filter yields at least two results.
        if (resultCount <= 1) {
            show(binding.emptyView)
        } else {
            hide(binding.emptyView)
        }
    }

    private fun navigateToTopupTransfer(contact: PublicApiContactData) {
        // Only sending to a blocked account is stopped; the modal has a title, an empty message
        // and points to the dashboard's transactions. Receiving proceeds even when the account is
        // blocked.
        if (contact.accountBlocked && TopupTransferScreenType.TRANSFER_SEND == screenType) {
            BnextModalView.showModal(
                this,
                getString(R.string.activity_contact_selection_send_error_topup_title),
                "",
                false,
                DashboardActivity.Destination.TRANSACTIONS
            )
        } else {
            val intent = Intent(this, TopupTransferActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra, matching the getParcelable
                // read in onCreate.
                putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG", screenType as Parcelable)
                putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_USER_ID_TAG", contact.id)
                putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_USER_NAME_TAG", contact.name)
                putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_USER_PHONE_TAG", contact.phone)

                if (isCampaign) {
                    putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_DEFAULT_AMOUNT_TAG", 1.0)
                    putExtra(
                        "TOPUP_TRANSFER_SCREEN_BUNDLE_IS_EXTERNAL_TOPUP_TAG",
                        getString(R.string.activity_topup_transfer_campaign)
                    )
                }
            }

            startActivity(intent)
        }
    }

    private fun resetAdapterSelection() {
        adapter.clearFilter()
    }

    private fun showContacts(
        contactsData: PublicApiContactsData,
        accountsData: PublicApiContactsData
    ) {
        // The refresh spinner stops whichever branch follows.
        binding.swipeRefresh.isRefreshing = false

        // A null or empty account list leaves the list hidden and asks for referrals, whose
        // emission opens the permission host.
        if (accountsData.contactList.isNullOrEmpty()) {
            presenter.loadReferrals()

        } else {
            show(binding.contactsContainer)

            // Each resume and each swipe ends up here, so the old items are cleared before both
            // lists are set.
            adapter.clearItems()
            adapter.setContacts(contactsData, accountsData)
        }
    }

    /**
     * Both collectors run in lifecycleScope until the activity is destroyed; null emissions are
     * ignored.
     */
    private fun setCollectors() {
        lifecycleScope.launch {
            presenter.contacts.collect { contacts ->
                contacts?.let { showContacts(it.first, it.second) }
            }
        }

        lifecycleScope.launch {
            presenter.referrals.collect { referrals ->
                referrals?.let { showPermissionDialog() }
            }
        }
    }

    /**
     * Uses the same title choice and callback as checkContactsPermission, differing only by the
     * extra argument 3.
     */
    private fun showPermissionDialog() {
        ValidateContactsPermissionsHostActivity.start(
            this,
            getString(
                when (screenType) {
                    TopupTransferScreenType.TRANSFER_SEND -> R.string.activity_contact_selection_send_title
                    else -> R.string.activity_contact_selection_receive_title
                }
            ),
            3,
            contactsResults = resultCallback
        )
    }

    private fun setupList() {
        adapter = ContactAdapter(
            listener = this,
            includeInvite = false,
            selectionType = SelectionType.SINGLE_SELECTION
        )

        binding.contactsList.adapter = adapter

        // A swipe passes false to loadContacts, while the resume path passes true.
        binding.swipeRefresh.setOnRefreshListener { presenter.loadContacts(false) }
    }

    private fun setupToolbar() = with(binding.toolbar) {
        showNavigationIcon()

        when (screenType) {
            TopupTransferScreenType.TRANSFER_SEND -> {
                setTitle(getString(R.string.activity_contact_selection_send_title))
            }

            else -> {
                setTitle(getString(R.string.activity_contact_selection_receive_title))
            }
        }

        // The toolbar's navigation icon behaves like the system back action.
        setNavigationOnClickListener { onBackPressed() }
    }

    private fun checkContactsPermission() {
        // With the permission granted, contacts load directly; otherwise the host's result returns
        // through resultCallback, and on Granted the load happens on the next resume.
        if (PermissionUtils.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
            presenter.loadContacts(true)
        } else {
            ValidateContactsPermissionsHostActivity.start(
                this,
                getString(
                    when (screenType) {
                        TopupTransferScreenType.TRANSFER_SEND -> R.string.activity_contact_selection_send_title
                        else -> R.string.activity_contact_selection_receive_title
                    }
                ),
                contactsResults = resultCallback
            )
        }
    }
}
