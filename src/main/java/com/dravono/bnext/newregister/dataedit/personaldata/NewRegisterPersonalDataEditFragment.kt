/*
 * getInflatedView inflates the layout and keeps the three inputs, which setupViews and
 * onPrimaryButtonClick use, so it has to run before them. The names are read from and written
 * straight to the UserData singleton; nothing is sent to the server here.
 */
package com.dravono.bnext.newregister.dataedit.personaldata

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.ui_toolkit.input.BnextInput

/** Sheet over the data review to correct the names of the user. */
class NewRegisterPersonalDataEditFragment : PersonalDataEditBaseFragment() {

    private lateinit var firstName: BnextInput
    private lateinit var lastName: BnextInput
    private lateinit var secondLastName: BnextInput

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.component_new_register_personal_data_edit, parent, false)
        firstName = view.findViewById(R.id.component_new_register_personal_data_edit_first_name)
        lastName = view.findViewById(R.id.component_new_register_personal_data_edit_last_name)
        secondLastName = view.findViewById(R.id.component_new_register_personal_data_edit_second_last_name)
        return view
    }

    override fun getTitle(): String = getString(R.string.prompt_required_data_name_last_name)

    override fun setupViews() {
        // A null name shows as an empty input.
        firstName.text = UserData.INSTANCE.firstName.orEmpty()
        lastName.text = UserData.INSTANCE.lastName.orEmpty()
        secondLastName.text = UserData.INSTANCE.secondLastName.orEmpty()
    }

    override fun onPrimaryButtonClick() {
        // The entered texts replace the stored names as typed, before the sheet closes.
        UserData.INSTANCE.firstName = firstName.text
        UserData.INSTANCE.lastName = lastName.text
        UserData.INSTANCE.secondLastName = secondLastName.text
        dismiss()
    }
}
