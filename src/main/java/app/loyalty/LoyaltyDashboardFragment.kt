/*
 * Shows the loyalty dashboard and decides, from the view model's active-user flag, whether to load
 * dashboard data or send the user through onboarding first. onViewCreated starts three collectors
 * and then asks the presenter for the active-user state, so the first emission is already
 * observed. An active user gets user info and offers loaded; those arrive on separate flows that
 * bind a balance card into the toolbar and build a tabbed offers pager. An inactive user is sent
 * to onboarding through a result launcher: an OK result reloads the data, and any other result
 * finishes the host activity.
 */
package app.loyalty

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.LoyaltyDashboardBinding
import app.date.ColorResolver
import app.navigation.DimensionUtils
import app.date.ViewUtils
import app.navigation.CurrencyFormatter
import app.navigation.PreferencesHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.LoyaltyBalanceData
import com.dravono.bnext.architecture.models.local.LoyaltyOffersData
import com.dravono.bnext.architecture.models.local.LoyaltyUserData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.loyalty.LoyaltyNavHostActivity
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.loyalty.dashboard.LoyaltyDashboardFragmentViewModel
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import extensions.put
import loyalty.viewmodel.LoyaltyViewModel
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment as LoyaltyBaseFragment

class LoyaltyDashboardFragment : LoyaltyBaseFragment<LoyaltyDashboardFragmentViewModel>() {

