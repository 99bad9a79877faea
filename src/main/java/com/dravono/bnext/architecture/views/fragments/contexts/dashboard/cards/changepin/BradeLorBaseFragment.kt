package com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.changepin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.common.di.UiStateViewModel

/**
 * A step of the PIN change: a header and a four-digit PIN field that hands the PIN to submitPin
 * once complete. The first PIN is kept by the host (PinHolder) for the step that repeats it.
 */
abstract class BradeLorBaseFragment<PresenterType : UiStateViewModel> : BaseFragment<PresenterType>() {

    /** Keeps the PIN typed in the first step. */
    interface PinHolder {
        fun savePin(pin: String)
        fun getSavedPin(): String?
    }

    /** The step's views. */
    class Binding(private val rootView: View) {
        val pinView = PinView(rootView)

        fun getRootView(): View = rootView
    }

    /** The PIN field with its error text and loader. */
    class PinView(root: View) {
        val input: EditText = root.findViewById(R.id.fragment_change_card_pin_input)
        private val error: TextView = root.findViewById(R.id.fragment_change_card_pin_error)
        private val loader: View = root.findViewById(R.id.fragment_change_card_pin_loader)

        fun startLoading() {
            loader.visibility = View.VISIBLE
            input.isEnabled = false
        }

        fun stopLoading() {
            loader.visibility = View.GONE
            input.isEnabled = true
        }

        /** Shows the error and clears the field for a new attempt. */
        fun showError(message: String) {
            stopLoading()
            error.text = message
            error.visibility = View.VISIBLE
            input.text = null
        }

        fun clearError() {
            error.visibility = View.GONE
        }
    }

    private var binding: Binding? = null

    abstract fun getHeaderText(): String

    abstract fun submitPin(pin: String)

    abstract fun setCollectors()

    fun getBinding(): Binding = binding!!

    fun getPinHolder(): PinHolder = requireActivity() as PinHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_change_card_pin, container, false)
        binding = Binding(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.fragment_change_card_pin_header).text = getHeaderText()
        val pinView = getBinding().pinView
        pinView.input.doAfterTextChanged { text ->
            if (!text.isNullOrEmpty()) pinView.clearError()
            if (text?.length == PIN_LENGTH) submitPin(text.toString())
        }
        setCollectors()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val PIN_LENGTH = 4
    }
}
