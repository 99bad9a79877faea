/*
 * Turns the form's header text, button text and form type into a navigation Bundle and back; every
 * argument has a default, so a bundle without some keys still gives valid arguments.
 */
package newregister.additionalinformation.hilt

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dravono.bnext.newregister.additionalinformation.NewRegisterAdditionalInformationFormFragment.FormTypes

data class NewRegisterAdditionalInformationFormFragmentArgs(
    val headerText: String = "",
    val buttonText: String = "",
    val formType: FormTypes = FormTypes.OCCUPATION
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("headerText", headerText)
        putString("buttonText", buttonText)
        // The enum travels by its name, which fromBundle turns back with valueOf.
        putString("formType", formType.name)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewRegisterAdditionalInformationFormFragmentArgs {
            bundle.classLoader = NewRegisterAdditionalInformationFormFragmentArgs::class.java.classLoader
            // A missing key takes its default, so a bundle with no formType gives OCCUPATION; a
            // name that is no FormTypes constant makes valueOf throw IllegalArgumentException.
            return NewRegisterAdditionalInformationFormFragmentArgs(
                bundle.getString("headerText") ?: "",
                bundle.getString("buttonText") ?: "",
                bundle.getString("formType")?.let { FormTypes.valueOf(it) } ?: FormTypes.OCCUPATION
            )
        }
    }
}