    private var binding: LoyaltyDashboardBinding by viewBinding()
    /**
     * Scoped to this fragment but built with the activity's default factory; the presenter getter
     * returns this same instance, so the base class and this fragment share one view model.
     */
    private val loyaltyViewModel: LoyaltyDashboardFragmentViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * Activity-scoped, so the offers stored here by setupOffers outlive this fragment's view.
     */
    private val sharedViewModel: LoyaltyViewModel by activityViewModels()

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment reaches the CREATED state.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Onboarding finished with OK, so the user is treated as active: data is reloaded,
                // the title becomes a link and the info menu item stays visible.
                loyaltyViewModel.getLoyaltyUserInfoAndOfferList(UserData.INSTANCE.idApi)
                setupInfoButton()
                binding.toolbar.showMenuItem(R.id.info_menu)
            } else {
                // Any non-OK result, including backing out of onboarding, closes the host activity
                // instead of showing an empty dashboard.
                activity?.finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Written on every creation of this fragment, not only the first.
        PreferencesHelper.putValue("DASHBOARD_SCREEN_LOYALTY_TAB_CLICKED_TAG", true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LoyaltyDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setView()
        setCollectors()
        // Called after the collectors are set up so the resulting activeUser emission reaches the
        // collector below.
        presenter.getPayleadActiveUser(UserData.INSTANCE.idApi)
    }

    //region PRIVATE FUNCTIONS

    private fun setView() {
        setToolbar()
    }

    private fun setCollectors() {
        // Each collector runs on the view lifecycle's scope, so it pauses below STARTED and is
        // cancelled when the view is destroyed, which keeps binding access within the view's life.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.activeUser.collect { isActive ->
                if (isActive != null) {
                    if (isActive) {
                        // The menu info item is hidden here, and the title link from
                        // setupInfoButton opens the same info screen instead.
                        binding.toolbar.hideMenuItem(R.id.info_menu)
                        setupInfoButton()
                        presenter.getLoyaltyUserInfoAndOfferList(UserData.INSTANCE.idApi)
                    } else {
                        // Inactive users are sent to onboarding; the result is handled by
                        // activityResultLauncher above.
                        val intent = Intent(activity, LoyaltyNavHostActivity::class.java).apply {
                            put("start_destination", LoyaltyNavHostActivity.StartDestination.ONBOARDING)
                        }
                        activityResultLauncher.launch(intent)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.userAndBalance.collect { userAndBalance ->
                if (userAndBalance != null) {
                    // The pair carries the user data first and the balance data second.
                    bindLoyaltyCard(userAndBalance.first, userAndBalance.second)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.offers.collect { offersData ->
                if (offersData != null) {
                    setupOffers(offersData)
                }
            }
        }
    }

    private fun bindLoyaltyCard(userData: LoyaltyUserData, balanceData: LoyaltyBalanceData) {
        // Without an attached context the card is skipped rather than built.
        context?.let { context ->
            binding.toolbar.addItem(
                BnextListItem(context).apply {
                    background = ContextCompat.getDrawable(context, R.drawable.bg_bnext_table)
                    setItem(
                        leftType = BnextListItem.LeftType.LeftHidden,
                        iconType = BnextListItem.IconType.IconLarge(iconUrl = userData.tierLogoUrl),
                        textType = BnextListItem.TextType.TextLabelDetail(
                            label = CurrencyFormatter.formatWithoutDecimals(balanceData.availablePayleadBalance.amount, balanceData.availablePayleadBalance.currency),
                            detail = getString(R.string.fragment_loyalty_dashboard_loyalty_balance_label)
                        ),
                        rightType = BnextListItem.RightType.RightClick(
                            onClick = {
                                val intent = Intent(activity, LoyaltyNavHostActivity::class.java).apply {
                                    // The transaction list screen receives both the user and the
                                    // balance objects, so it does not need to fetch them again.
                                    put("start_destination", LoyaltyNavHostActivity.StartDestination.TRANSACTION_LIST)
                                    put("user_data_extra_key", userData)
                                    put("balance_data_extra_key", balanceData)
                                }
                                startActivity(intent)
                            }
                        )
                    )
                    // Posted so that it runs after the item has been added and has layout params
                    // from its parent; only margin-capable params get the 16 dp margin on all four
                    // sides, other params are left unchanged.
                    post {
                        layoutParams = layoutParams.apply {
                            (this as? ViewGroup.MarginLayoutParams)?.apply {
                                val px = DimensionUtils.intDpToPixels(16).toInt()
                                setMargins(px, px, px, px)
                            }
                        }
                    }
                }
            )
        }
    }

    private fun setToolbar() {
        // The dashboard toolbar has no back navigation icon.
        binding.toolbar.clearNavigationIcon()
        binding.toolbar.inflateMenu(R.menu.info_menu)
        // Only the info item is handled, returning true; every other item returns false so it is
        // left unconsumed.
        binding.toolbar.setMenuListener { menuItem ->
            when (menuItem.itemId) {
                R.id.info_menu -> {
                    openRenreTo()
                    return@setMenuListener true
                }

                else -> return@setMenuListener false
            }
        }

        // Visible by default; the active-user collector may hide it again.
        binding.toolbar.showMenuItem(R.id.info_menu)
    }

    private fun setupInfoButton() {
        binding.title.apply {
            // The title is styled as a link. A click removes that styling and hides the menu item
            // before opening the info screen; the click listener itself stays attached.
            ViewUtils.enableLinkStyle(this)
            setOnClickListener {
                ViewUtils.disableLinkStyle(this)
                binding.toolbar.hideMenuItem(R.id.info_menu)
                openRenreTo()
            }
        }
    }

    private fun openRenreTo() {
        val intent = Intent(activity, LoyaltyNavHostActivity::class.java).apply {
            put("start_destination", LoyaltyNavHostActivity.StartDestination.LOYALTY_INFO)
        }
        startActivity(intent)
    }

    private fun setupOffers(categoriesData: LoyaltyOffersData) {
        // Stored in the shared view model before the pager is built.
        sharedViewModel.offers = categoriesData

        binding.apply {
            viewPager.apply {
                // Swiping between pages is disabled, so pages change only through tab taps.
                isUserInputEnabled = false

                adapter = OffersPagerAdapter(
                    fragment = this@LoyaltyDashboardFragment,
                    categories = categoriesData.categoryList
                )
            }

            // Tab 0 is the fixed explore tab, and tab p > 0 shows categoryList[p - 1]; for
            // example, with categories A and B, tab 1 is A and tab 2 is B.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = if (position == 0) {
                    getString(R.string.fragment_loyalty_dashboard_explore_category_label)
                } else {
                    categoriesData.categoryList[position - 1].categoryName
                }
            }.attach()

            tabLayout.apply {
                addOnTabSelectedListener(
                    object : TabLayout.OnTabSelectedListener {
                        // The selected tab uses the header style and unselected tabs use the body
                        // style; reselection changes nothing.
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            styleTab(tab, R.style.BnextUiToolkitText_Header_XS)
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            styleTab(tab, R.style.BnextUiToolkitText_Body_S)
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }

                        private fun styleTab(tab: TabLayout.Tab?, @StyleRes textAppearanceRes: Int) {
                            // Tab views are found by matching the tab's text, so only TextViews
                            // that show that label get restyled; a null tab leaves the list empty
                            // and nothing happens.
                            val views = arrayListOf<View>()
                            val label = tab?.text
                            tab?.view?.findViewsWithText(views, label, View.FIND_VIEWS_WITH_TEXT)

                            views.forEach { view ->
                                if (view is TextView) {
                                    TextViewCompat.setTextAppearance(view, textAppearanceRes)
                                    // The color is set after the text appearance, so the toolkit
                                    // content color overrides any color the style carries.
                                    this@LoyaltyDashboardFragment.context?.let { ctx ->
                                        view.setTextColor(
                                            ContextCompat.getColor(
                                                ctx,
                                                ColorResolver.resolve(
                                                    ctx, R.attr.bnext_ui_toolkit_content_1
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                )
            }
        }
    }

    //endregion PRIVATE FUNCTIONS

    override val presenter: LoyaltyDashboardFragmentViewModel get() {
        // Returns the fragment-scoped view model declared above, so presenter and loyaltyViewModel
        // always refer to the same object.
        return loyaltyViewModel
    }
}
