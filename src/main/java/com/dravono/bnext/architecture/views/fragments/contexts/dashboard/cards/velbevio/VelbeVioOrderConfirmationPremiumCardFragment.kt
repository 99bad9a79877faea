/*
 * Builds the order-confirmation screen for a premium card request. It shows the card, the shipping
 * method and a monthly or yearly subscription choice, plus a terms checkbox with a link and a
 * confirm button whose caption shows the summed price. Card, shipping and subscription data come
 * from the activity-scoped VelbeVioViewModel, which is read in onViewCreated, while the fragment's
 * own presenter loads the order confirmation in a coroutine. The three price fields are shared
 * state: bindCardDetails, setupShippingMethod and the subscription handlers write them, and
 * updatePriceButton sums them. The viewModel must be assigned before any setup method runs,
 * because each one reads it.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import app.bindings.ViewBindings
import app.config.FormConstants.CardType
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.architecture.models.local.NewCardShippingMethodsData
import com.dravono.bnext.architecture.models.local.ResourcesData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.VelbeVioOrderConfirmationFragmentViewModel
import com.dravono.bnext.architecture.viewmodels.VelbeVioViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity
import com.dravono.bnext.ui.mcmigration.VelbeVioOrderConfirmationUpgradeSubscriptionView
import databinding.FragmentNewCardRequestOrderConfirmationPremiumCardBinding
import kotlinx.coroutines.launch
import app.navigation.CurrencyFormatter
import app.navigation.LinkTextBuilder
import app.navigation.SpanClickListener
import app.date.ViewUtils

class VelbeVioOrderConfirmationPremiumCardFragment :
    BaseFragment<VelbeVioOrderConfirmationFragmentViewModel>() {
    /**
     * The binding is kept across view recreation because onCreateView inflates it only while it is
     * uninitialized.
     */
    private lateinit var binding: FragmentNewCardRequestOrderConfirmationPremiumCardBinding
    private val presenterViewModel by viewModels<VelbeVioOrderConfirmationFragmentViewModel>()
    /**
     * Assigned in onViewCreated only when the host activity is a BaseViewModelActivity, and read
     * by every bind and setup method.
     */
    private lateinit var viewModel: VelbeVioViewModel
    /**
     * The three price fields each default to 0.0 when their source is null and are summed by
     * updatePriceButton.
     */
    private var cardPrice = 0.0
    private var shippingPrice = 0.0
    private var subscriptionPrice = 0.0

    /**
     * Example: card 10.0, shipping 5.0 and yearly 30.0 give 45.0, so the button shows the premium
     * caption with 45.0 formatted by CurrencyFormatter. A total that is not above zero uses the
     * standard caption, which has no amount.
     */
    private fun updatePriceButton() {
        val totalAmount = cardPrice + shippingPrice + subscriptionPrice
        binding.confirmButton.setText(
            if (totalAmount > 0) getString(
                R.string.fragment_new_card_request_order_confirmation_premium_button_caption,
                CurrencyFormatter.format(totalAmount)
            ) else getString(R.string.fragment_new_card_request_order_confirmation_standard_button_caption)
        )
    }

    private fun setupButtonClick() {
        binding.confirmButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun bindCardDetails() {
        // Only three card types set a title, and any other type, or a null deliveryType, leaves
        // the title the layout gives it.
        when (viewModel.deliveryType) {
            CardType.BNEXT_PREMIUM_DARK_CARD -> binding.cardItemView.setTitle(
                getString(
                    R.string.fragment_new_card_request_order_confirmation_black_card_label
                )
            )

            CardType.BNEXT_PREMIUM_WHITE_CARD -> binding.cardItemView.setTitle(
                getString(
                    R.string.fragment_new_card_request_order_confirmation_white_card_label
                )
            )

            CardType.BNEXT_STANDARD_PINK_CARD -> binding.cardItemView.setTitle(
                getString(
                    R.string.fragment_new_card_request_order_confirmation_pink_card_label
                )
            )

            else -> {}
        }

        // Finds the price by matching each card's code to the enum name of deliveryType. Premium
        // cards are searched before standard ones, so if a code appears in both lists the premium
        // entry wins.
        val availableCard: AvailableCardsData.CardData? = (
            AvailableCardsData.premiumCards +
                AvailableCardsData.standardCards
        ).stream()
            .filter { card: AvailableCardsData.CardData -> card.code == viewModel.deliveryType?.name }
            .findFirst().orElse(null)

        // The amount is shown only when it is positive, so a free or unmatched card leaves
        // cardPrice at 0.0 and does not touch the amount view.
        this.cardPrice = availableCard?.amount ?: 0.0
        if (this.cardPrice > 0.0) {
            binding.cardItemView.setAmount(this.cardPrice, availableCard?.currency)
        }

        // The card image is chosen from viewModel.city.
        binding.cardItemView.setImage(viewModel.city)
    }

    private fun setupTermsCheckbox() {
        // The confirm button's enabled state follows the checkbox both ways, so unchecking it
        // disables confirmation again.
        binding.termsCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            this.onTermsCheckedChanged(
                buttonView,
                isChecked
            )
        }

        // Only the link text passed to addLink becomes clickable. It opens BnextWebviewActivity
        // with the account terms URL and a screen title passed as extras.
        binding.termsText.setText(
            LinkTextBuilder(getString(R.string.fragment_new_card_request_order_confirmation_premium_tyc_checkbox))
                .addLink(
                    getString(R.string.fragment_new_card_request_order_confirmation_premium_tyc_checkbox_link),
                    object : SpanClickListener {
                        public override fun onSpanClicked() {
                            val intent = Intent(
                                this@VelbeVioOrderConfirmationPremiumCardFragment.getContext(),
                                BnextWebviewActivity::class.java
                            )
                            intent.putExtra(
                                "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG",
                                ResourcesData.bnextTermsConditionsAccountUrl
                            )
                            intent.putExtra(
                                "BNEXT_WEBVIEW_SCREEN_BUNDLE_TITLE_TAG",
                                this@VelbeVioOrderConfirmationPremiumCardFragment.getString(
                                    R.string.fragment_new_physical_card_checkout_choose_subscription_terms_screen_title
                                )
                            )
                            this@VelbeVioOrderConfirmationPremiumCardFragment.startActivity(
                                intent
                            )
                        }
                    })
                .build()
        )

        // LinkMovementMethod is what makes clicks on the span reach onSpanClicked, so without it
        // the link text is inert.
        binding.termsText.setMovementMethod(LinkMovementMethod.getInstance())
    }

    private fun onTermsCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.confirmButton.setEnabled(isChecked)
    }

    private fun setupSubscriptionOptions() {
        // Sets the binding's isPremium variable to true before the options are filled in.
        binding.setIsPremium(true)

        binding.monthlyOption.setTitle(getString(R.string.fragment_new_card_request_order_confirmation_monthly_label))
        binding.monthlyOption.setPeriod(getString(R.string.fragment_new_card_request_order_confirmation_monthly_price_label))
        // A missing monthly price is displayed as a formatted 0.0.
        binding.monthlyOption.setPrice(CurrencyFormatter.format(viewModel.premiumMonthlyPrice ?: 0.0))
        binding.monthlyOption.setOnClickListener { v: View? ->
            this.onMonthlySelected(
                v,
                v
            )
        }

        binding.annualOption.setTitle(getString(R.string.fragment_new_card_request_order_confirmation_yearly_label))
        binding.annualOption.setPrice(CurrencyFormatter.format(viewModel.premiumYearlyPrice ?: 0.0))
        binding.annualOption.setPeriod(getString(R.string.fragment_new_card_request_order_confirmation_yearly_price_label))
        binding.annualOption.setOnClickListener { v: View? ->
            this.onAnnualSelected(
                v,
                v
            )
        }
        // The programmatic click runs onAnnualSelected, so yearly is the default choice and
        // subscriptionPrice is set before the final caption update in onViewCreated.
        binding.annualOption.performClick()

        val country: String? = viewModel.country
        // The discount label is shown only when a country is known; otherwise it keeps the
        // visibility from the layout.
        if (country != null) {
            binding.discountLabel.setVisibility(View.VISIBLE)
            ViewBindings.bindText(
                binding.discountLabel,
                getString(
                    R.string.fragment_new_card_request_order_confirmation_yearly_discount_label,
                    country
                )
            )
        }
    }

    /**
     * The two options behave as one radio group by hand: the other option is unselected, then this
     * one is selected.
     */
    private fun onMonthlySelected(view1: View?, view2: View?) {
        binding.annualOption.setRadioStatus(VelbeVioOrderConfirmationUpgradeSubscriptionView.RadioStatus.UNSELECTED)
        binding.monthlyOption.setRadioStatus(VelbeVioOrderConfirmationUpgradeSubscriptionView.RadioStatus.SELECTED)

        // The price replaces the earlier subscription price rather than adding to it, so switching
        // options back and forth never accumulates.
        this.subscriptionPrice = viewModel.premiumMonthlyPrice ?: 0.0
        updatePriceButton()

        // Records the chosen period on the shared view model as the string "MONTHLY".
        viewModel.setHouseNumber("MONTHLY")
    }

    private fun onAnnualSelected(view1: View?, view2: View?) {
        binding.monthlyOption.setRadioStatus(VelbeVioOrderConfirmationUpgradeSubscriptionView.RadioStatus.UNSELECTED)
        binding.annualOption.setRadioStatus(VelbeVioOrderConfirmationUpgradeSubscriptionView.RadioStatus.SELECTED)

        // Same as the monthly handler, but with the yearly price and the string "ANNUAL".
        this.subscriptionPrice = viewModel.premiumYearlyPrice ?: 0.0
        updatePriceButton()

        viewModel.setHouseNumber("ANNUAL")
    }

    private fun setupShippingMethod() {
        val shippingMethod: NewCardShippingMethodsData.NewCardShippingMethod? = viewModel.shippingMethod
        binding.shippingView.setTitle(shippingMethod?.name)
        binding.shippingView.setDescription(shippingMethod?.estimatedTime)

        // Unlike the card amount, the shipping amount is passed to the view even when it is 0.0 or
        // the method is null.
        this.shippingPrice = shippingMethod?.price?.amount ?: 0.0
        binding.shippingView.setAmount(
            this.shippingPrice,
            shippingMethod?.price?.currency
        )
    }

    /**
     * Gives the base class the fragment-scoped presenter created by the viewModels() delegate.
     */
    protected override val presenter: VelbeVioOrderConfirmationFragmentViewModel get() {
        return presenterViewModel
    }

    /**
     * The default factory is wrapped by ViewModels.factory, and the viewModels() delegate above
     * uses it to build the presenter.
     */
    override val defaultViewModelProviderFactory get() = com.dravono.bnext.di.ViewModels.factory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reusing an existing binding means a view recreated from the back stack returns the
        // earlier view with its state.
        if (!::binding.isInitialized) {
            binding =
                FragmentNewCardRequestOrderConfirmationPremiumCardBinding.inflate(
                    inflater,
                    container,
                    false
                )
        }
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A safe cast, so a host that is not a BaseViewModelActivity gets no toolbar setup and
        // viewModel stays unassigned.
        val activity = getActivity() as? BaseViewModelActivity<*>
        if (activity != null) {
            activity.setBinding(binding)
            activity.displayToolbar()
            viewModel = ViewModelProvider(activity)
                .get<VelbeVioViewModel>(VelbeVioViewModel::class.java)
        }

        // The card and shipping steps run before the subscription step, so all three prices are
        // known by the last updatePriceButton call.
        bindCardDetails()
        setupShippingMethod()
        setupButtonClick()
        setupTermsCheckbox()

        (getActivity() as? BaseViewModelActivity<*>)?.setTitleOnToolbar(
            getString(
                R.string.fragment_new_card_request_replacement_reasons_toolbar
            )
        )
        setupSubscriptionOptions()

        // lifecycleScope ties the coroutine to the fragment. It shows the loading view, asks the
        // presenter to load the order confirmation for the current user's idApi, and then hides
        // the loading view.
        lifecycleScope.launch {
            showLoadingView()
            presenter.loadOrderConfirmation(UserData.INSTANCE.idApi)
            hideLoadingView()
        }

        // Recomputes the caption after every price field has been set; with the default annual
        // choice the result matches the caption onAnnualSelected already set.
        updatePriceButton()
    }

    private fun onConfirmClicked(view: View?) {}
}
