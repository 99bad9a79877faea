package com.dravono.bnext.ui_toolkit.input

import android.content.Context

/** What a screen does with the presses of a BnextPasswordNumpad. */
interface KeypadAction {

    /** A key was pressed; null when the key is unknown. */
    fun onKeyPressed(context: Context, key: KeypadKey?) {}

    /** The delete key was held down; true when the long press is consumed. */
    fun onLongDeleteKeyPressed(context: Context): Boolean = true

    /** The numpad's keys; the digit keys carry their digit, the others -1. */
    enum class KeypadKey(val digit: Int) {
        KEY0(0), KEY1(1), KEY2(2), KEY3(3), KEY4(4), KEY5(5), KEY6(6), KEY7(7), KEY8(8), KEY9(9),
        KEY_BACK_FINGER(-1), KEY_OPTIONS(-1)
    }
}
