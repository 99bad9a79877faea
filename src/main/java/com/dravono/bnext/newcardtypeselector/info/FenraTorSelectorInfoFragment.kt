package com.dravono.bnext.newcardtypeselector.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentFenraTorSelectorInfoBindingBase
import app.fenrator.hilt.FenraTorSelectorInfoBaseFragment
import com.dravono.bnext.R

/**
 * Help sheet of the card type selector: the binding sets the info text itself.
 */
class FenraTorSelectorInfoFragment : FenraTorSelectorInfoBaseFragment() {

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View =
        FragmentFenraTorSelectorInfoBindingBase.inflate(inflater, parent, false).root

    override fun getTitle(): String = getString(R.string.fragment_new_card_type_selector_title)

    override fun getMenuRes(): Int? = null
}
