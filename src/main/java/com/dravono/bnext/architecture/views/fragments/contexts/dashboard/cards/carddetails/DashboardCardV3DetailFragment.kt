/*
 * Shows one card's number, expiry date and CVV with its name. The name is kept in cardName and
 * comes from saved state or the navigation arguments. It is updated through a fragment result from
 * the edit-name screen and shown both in the layout and on the host's toolbar. Buttons open the
 * name editor, the PIN change activity and the more-options sheet. Card details come from the
 * presenter's cardDetails flow, requested by user id and card number.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.carddetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.cards.nav.DashboardCardV3DetailFragmentArgs
import app.cards.nav.HiltCardV3DetailFragment
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.GetCardEncryptedDetailsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.presenters.DashboardCardV3DetailFragmentViewModel
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.cards.changepin.BradeLorNavHostActivity

/**
 * The card's details (number, expiry date, CVV) once the password was accepted, with its name and
 * the ways to rename it and to change its PIN.
 */
class DashboardCardV3DetailFragment : HiltCardV3DetailFragment<DashboardCardV3DetailFragmentViewModel>() {

    override val presenter: DashboardCardV3DetailFragmentViewModel by viewModels()

    private val args by lazy { DashboardCardV3DetailFragmentArgs.fromBundle(requireArguments()) }

    private var cardName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dashboard_card_v3_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order of sources: saved state first, then the value this instance already holds when
        // only the view was recreated, then the navigation argument.
        cardName = savedInstanceState?.getString(ARG_CARD_NAME) ?: cardName.ifEmpty { args.cardName }
        showName(view)

        // A result without a name keeps the current one. The listener uses the fragment's current
        // view, which is null while no view exists, rather than the view passed to onViewCreated.
        setFragmentResultListener(DashboardCardV3EditNameFragment.RESULT_KEY) { _, result ->
            cardName = result.getString(ARG_CARD_NAME) ?: cardName
            this.view?.let(::showName)
        }

        view.findViewById<View>(R.id.fragment_dashboard_card_v3_detail_edit_name_button).setOnClickListener {
            // Passes the current name and the card number under this class's keys, so the editor
            // starts from the name shown here.
            findNavController().navigate(
                R.id.action_dashboardCardV3DetailFragment_to_dashboardCardV3EditNameFragment,
                bundleOf(ARG_CARD_NAME to cardName, ARG_CARD_MP to args.cardMp)
            )
        }
        view.findViewById<View>(R.id.fragment_dashboard_card_v3_detail_change_pin_button).setOnClickListener {
            // Opens the PIN activity with the new-card activation flag off, passing this card's
            // number.
            val intent = Intent(requireContext(), BradeLorNavHostActivity::class.java)
            intent.putExtra(BradeLorNavHostActivity.EXTRA_IS_ACTIVATING_NEW_CARD, false)
            intent.putExtra(BradeLorNavHostActivity.EXTRA_CARD_NUMBER, args.cardMp)
            startActivity(intent)
        }
        view.findViewById<View>(R.id.fragment_dashboard_card_v3_detail_more_options_button).setOnClickListener {
            // Shown in the child fragment manager, so the sheet belongs to this fragment; it
            // receives the current name, which may be an edited one.
            CardsMoreOptionsDialogFragment.newInstance(args.cardMp, cardName)
                .show(childFragmentManager, CardsMoreOptionsDialogFragment::class.java.simpleName)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Looks the view up at each emission, so details arriving while no view exists are not
            // applied.
            presenter.cardDetails.collect { details -> this@DashboardCardV3DetailFragment.view?.let { showDetails(it, details) } }
        }

        // The details are fetched once; a recreated view shows those the presenter already holds.
        if (!presenter.cardDetails.value.isNotBlank()) {
            presenter.fetchEncryptedCardDetails(UserData.INSTANCE.idApi, args.cardMp)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a restored fragment shows an edited name instead of the one in the navigation
        // arguments.
        outState.putString(ARG_CARD_NAME, cardName)
    }

    private fun showName(view: View) {
        view.findViewById<TextView>(R.id.fragment_dashboard_card_v3_detail_name).text = cardName
        (activity as? BaseViewModelActivity<*>)?.setTitleOnToolbar(cardName)
    }

    private fun showDetails(view: View, details: GetCardEncryptedDetailsData) {
        // Groups of four digits, so "1234567812345678" becomes "1234 5678 1234 5678". A shorter
        // remainder stays as the last group: 18 digits end with a group of two.
        view.findViewById<TextView>(R.id.fragment_dashboard_card_v3_detail_pan).text = details.pan.chunked(4).joinToString(" ")
        // A blank value leaves the field empty instead of formatting the label around nothing; the
        // CVV below follows the same rule.
        view.findViewById<TextView>(R.id.fragment_dashboard_card_v3_detail_expiration).text =
            if (details.expirationDate.isBlank()) "" else getString(R.string.fragment_dashboard_card_v3_detail_expiration_text, details.expirationDate)
        view.findViewById<TextView>(R.id.fragment_dashboard_card_v3_detail_cvv).text =
            if (details.cv2.isBlank()) "" else getString(R.string.fragment_dashboard_card_v3_detail_cvv_text, details.cv2)
    }

    companion object {
        const val ARG_CARD_NAME = "cardName"
        const val ARG_CARD_MP = "cardMp"
    }
}
