/*
 * Shows the user's referral details and lets them share a referral link after a wallet check.
 * onCreate binds the layout, sets up the toolbar and share button, starts collectors on two
 * presenter flows and requests referral data for the current user's idApi. Referral data fills the
 * title, the description and an invitations item that opens InviteListActivity. A share tap asks
 * the presenter whether sharing is allowed. A non-null answer stores the text and link and adds
 * WalletCheckFragment, and a RESULT_OK from that fragment opens a plain-text share chooser.
 */
package com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.invite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.databinding.ActivityInviteBinding
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ReferralsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.InviteActivityViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import viewmodel.fragments.hilt.WalletCheckFragment

class InviteActivity : HiltInviteActivity<InviteActivityViewModel>() {
    private val viewModel: InviteActivityViewModel by viewModels()
    private lateinit var binding: ActivityInviteBinding

    /**
     * These two fields carry the presenter's answer from the canUserShare collector to the wallet
     * check result handler, so the shared caption uses the values stored when the check started.
     */
    private var shareText: String = ""
    private var referralLink: String = ""

    private fun setReferralLink(newValue: String) { referralLink = newValue }
    private fun setShareText(newValue: String) { shareText = newValue }

    private fun launchWalletCheck() {
        showWalletCheckFragment()
    }

    private fun onReferralsReceived(referralsData: ReferralsData) {
        bindReferralsData(referralsData)
    }

    // Adds the wallet check fragment and waits for its result before sharing
    private fun showWalletCheckFragment() {
        val fm = supportFragmentManager
        val fragment = WalletCheckFragment()

        // The listener is registered with this activity as lifecycle owner before the fragment is
        // added, so results are delivered only while the activity is at least started. The key has
        // to match the one WalletCheckFragment sends.
        fm.setFragmentResultListener(
            "check_onyze_wallet_fragment_key",
            this
        ) { requestKey, result ->
            onWalletCheckResult(fm, fragment, requestKey, result)
        }

        // The fragment is added without a container id, so it takes no place in this layout, and
        // it is tagged with its simple class name.
        fm.
                beginTransaction().
                    add(
                    fragment,
                    WalletCheckFragment::class.simpleName).
                commit()
    }

    private fun onWalletCheckResult(
        fragmentManager: FragmentManager,
        walletCheckFragment: WalletCheckFragment,
        requestKey: String,
        result: Bundle) {
        // Only the wallet check key is handled here; any other request key is ignored.
        when (requestKey) {
            "check_onyze_wallet_fragment_key" -> {
                // The fragment is removed and the loading dialog hidden before the result code is
                // read, so no fragment or dialog is left behind whatever the outcome. Only
                // RESULT_OK goes on to share.
                fragmentManager.beginTransaction().
                    remove(walletCheckFragment).
                    commit()
                hideLoadingDialog()

                val resultCode = result.getInt("check_onyze_wallet_fragment_result_key")
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The two parts are joined with one space, so "Join me" and "ABC" give the
                        // caption "Join me ABC".
                        shareReferral(shareText + " " + referralLink)
                    }
                }
            }
        }
    }

    private fun shareReferral(caption: String) {
        // A text/plain ACTION_SEND is wrapped in a chooser, so the user picks the target app on
        // each share.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, caption)
        val shareIntent = Intent.createChooser(
            intent,
            getString(R.string.activity_invite_share_intent_title))
        startActivity(shareIntent)
    }

    private fun setupShareButton() {
        binding.shareButton.setImageRes(R.drawable.ic_share)
        binding.shareButton.setText(getString(R.string.activity_invite_share_button_caption))
        binding.shareButton.setOnClickListener(::onShareButtonClick)
    }

    private fun onShareButtonClick(view: View) {
        val idApi = UserData.INSTANCE.idApi
        // The click does not share directly; the answer comes back through the canUserShare flow
        // collected in setCollectors.
        presenter.canUserShareReferral(idApi)
    }

    private fun setCollectors() {
        // launchWhenStarted suspends collection while the activity is below STARTED, so UI updates
        // happen only while it is visible.
        lifecycleScope.launchWhenStarted {
            presenter.referrals.collect { referralsData ->
                onReferralsReceived(referralsData)
            }
        }

        lifecycleScope.launchWhenStarted {
            presenter.canUserShare.collect { canUserShare ->
                canUserShare?.let {
                    presenter.resetFlowValueStates()
                    setShareText(it.shareText)
                    setReferralLink(it.referralLink)
                    launchWalletCheck()
                }
            }
        }
    }

    private fun bindReferralsData(referralsData: ReferralsData) {
        setReferralTexts(
            referralsData.information.referralTitle,
            referralsData.information.referralInformation)

        setupInvitationsItem(
            referralsData.information.invitationsInformation,
            referralsData.users)
    }

    private fun setReferralTexts(title: String, description: String) {
        binding.referralTitle.setText(title)
        binding.referralInformation.setText(description)
    }

    private fun setupInvitationsItem(
        invitationsInformation: String,
        users: ReferralsData.Users) {
        binding.invitationsItem.setItem(
            BnextListItem.LeftType.LeftHidden,
            BnextListItem.IconType.IconSmall(
                drawableRes = R.drawable.ic_referral_24
            ),
            textType = BnextListItem.TextType.TextLabelDetailStyled(
                label = getString(R.string.activity_invite_invitations_label),
                detail = getString(R.string.activity_invite_invitations_detail,
                    users.pending.size, users.completed.size)
            ),
            rightType = BnextListItem.RightType.RightClick { view ->
                val intent = Intent(
                    this,
                    InviteListActivity::class.java
                )

                // These extra keys are the contract with InviteListActivity, which receives the
                // body text and the users object.
                intent.putExtra("body_key", invitationsInformation)
                intent.putExtra("contacts_key", users)
                startActivity(intent)
            }
        )
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            showCloseIcon()

            setNavigationOnClickListener(::onNavigationClick)
            setTitle("")

            inflateMenu(R.menu.help_menu)
            setMenuListener(::onMenuItemClick)
        }
    }

   private fun onNavigationClick(view: View) {
       onBackPressed()
   }

   private fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Only the help item is consumed. Returning false for other items leaves them to
            // default menu handling.
            R.id.help_menu -> {
                val intent = Intent(
                    this,
                    InviteInfoActivity::class.java
                )

                startActivity(intent)
                true
            }

            else ->
                false
        }
    }

    private fun setupViews() {
        setupToolbar()
        setupShareButton()
    }

    override val presenter: InviteActivityViewModel get() =
        viewModel

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite)
        // The base class receives the binding before the views are set up.
        binding.let { setBinding(it) }

        setupViews()
        setCollectors()

        // The request is sent after the collectors are launched, so its emission is handled once
        // the activity starts.
        presenter.getReferralInfo(UserData.INSTANCE.idApi)
    }
}
