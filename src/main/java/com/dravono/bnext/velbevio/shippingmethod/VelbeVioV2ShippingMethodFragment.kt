/*
 * Builds the shipping step's screen in code and lists NewCardShippingMethodsData.methods. The
 * selection lives in each method's checked flag, not in a fragment field. onViewCreated makes sure
 * one method is checked, wires the Next button and draws the list. showMethods redraws the list
 * after each radio change and sets the button's state.
 */
package com.dravono.bnext.velbevio.shippingmethod

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.cardorder.CardOrderViewModel
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.NewCardShippingMethodsData
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.ui_toolkit.actions.BnextButton
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import shippingmethod.HiltShippingMethodFragment

/**
 * Card order step for a physical card: how the card is sent, among the shipping methods offered
 * for the order, with their delivery time and price. The method chosen before (or the first one)
 * starts selected; the choice goes to the order and the flow moves on to the summary.
 */
class VelbeVioV2ShippingMethodFragment : HiltShippingMethodFragment<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    /** Shared with the order's other steps. */
    private val cardOrder by viewModels<CardOrderViewModel>({ requireActivity() })

    private lateinit var list: LinearLayout
    private lateinit var button: BnextButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp in pixels, used for padding and margins; at density 3 that is 48.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val title = TextView(context).apply {
            setText(R.string.fragment_velbe_vio_v2_shipping_method_title)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            setPadding(padding, padding, padding, padding)
        }
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // The button starts enabled here; showMethods sets its real state straight away.
        button = BnextButton(context, null).apply { setText(R.string.button_caption_next) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(NestedScrollView(context).apply { addView(list) },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(button, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT).apply { setMargins(padding, padding, padding, padding) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val methods = NewCardShippingMethodsData.methods
        // A default is checked only when no flag is set yet: the order's saved method if it is
        // listed, else the first one. An empty list checks nothing.
        if (methods.none { it.checked }) {
            (methods.firstOrNull { it == cardOrder.shippingMethod } ?: methods.firstOrNull())?.checked = true
        }
        button.setOnClickListener {
            // Saves the first checked method to the order, or null when none is checked.
            cardOrder.shippingMethod = methods.firstOrNull { it.checked }
            findNavController().navigate(R.id.action_velbeVioV2ShippingMethodFragment_to_velbeVioV2SummaryFragment)
        }
        showMethods(methods)
    }

    private fun showMethods(methods: List<NewCardShippingMethodsData.NewCardShippingMethod>) {
        list.removeAllViews()
        methods.forEach { method ->
            val amount = method.price?.amount ?: 0.0
            val price = if (amount == 0.0) {
                getString(R.string.fragment_velbe_vio_v2_shipping_method_free_text)
            } else {
                // Shows two decimals and the currency, with "EUR" when no currency is given: 3.5
                // gives "3.50 EUR". The decimal mark follows the device's default locale.
                String.format("%.2f %s", amount, method.price?.currency ?: "EUR")
            }
            val item = BnextListItem(requireContext())
            // The label is the method's name or empty. The detail joins the estimated time and the
            // price with " · " and drops a null time, e.g. "2-3 days · 3.50 EUR".
            item.setItem(
                BnextListItem.LeftType.LeftHidden,
                BnextListItem.IconType.IconNone,
                BnextListItem.TextType.TextLabelDetail(method.name ?: "",
                    listOfNotNull(method.estimatedTime, price).joinToString(" · ")),
                BnextListItem.RightType.RightRadio(method.checked, listener = { _, checked ->
                    if (checked && !method.checked) {
                        // Checking one method unchecks all the others, then the redraw brings
                        // every radio in line with the flags. A row that is already checked is
                        // ignored.
                        methods.forEach { it.checked = it == method }
                        showMethods(methods)
                    }
                }))
            list.addView(item)
        }
        // Enabled only while some method is checked.
        button.isEnabled = methods.any { it.checked }
    }
}
