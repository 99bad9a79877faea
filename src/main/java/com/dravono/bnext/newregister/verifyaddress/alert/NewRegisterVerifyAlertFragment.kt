package com.dravono.bnext.newregister.verifyaddress.alert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.register.verify.HiltNewRegisterVerifyAlertFragmentBase
import app.register.verify.NewRegisterVerifyAlertFragmentArgs
import com.dravono.bnext.R

/**
 * Sheet over the data review telling the user that some data is missing or wrong (dataAlert) and
 * must be completed before the data can be confirmed.
 */
class NewRegisterVerifyAlertFragment : HiltNewRegisterVerifyAlertFragmentBase() {

    private val args: NewRegisterVerifyAlertFragmentArgs by navArgs()

    override fun getTitle(): String =
        getString(if (args.dataAlert) R.string.prompt_required_data_dni else R.string.prompt_required_data_name_last_name)

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View =
        TextView(inflater.context).apply {
            setText(if (args.dataAlert) R.string.prompt_required_data_name_last_name else R.string.prompt_required_data_dni)
        }

    override fun getPrimaryButtonText(): String = getString(R.string.button_caption_understood)

    override fun getPrimaryButtonListener(): View.OnClickListener = View.OnClickListener { dismiss() }
}
