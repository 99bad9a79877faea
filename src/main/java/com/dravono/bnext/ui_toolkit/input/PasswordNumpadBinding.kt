/*
 * Holds typed references to the fourteen views of the password numpad layout, each found once by
 * id. inflate creates the layout and can add it to a parent; bind wraps a root that already
 * exists.
 */
package com.dravono.bnext.ui_toolkit.input

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dravono.bnext.R
import app.resources.LayoutIds

/**
 * View binding of the password numpad layout: the ten digit keys, the options key, the
 * delete/fingerprint key with its icon and the indicator above the keys.
 */
class PasswordNumpadBinding private constructor(
    val root: View,
    val key0: TextView, val key1: TextView, val key2: TextView, val key3: TextView, val key4: TextView,
    val key5: TextView, val key6: TextView, val key7: TextView, val key8: TextView, val key9: TextView,
    val keyOptions: ImageView,
    val keyBackFinger: FrameLayout,
    val keyBackFingerIcon: ImageView,
    val indicator: ImageView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PasswordNumpadBinding {
            // The view is always inflated unattached and added by hand only when attachToParent is
            // true; with a null parent it is never attached.
            val root = inflater.inflate(LayoutIds.passwordNumpad, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        fun bind(root: View): PasswordNumpadBinding {
            // The view type is inferred from each constructor parameter. A missing id fails at
            // once with its resource name instead of leaving a field null.
            fun <T : View> find(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return PasswordNumpadBinding(
                root,
                find(R.id.numpad_key_0), find(R.id.numpad_key_1), find(R.id.numpad_key_2), find(R.id.numpad_key_3),
                find(R.id.numpad_key_4), find(R.id.numpad_key_5), find(R.id.numpad_key_6), find(R.id.numpad_key_7),
                find(R.id.numpad_key_8), find(R.id.numpad_key_9),
                find(R.id.numpad_key_options),
                find(R.id.numpad_key_back_finger),
                find(R.id.numpad_key_back_finger_icon),
                find(R.id.numpad_indicator),
            )
        }
    }
}
