/*
 * Fills an overlay screen from string resources: a title and body text, with an empty inner title
 * and with no image or menu resource.
 */
package com.dravono.bnext.newregister.economicdatapep

import android.graphics.drawable.Drawable
import com.dravono.bnext.R
import com.dravono.bnext.ui_toolkit.overlays.AnimatedContentOverlay as BaseInfoFragment

class NewRegisterEconomicDataPEPFragment : BaseInfoFragment() {

    override fun getTitle(): String {
        return getString(R.string.component_economic_data_pep_title)
    }

    override fun getInnerTitleText(): String {
        return ""
    }

    override fun getBodyText(): String {
        return getString(R.string.component_economic_data_pep_text)
    }

    override fun getImageDrawable(): Drawable? {
        return null
    }

    override fun getMenuRes(): Int? {
        return null
    }
}
