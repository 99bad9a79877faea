/*
 * Shows the post-registration success screen for the first virtual card and lets the user push
 * that card to Google Pay through the TapAndPay API. onViewCreated wires the toolbar, the card
 * image, the button listeners and the TapAndPay client, then starts collecting the presenter's
 * opaqueCard flow. Tapping continue asks the presenter for opaque card data, and each non-blank
 * emission is turned into a PushTokenizeRequest built from the card, UserData and the primary
 * residence address. The tertiary button goes to the dashboard instead. The client must be
 * assigned before the collector can reach pushCardToWallet, which is why it is created before
 * setCollectors.
 */
package com.dravono.bnext.newregister.peldato.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import newregister.peldato.ViewModelFragmentBase
import app.bindings.ViewBindings
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.dravono.bnext.architecture.models.local.BnextCardData
import com.dravono.bnext.architecture.models.local.OpaquePaymentCardData
import com.dravono.bnext.architecture.models.local.PublicApiAddressesData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import app.databinding.FragmentNewRegisterPeldaToSuccessBinding
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.newregister.peldato.presenter.NewRegisterPeldaToSuccessFragmentViewModel
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

class NewRegisterPeldaToSuccessFragment : ViewModelFragmentBase<NewRegisterPeldaToSuccessFragmentViewModel>() {

  companion object

  private var binding: FragmentNewRegisterPeldaToSuccessBinding by viewBinding()
  /**
   * Owner is the fragment itself, so the view model lives in this fragment's ViewModelStore and
   * uses its default factory and creation extras.
   */
  private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }

  /**
   * The view model is created lazily, on the first read of presenter, and then reused until the
   * fragment's store is cleared.
   */
  private val presenterDelegate =
    createViewModelLazy(
      NewRegisterPeldaToSuccessFragmentViewModel::class,
      storeProducer = { owner.viewModelStore },
      extrasProducer = {
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
          ?: CreationExtras.Empty
      },
      factoryProducer = {
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
          ?: defaultViewModelProviderFactory
      },
    )

  /**
   * Assigned only in onViewCreated and only when an activity is attached; reading it before that
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var tapAndPayClient: TapAndPayClient

  private fun pushCardToWallet(data: OpaquePaymentCardData) {
    val primaryResidence = PublicApiAddressesData.getPrimaryResidence()
    // The name joins first, last and second last name with single spaces, and each missing address
    // part becomes an empty string through orEmpty.
    val userAddressBuilder: UserAddress.Builder =
      UserAddress.newBuilder()
        .setName(UserData.INSTANCE.firstName + " " + UserData.INSTANCE.lastName + " " + UserData.INSTANCE.secondLastName)
        .setAddress1("${primaryResidence?.line1} ${primaryResidence?.line2} ${primaryResidence?.line3}")
        .setAddress2(primaryResidence?.line4.orEmpty())
        .setLocality(primaryResidence?.locality.orEmpty())
        .setPostalCode(primaryResidence?.postalCode.orEmpty())
        .setAdministrativeArea(primaryResidence?.city.orEmpty())
        .setCountryCode(primaryResidence?.country.orEmpty())
        .setPhoneNumber(UserData.INSTANCE.phone)

    val userAddress = userAddressBuilder.build()
    // Kotlin's toByteArray encodes the opaque card string as UTF-8.
    val tokenBytes = data.opaquePaymentCard.toByteArray()

    val cardData =
      PushTokenizeRequest.Builder()
        .setOpaquePaymentCard(tokenBytes) // Set the Opaque Payment Card (OPC)
        .setNetwork(3)
        .setTokenServiceProvider(3)
        .setDisplayName(data.cardName) // Set the card display name
        .setLastDigits(data.cardLastDigits) // Set last digits shown to user
        .setUserAddress(userAddress) // Set the user address
        .build()

    // With no attached activity nothing is pushed; otherwise TapAndPay starts its own flow and
    // reports back to the activity under request code 509.
    activity?.let { activity ->
      tapAndPayClient.pushTokenize(
        activity,
        cardData,
        509,
      )
    }
  }

  private fun setClickListeners() {

    with(binding.navigationBar) {
      // These method references fit the listener type because both handlers take a View.
      setPrimaryButtonListener(::onContinueClick)
      setTertiaryButtonListener(::navigateToDashboard)
    }
  }

  private fun onContinueClick(view: View) {

    // Always uses the first virtual card, so an empty list throws IndexOutOfBoundsException;
    // takeLast(4) returns the whole PAN if it is shorter than four characters.
    with(presenter) {
      getOpaquePaymentCard(
        BnextCardData.INSTANCE.virtualCardsList[0].core20.cardUuid,
        BnextCardData.INSTANCE.virtualCardsList[0].core20.customName,
        BnextCardData.INSTANCE.virtualCardsList[0].core20.pan.takeLast(4)
      )
    }

  }
  /**
   * Does nothing unless the host is a BaseViewModelActivity; otherwise it starts the dashboard
   * with the task cleared.
   */
  private fun navigateToDashboard(view: View) {

    (activity as? BaseViewModelActivity<*>)?.let { it.startActivityClearTask(it, DashboardActivity::class.java) }

  }

  private fun onBackClick(view: View) {
    activity?.onBackPressed()
  }

  private fun loadCardImage() {
    // Uses the same first virtual card as onContinueClick, so the image shown matches the card
    // that is pushed.
    ViewBindings.bindImage(binding.successIcon, BnextCardData.INSTANCE.virtualCardsList[0].core20.imageUrl)
  }

  /**
   * Blank emissions are skipped, so only non-blank card data reaches pushCardToWallet. A pushed
   * card is cleared, so a rebuilt view does not push it again.
   */
  private fun setCollectors() {

    // Collection pauses while the view is below STARTED and stops when the view lifecycle is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      with(presenter) {
        opaqueCard.collect {
          if (it.isNotBlank()) {
            pushCardToWallet(it)
            opaqueCard.value = OpaquePaymentCardData()
          }
        }
      }
    }

  }

  private fun setToolbar() {

    binding.toolbar.let { toolbar ->
      with(toolbar) {
        showCloseIcon()
        setNavigationOnClickListener(::onBackClick)
      }
    }
  }

  private fun setView() {

    // Posting defers the image load until after the view's next layout pass.
    binding.successIcon.post {
      loadCardImage()
    }

  }

  override val presenter get() = presenterDelegate.value

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentNewRegisterPeldaToSuccessBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setToolbar()
    setView()
    setClickListeners()

    // Must run before setCollectors so that pushCardToWallet finds the client already set.
    activity?.let {
      tapAndPayClient = TapAndPay.getClient(it)
    }

    setCollectors()
  }
}
