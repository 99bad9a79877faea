/*
 * Builds the address step's screen in code and fills it from the presenter's address state.
 * onCreateView lays out a title, a scrolling column and a Next button that starts disabled.
 * onViewCreated wires the button, collects addressesState while the view is at least started, and
 * then asks the presenter to load. showAddresses redraws the column on each non-null emission and
 * on each radio change, and keeps the choice in selected until the button copies it into the
 * shared order.
 */
package com.dravono.bnext.velbevio.address

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.cardorder.CardOrderViewModel
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiAddressData
import com.dravono.bnext.architecture.models.local.PublicApiAddressesData
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.velbevio.selector.presenter.VelbeVioV2SelectorFragmentViewModel
import kotlinx.coroutines.launch
import velbevio.address.VelbeVioV2AddressBaseFragment

/**
 * Card order step for a physical card: the address the card is sent to, chosen among the user's
 * shipping addresses (the residence when there is none). The primary shipping address starts
 * selected; the choice goes to the order and the flow moves on to the shipping method.
 */
class VelbeVioV2AddressFragment : VelbeVioV2AddressBaseFragment<VelbeVioV2SelectorFragmentViewModel>() {

    /**
     * Scoped to this fragment, so the selector step, which uses the same presenter type, holds its
     * own instance.
     */
    override val presenter: VelbeVioV2SelectorFragmentViewModel by viewModels()

    /** Shared with the order's other steps. */
    private val cardOrder by viewModels<CardOrderViewModel>({ requireActivity() })

    private lateinit var list: LinearLayout
    private lateinit var button: BnextButton
    /**
     * The address whose radio is on; while it is null the Next button stays disabled.
     */
    private var selected: PublicApiAddressData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp in pixels, used for padding and margins; at density 2.75 that is 44.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val title = TextView(context).apply {
            setText(R.string.fragment_velbe_vio_v2_address_title)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            setPadding(padding, padding, padding, padding)
        }
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        button = BnextButton(context, null).apply {
            setText(R.string.button_caption_next)
            isEnabled = false
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            // Height 0 with weight 1 gives the scroll view all the height the title and button
            // leave, so the button stays at the bottom.
            addView(NestedScrollView(context).apply { addView(list) },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(button, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply { setMargins(padding, padding, padding, padding) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        button.setOnClickListener {
            // The choice reaches the shared order only on this click; changing radios alone leaves
            // cardOrder.address as it was.
            cardOrder.address = selected
            findNavController().navigate(R.id.action_velbeVioV2AddressFragment_to_velbeVioV2ShippingMethodFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again when it returns,
            // so rows aren't rebuilt while the screen is hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.addressesState.collect { it?.let { data -> showAddresses(data) } }
            }
        }
        presenter.getAddresses()
    }

    private fun showAddresses(data: PublicApiAddressesData) {
        val shipping = data.getAllAddresses().filter { it.isShippingAddress() }
        val addresses = shipping.ifEmpty { listOfNotNull(data.getPrimaryResidence()) }
        // Keeps the current choice while it is still listed. Otherwise it takes the order's saved
        // address if listed, then the primary shipping address, then the first listed. With [A,
        // C], nothing chosen, a saved B and a primary C, C is selected.
        if (selected == null || selected !in addresses) {
            selected = cardOrder.address?.takeIf { it in addresses }
                ?: data.getPrimaryShippingAddress() ?: addresses.firstOrNull()
        }
        list.removeAllViews()
        // With no address a single label row is shown, and the loop below adds nothing.
        if (addresses.isEmpty()) {
            list.addView(BnextListItem(requireContext()).apply {
                setItem(BnextListItem.LeftType.LeftHidden, BnextListItem.IconType.IconNone,
                    BnextListItem.TextType.TextLabel(getString(R.string.fragment_velbe_vio_v2_address_empty_text)),
                    BnextListItem.RightType.RightNone)
            })
        }
        addresses.forEach { address ->
            val item = BnextListItem(requireContext())
            item.setItem(
                BnextListItem.LeftType.LeftHidden,
                BnextListItem.IconType.IconNone,
                BnextListItem.TextType.TextLabelDetail(
                    listOfNotNull(address.line1, address.line2, address.line3, address.line4)
                        .filter { it.isNotBlank() }.joinToString(" "),
                    listOfNotNull(address.postalCode, address.city, address.locality)
                        .filter { it.isNotBlank() }.joinToString(" ")),
                BnextListItem.RightType.RightRadio(address == selected, listener = { _, checked ->
                    if (checked && selected != address) {
                        // Stores the newly checked address and redraws from the same data, which
                        // turns the previous radio off; the row that is already selected is
                        // skipped.
                        selected = address
                        showAddresses(data)
                    }
                }))
            list.addView(item)
        }
        button.isEnabled = selected != null
    }
}
