/*
 * Builds a static "more" menu screen as a list of rows and sends each tap to another screen. When
 * the view is created, a new MoreListAdapter is attached to the recycler view and filled by four
 * add calls: a personal info header, then three sections. Each section is a title followed by
 * rows, and every row is followed by a divider. Each row's click listener starts an activity, most
 * of them with a horizontal transition extra, and the toolbar close icon goes back through the
 * host activity. The view model is only returned as presenter.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import adapters.MoreListAdapter
import app.config.AppConstants
import app.databinding.DashboardMoreFragmentBindingBase
import app.helpsupport.DashboardMoreV2HiltFragment
import app.navigation.InviteLauncher
import com.dravono.bnext.R
import com.dravono.bnext.accountusage.AccountUsageNavHostActivity
import com.dravono.bnext.architecture.models.local.MoreListItemDomain as M
import com.dravono.bnext.architecture.models.local.ResourcesData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsAboutActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.settings.SettingsPersonalDataActivity
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import com.dravono.bnext.extensions.viewBinding
import extensions.putTransition

class DashboardMoreV2Fragment : DashboardMoreV2HiltFragment<EmptyInjectableViewModel>() {

    /**
     * Null until onViewCreated; the add methods use safe calls, so calling them earlier adds
     * nothing.
     */
    private var adapter: MoreListAdapter? = null

    private val viewModel by viewModels<EmptyInjectableViewModel>()

    /**
     * Assigned in onCreateView and read in onViewCreated, so that order of lifecycle calls is
     * required.
     */
    private var binding: DashboardMoreFragmentBindingBase by viewBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DashboardMoreFragmentBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made each time the view is created, so a recreated view gets a new list
        // rather than items appended to the old one.
        adapter = MoreListAdapter()

        adapter?.clear()
        binding.recyclerView.adapter = adapter

        // The order of these four calls is the order of the rows on screen: header, profile,
        // account, more options.
        addPersonalInfo()

        addSettingsItems()

        addAccountItems()

        addMoreOptions()

        // The close icon replaces the usual navigation icon, and tapping it runs navigateBack.
        with(binding.toolbar) {
            showCloseIcon()
            setNavigationOnClickListener {
                navigateBack()
            }
        }
    }

    /**
     * Returns the view model from the fragment-scoped viewModels delegate, which is created on
     * first access.
     */
    override val presenter: EmptyInjectableViewModel get() {
        return viewModel
    }

    /**
     * The name is first and last name joined by one space. The plan label is always the standard
     * plan string, whatever the user data holds. A tap on the image goes to onProfileClick, which
     * does nothing.
     */
    private fun addPersonalInfo() {
        adapter?.let {
            it.append(M.MorePersonalInfo(
                name = "${UserData.INSTANCE.firstName} ${UserData.INSTANCE.lastName}",
                accountType = getString(R.string.component_myplan_v2_preview_standard_plan_text),
                profileImage = UserData.INSTANCE.profile,
                imageClickListener = View.OnClickListener { onProfileClick() }
            ))
        }
    }

    /**
     * Adds a title and then two rows, personal data and settings. Each row is followed by a
     * divider, including the last one, so the next section starts after a divider.
     */
    private fun addSettingsItems() {
        adapter?.let {
            val settings: MutableList<M> = mutableListOf(
                M.MoreListTitle(getString(R.string.fragment_dashboard_more_v2_my_profile_title)),
                M.MoreListProfile(
                    title = getString(R.string.fragment_dashboard_more_v2_personal_data_title),
                    description = getString(R.string.fragment_dashboard_more_v2_personal_data_description),
                    imageRes = R.drawable.ic_fragment_dashboard_more_v2_personal_data,
                    onClickListener = View.OnClickListener { openPersonalData() }
                ),
                M.Divider(),
                M.MoreListProfile(
                    title = getString(R.string.fragment_dashboard_more_v2_configuration_title),
                    description = getString(R.string.fragment_dashboard_more_v2_configuration_description),
                    imageRes = R.drawable.ic_fragment_dashboard_more_v2_settings,
                    onClickListener = View.OnClickListener { openSettings() }
                ),
                M.Divider()
            )

            it.addAll(settings)
        }
    }

    /**
     * Uses the same title, row, divider pattern as the settings section, here for account usage
     * and terms.
     */
    private fun addAccountItems() {
        adapter?.let {
            val accountInfo: MutableList<M> = mutableListOf(
                M.MoreListTitle(getString(R.string.fragment_dashboard_more_v2_account_information_title)),
                M.MoreListProfile(
                    title = getString(R.string.fragment_dashboard_more_v2_account_usage_title),
                    description = getString(R.string.fragment_dashboard_more_v2_account_usage_description),
                    imageRes = R.drawable.ic_data,
                    onClickListener = View.OnClickListener { openAccountUsage() }
                ),
                M.Divider(),
                M.MoreListProfile(
                    title = getString(R.string.fragment_dashboard_more_v2_terms_and_conditions_title),
                    description = getString(R.string.fragment_dashboard_more_v2_terms_and_conditions_description),
                    imageRes = R.drawable.ic_concept,
                    onClickListener = View.OnClickListener { openTerms() }
                ),
                M.Divider()
            )

            it.addAll(accountInfo)
        }
    }

    /**
     * The URL travels under a literal extra key. The webview activity must read the same key
     * string, or it gets no URL.
     */
    private fun openTerms() {

        val intent = Intent(activity, BnextWebviewActivity::class.java)

        intent.putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", ResourcesData.bnextTermsAndConditionsUrl)
        startActivity(intent)
    }

    /**
     * Starts account usage with no transition extra, unlike the help, about, personal data and
     * settings rows.
     */
    private fun openAccountUsage() {
        startActivity(Intent(activity, AccountUsageNavHostActivity::class.java))
    }

    /**
     * Builds the list one row at a time, then hands it over with a safe call, so nothing is added
     * if the adapter is still null. Result: title, invite, divider, help, divider, about, divider.
     */
    private fun addMoreOptions() {
        val others: MutableList<M> = mutableListOf(
            M.MoreListTitle(getString(R.string.fragment_dashboard_more_v2_more_options_title))
        )

        others.add(M.MoreListProfile(
            title = getString(R.string.fragment_dashboard_more_v2_invite_title),
            description = getString(R.string.fragment_dashboard_more_v2_invite_description),
            imageRes = R.drawable.ic_referral_24,
            onClickListener = View.OnClickListener { openInvite() }
        ))

        others.add(M.Divider())

        others.add(M.MoreListProfile(
            title = getString(R.string.fragment_dashboard_more_v2_help_title),
            description = getString(R.string.fragment_dashboard_more_v2_help_description),
            imageRes = R.drawable.ic_fragment_dashboard_more_v2_help,
            onClickListener = View.OnClickListener { openHelp() }
        ))

        others.add(M.Divider())

        others.add(M.MoreListProfile(
            title = getString(R.string.fragment_dashboard_more_v2_about_title),
            description = getString(R.string.fragment_dashboard_more_v2_about_description),
            imageRes = R.drawable.ic_fragment_dashboard_more_v2_about,
            onClickListener = View.OnClickListener { openAbout() }
        ))

        others.add(M.Divider())

        adapter?.addAll(others)
    }

    // The personal info item has no click action.
    private fun onProfileClick() {
    }

    /**
     * Launching and the screen transition are left to InviteLauncher, which is given the possibly
     * null host activity.
     */
    private fun openInvite() {
        InviteLauncher.openInviteWithTransition(activity)
    }

    /**
     * Uses the nullable activity property, while openAbout, openPersonalData and openSettings use
     * requireActivity, which throws IllegalStateException when the fragment is not attached.
     */
    private fun openHelp() {
        startActivity(Intent(activity, HelpActivity::class.java).apply {
            // The extra key comes from the enum constant's value and is paired with the horizontal
            // transition type; the target activity is expected to read both.
            val transition = AppConstants.TransitionArgName.TRANSITION_ANIMATION.value
            putTransition(transition, AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE)
        })
    }

    private fun openAbout() {
        startActivity(Intent(requireActivity(), SettingsAboutActivity::class.java).apply {
            val transition = AppConstants.TransitionArgName.TRANSITION_ANIMATION.value
            putTransition(transition, AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE)
        })
    }

    private fun openPersonalData() {
        startActivity(Intent(requireActivity(), SettingsPersonalDataActivity::class.java).apply {
            val transition = AppConstants.TransitionArgName.TRANSITION_ANIMATION.value
            putTransition(transition, AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE)
        })
    }

    private fun openSettings() {
        startActivity(Intent(requireActivity(), SettingsActivity::class.java).apply {
            val transition = AppConstants.TransitionArgName.TRANSITION_ANIMATION.value
            putTransition(transition, AppConstants.TransitionType.TRANSITION_HORIZONTAL_VALUE)
        })
    }

    /**
     * Hands back navigation to the host activity. If the fragment is detached, activity is null
     * and nothing happens.
     */
    private fun navigateBack() {
        activity?.onBackPressed()
    }
}
