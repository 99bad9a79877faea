/*
 * Lets the user pick a card from the lists held in AvailableCardsData, showing each card's name,
 * price and image, then moves to payment, virtual-card or card-details screens depending on the
 * pick. onCreateView inflates the binding once. onViewCreated takes the activity's shared
 * VelbeVioViewModel, sets the switch state, wires the button, and then either refetches the card
 * lists through the presenter or uses the cached ones. updateCards and the cardSwitch decide
 * whether the standard or premium list is shown. setCardsVisibility shows the matching selectors
 * and loads images off the main thread. The button click writes the chosen card's data into the
 * shared view model before navigating.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import app.injection.velbevio.VelbeVioCardSelectorFragmentArgs
import app.injection.velbevio.VelbeVioCardSelectorFragmentBase
import app.injection.velbevio.VelbeVioCardSelectorFragmentDirections
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.VelbeVioCardSelectorFragmentViewModel
import com.dravono.bnext.architecture.viewmodels.VelbeVioViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.velbevio.VelbeVioNavHostActivity
import com.dravono.bnext.ui.BnextCardSelectorView
import app.config.FormConstants
import app.databinding.VelbeVioCardSelectorBinding
import dialogs.DialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.callback.Resource
import app.navigation.BitmapLoader
import app.navigation.CurrencyFormatter
import app.date.ViewUtils

class VelbeVioCardSelectorFragment :
    VelbeVioCardSelectorFragmentBase<VelbeVioCardSelectorFragmentViewModel>(),
    BnextCardSelectorView.CardSelectorListener {

    companion object

    /**
     * Kept across view recreation, because onCreateView inflates only when this is not yet
     * initialized.
     */
    private lateinit var binding: VelbeVioCardSelectorBinding
    /**
     * Scoped to the host activity and assigned in onViewCreated, so other screens of the flow see
     * the same fields; setupSwitchState and the button click read it, so it must be assigned
     * before they run.
     */
    private lateinit var viewModel: VelbeVioViewModel
    /**
     * Fragment-scoped; exposed to the base class as presenter and used for the getCards request.
     */
    private val selectorViewModel: VelbeVioCardSelectorFragmentViewModel by viewModels()

    /**
     * Taken from the navigation arguments in onViewCreated; stays false when the fragment has no
     * arguments bundle.
     */
    private var isReplacement = false

    override val presenter: VelbeVioCardSelectorFragmentViewModel get() = selectorViewModel

    /**
     * Looks in premiumCards first, then standardCards, matching on code. Returns null when neither
     * list has the code or the amount is null. An amount of 0 gives the free-price text; any other
     * value is formatted with the card's own currency.
     */
    private fun getPriceText(cardType: BnextCardSelectorView.CardType2): String? {
        val cardData = AvailableCardsData.premiumCards.find { it.code == cardType.code }
            ?: AvailableCardsData.standardCards.find { it.code == cardType.code }

        return cardData?.amount?.toDouble()?.let {
            if (it == 0.0) {
                getString(R.string.fragment_new_card_request_card_free_price)
            } else {
                CurrencyFormatter.format(it, cardData.currency)
            }
        }
    }

    /**
     * Uses the same lookup order as getPriceText; returns null when neither list holds the code.
     */
    private fun getCardName(cardType: BnextCardSelectorView.CardType2): String? {
        return AvailableCardsData.premiumCards.find { it.code == cardType.code }?.name
            ?: AvailableCardsData.standardCards.find { it.code == cardType.code }?.name
    }

    /**
     * Called by the selector view whenever a card becomes selected; it refreshes the title, the
     * price row and the button caption.
     */
    override fun onCardSelected(cardType: BnextCardSelectorView.CardType2) {
        binding.fragmentVelbeVioCardSelector.setCardTitle(getCardName(cardType))

        val priceText = getPriceText(cardType)

        // The virtual blue card never shows the price row; its price goes into the button caption
        // instead.
        if (priceText != null && cardType != BnextCardSelectorView.CardType2.VIRTUAL_BLUE_CARD) {
            binding.fragmentVelbeVioCardSelector.setPriceAndExplanation(priceText)
        } else {
            binding.fragmentVelbeVioCardSelector.setPriceAndExplanationVisibility(false)
        }

        when (cardType) {
            BnextCardSelectorView.CardType2.WHITE_CARD -> {
                binding.button.setText(R.string.fragment_new_card_request_card_white_button_caption)
            }
            BnextCardSelectorView.CardType2.DARK_CARD -> {
                binding.button.setText(R.string.fragment_new_card_request_card_black_button_caption)
            }
            BnextCardSelectorView.CardType2.PINK_CARD -> {
                binding.button.setText(R.string.fragment_new_card_request_card_pink_button_caption)
            }
            BnextCardSelectorView.CardType2.VIRTUAL_BLUE_CARD -> {
                // Falls back to the free-price text when the card has no price.
                val text = priceText ?: getString(R.string.fragment_new_card_request_card_free_price)
                binding.button.setText(
                    getString(
                        R.string.fragment_new_card_request_card_selector_virtual_blue_button_caption,
                        text
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * Each navigate helper finds the NavController from binding.root, so it needs the view
     * attached to a navigation host.
     */
    private fun navigateToCardDetails() {
        val action = VelbeVioCardSelectorFragmentDirections.toCardDetails()
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun navigateToPayment() {
        val action = VelbeVioCardSelectorFragmentDirections.toPayment()
        Navigation.findNavController(binding.root).navigate(action)
    }

    private fun navigateToVirtualCard() {
        val action = VelbeVioCardSelectorFragmentDirections.toVirtualCard()
        Navigation.findNavController(binding.root).navigate(action)
    }

    /**
     * With both lists empty, an error popup is shown and the button is hidden. Otherwise the
     * standard list is shown when the switch is checked or there are no premium cards, and the
     * premium list is shown in every other case. For example, premium empty and standard holding
     * one pink card shows the standard list.
     */
    private fun updateCards() {
        val noStandardCards = AvailableCardsData.standardCards.isEmpty()

        if (noStandardCards && AvailableCardsData.premiumCards.isEmpty()) {
            displayErrorPopup(null)
            ViewUtils.hide(binding.button)
        } else {
            if (binding.cardSwitch.isChecked || AvailableCardsData.premiumCards.isEmpty()) {
                setCardsVisibility(AvailableCardsData.standardCards)
            } else {
                setCardsVisibility(AvailableCardsData.premiumCards)
            }
        }

        // The switch is offered only when both lists have cards, since otherwise there is nothing
        // to toggle between.
        if (AvailableCardsData.premiumCards.isEmpty() || AvailableCardsData.standardCards.isEmpty()) {
            ViewUtils.hide(binding.cardSwitch)
        } else {
            ViewUtils.show(binding.cardSwitch)
        }
    }

    /**
     * Maps the selected card to a delivery type and an agreed flag: true for white and dark, false
     * for pink and virtual. For any other type, both values keep whatever they held before.
     */
    private fun setupButtonListener() {
        binding.button.setBnextOnClickListener { view ->
            val selectedCard = binding.fragmentVelbeVioCardSelector.selectedCard

            when (selectedCard) {
                BnextCardSelectorView.CardType2.WHITE_CARD -> {
                    viewModel.deliveryType = FormConstants.CardType.BNEXT_PREMIUM_WHITE_CARD
                    viewModel.agreed = true
                }
                BnextCardSelectorView.CardType2.DARK_CARD -> {
                    viewModel.deliveryType = FormConstants.CardType.BNEXT_PREMIUM_DARK_CARD
                    viewModel.agreed = true
                }
                BnextCardSelectorView.CardType2.PINK_CARD -> {
                    viewModel.deliveryType = FormConstants.CardType.BNEXT_STANDARD_PINK_CARD
                    viewModel.agreed = false
                }
                BnextCardSelectorView.CardType2.VIRTUAL_BLUE_CARD -> {
                    viewModel.deliveryType = FormConstants.CardType.BNEXT_VIRTUAL_CARD
                    viewModel.agreed = false
                }
                else -> {
                }
            }

            // Filled before navigating so the next screen reads the chosen card's data from the
            // shared view model.
            updateCardDetails(selectedCard)

            // agreed true goes to payment, the virtual blue card goes to the virtual-card screen,
            // and everything else goes to card details.
            if (viewModel.agreed) {
                navigateToPayment()
            } else if (selectedCard == BnextCardSelectorView.CardType2.VIRTUAL_BLUE_CARD) {
                navigateToVirtualCard()
            } else {
                navigateToCardDetails()
            }
        }
    }

    private fun setupCardSwitch() {
        // When viewModel.agreed is already true, this method attaches no listener to the switch.
        if (!viewModel.agreed) {
            binding.cardSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                viewModel.cardNumber = null

                if (isChecked) {
                    setCardsVisibility(AvailableCardsData.standardCards)
                } else {
                    setCardsVisibility(AvailableCardsData.premiumCards)
                }
            }
        }
    }

    /**
     * Shows a selector for each card type whose FormConstants enum name appears among the list's
     * codes; cards with a null code are dropped first.
     */
    private fun setCardsVisibility(cards: List<AvailableCardsData.CardData>) {
        val cardsIds = cards.mapNotNull(AvailableCardsData.CardData::code)
        binding.fragmentVelbeVioCardSelector.setSelectorsVisible(
            cardsIds.contains(FormConstants.CardType.BNEXT_PREMIUM_DARK_CARD.name),
            cardsIds.contains(FormConstants.CardType.BNEXT_PREMIUM_WHITE_CARD.name),
            cardsIds.contains(FormConstants.CardType.BNEXT_STANDARD_PINK_CARD.name),
            cardsIds.contains(FormConstants.CardType.BNEXT_VIRTUAL_CARD.name),
        )

        // The remembered card wins; otherwise the first card's code is used. For example, with
        // cardNumber null and a list ordered dark then white, the dark card starts selected. When
        // fromCode gives null, no initial card is set.
        val initialCard = viewModel.cardNumber ?: cards.firstOrNull()?.code

        BnextCardSelectorView.CardType2.fromCode(initialCard)?.let {
            binding.fragmentVelbeVioCardSelector.setInitialCard(it)
        }

        // Loads the realistic image of each card in the background and shows it on the main thread
        lifecycleScope.launch(Dispatchers.Default) {
            // Only cards that have a CARD_REALISTIC image are loaded. Each one runs in its own
            // child coroutine, so the loads run in parallel and are cancelled along with
            // lifecycleScope.
            cards.filter {
                it.images?.any { image -> image.imageType == "CARD_REALISTIC" } == true
            }.forEach { card ->
                launch {
                    val imageUrl = card.images?.find { it.imageType == "CARD_REALISTIC" }?.route
                    val bitmap = BitmapLoader.loadBitmap(context, imageUrl)

                    // View updates have to run on the main thread.
                    withContext(Dispatchers.Main) {
                        binding.fragmentVelbeVioCardSelector.setCardBitmap(
                            BnextCardSelectorView.CardType2.fromCode(card.code),
                            bitmap
                        )
                    }
                }
            }
        }
    }

    /**
     * Looks in standardCards first, then premiumCards, which is the opposite order from
     * getPriceText. It copies the card's image routes, name, price type and duration into the
     * shared view model fields.
     */
    private fun updateCardDetails(cardType: BnextCardSelectorView.CardType2) {
        val cardData = (AvailableCardsData.standardCards.find { it.code == cardType.code }
            ?: AvailableCardsData.premiumCards.find { it.code == cardType.code })

        viewModel.city = cardData?.images?.find { it.imageType == "CARD_ACTIVE" }?.route

        // An EXPIRATION replacement reason overrides the card's priceType.
        viewModel.postalCode = if (viewModel.replacementReason?.reason == "EXPIRATION") {
            "EXPIRATION"
        } else {
            cardData?.priceType
        }

        viewModel.setApartment(cardData?.images?.find { it.imageType == "CARD_REALISTIC" }?.route)
        viewModel.street = cardData?.name
        // When durationTime is null, the template produces the text "null null".
        viewModel.region = "${cardData?.durationTime?.time} ${cardData?.durationTime?.period}"

        // The code is stored only when postalCode is "MIGRATION", which can happen only when
        // priceType is "MIGRATION" and the reason is not EXPIRATION.
        viewModel.setLastName(if (viewModel.postalCode == "MIGRATION") {
            cardData?.code
        } else {
            null
        })
    }

    /**
     * A replacement checks the switch, which selects the standard list, when the current card is
     * pink. New and additional cards start unchecked, which selects the premium list. Any other
     * request type leaves the switch as it is.
     */
    private fun setupSwitchState() {
        when (viewModel.requestType) {
            VelbeVioNavHostActivity.RequestType.REPLACEMENT -> {
                binding.cardSwitch.isChecked = BnextCardSelectorView.CardType2.fromCode(viewModel.cardNumber) == BnextCardSelectorView.CardType2.PINK_CARD
            }

            VelbeVioNavHostActivity.RequestType.ADDITIONAL_CARD, VelbeVioNavHostActivity.RequestType.NEW_CARD -> {
                binding.cardSwitch.isChecked = false
            }

            else -> {
            }
        }

        // The listener is attached only after isChecked has been set, so setting the state above
        // does not clear cardNumber or redraw the selectors.
        setupCardSwitch()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // as? gives null for any other host, and then the run block is skipped, so neither the
        // binding nor viewModel is set there.
        val viewModelActivity = activity as? BaseViewModelActivity<*>
        viewModelActivity?.run {
            this.setBinding(this@VelbeVioCardSelectorFragment.binding)
            this.displayToolbar()
            this.setTitleOnToolbar(getString(R.string.fragment_new_card_request_card_selector_title))
            // Using the activity as owner shares this view model with the other fragments of the
            // flow.
            this@VelbeVioCardSelectorFragment.viewModel = ViewModelProvider(this)[VelbeVioViewModel::class.java]
        }

        binding.fragmentVelbeVioCardSelector.setListener(this)
        // The price row stays hidden until a card is selected.
        binding.fragmentVelbeVioCardSelector.setPriceAndExplanationVisibility(false)

        arguments?.run {
            val navigationArgs = VelbeVioCardSelectorFragmentArgs.fromBundle(this)
            isReplacement = navigationArgs.isReplacement
        }

        // Runs before updateCards, because updateCards reads cardSwitch.isChecked to choose which
        // list to show.
        setupSwitchState()
        setupButtonListener()

        // Card list is stale: fetch it again before showing the selector
        if (AvailableCardsData.isDirty()) {
            // Runs on lifecycleScope's default main dispatcher; getCards suspends while the
            // loading view is shown.
            lifecycleScope.launch {
                showLoadingView()

                // Only an EXPIRATION reason is passed to the request; every other reason becomes
                // null.
                val replacementReason = viewModel.replacementReason?.let {
                    if (it.reason == "EXPIRATION") {
                        "EXPIRATION"
                    } else {
                        null
                    }
                }

                val idApi = UserData.INSTANCE.idApi

                val cardsResponse = presenter.getCards(idApi, replacementReason)

                when (cardsResponse.status) {
                    Resource.Status.SUCCESS -> {
                        // updateCards then reads AvailableCardsData to build the selector.
                        updateCards()
                    }

                    Resource.Status.ERROR -> {
                        // Both dialogs close the activity when dismissed; a null or blank message
                        // falls back to the generic error.
                        if (cardsResponse.message.isNullOrBlank()) {
                            DialogBuilder.GenericError(activity) { _, _ ->
                                activity?.finish()
                            }
                        } else {
                            DialogBuilder.MessageDialog(activity, cardsResponse.message) { _, _ ->
                                activity?.finish()
                            }
                        }
                    }

                    Resource.Status.AUTHENTICATION_ERROR -> {
                        this@VelbeVioCardSelectorFragment.onAuthenticationError()
                    }
                    else -> Unit
                }

                // Reached after every status, including the authentication error, so the loading
                // view is always removed.
                hideLoadingView()
            }
        } else {
            // The cached lists are not dirty, so they are shown directly without a request.
            updateCards()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // On recreation the existing binding and its views are returned instead of inflating new
        // ones.
        if (!this::binding.isInitialized) {
            binding = VelbeVioCardSelectorBinding.inflate(inflater, container, false)
        }
        return binding.root
    }
}
