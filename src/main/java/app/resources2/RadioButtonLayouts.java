/*
 * Named constant holding the layout resource id of the radio-button view.
 */
package app.resources2;

import com.dravono.bnext.R;

public final class RadioButtonLayouts {
    public static final int radioButton = R.layout.view_bnext_radio_button;
}
