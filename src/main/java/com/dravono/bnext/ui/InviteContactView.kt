package com.dravono.bnext.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dravono.bnext.R

/**
 * The contact list's "invite" entry (layout element_invite_contact); the list's adapter sets what
 * a tap on it does.
 */
class InviteContactView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        setTextAppearance(R.style.BnextUiToolkitText_Header_XS)
        text = context.getString(R.string.activity_invite_share_button_caption)
        isClickable = true
    }
}
