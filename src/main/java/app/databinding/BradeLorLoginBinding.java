/*
 * Inflates the fragment_change_card_pin_login layout and exposes its five views: a fixed toolbar,
 * a password input, a guideline, a title and a password numpad. The three-argument inflate
 * supplies the default binding component and hands off to the four-argument form, which calls
 * inflateInternal with the layout id. The class declares no variables, so the screen is driven
 * through the view fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class BradeLorLoginBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar toolbar;
    @NonNull
    public final com.dravono.bnext.ui_toolkit.input.BnextInputPassword pinInput;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.dravono.bnext.ui_toolkit.input.BnextPasswordNumpad numpad;

    /**
     * A subclass must pass the views in this parameter order; all five are required non-null and
     * are each stored once.
     */
    protected BradeLorLoginBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar toolbar
      , @NonNull com.dravono.bnext.ui_toolkit.input.BnextInputPassword pinInput
      , @NonNull androidx.constraintlayout.widget.Guideline guideline
      , @NonNull android.widget.TextView titleView
      , @NonNull com.dravono.bnext.ui_toolkit.input.BnextPasswordNumpad numpad
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.pinInput = pinInput;
        this.guideline = guideline;
        this.titleView = titleView;
        this.numpad = numpad;
    }


    @NonNull
    public static BradeLorLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BradeLorLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The binding returned is the one the base class creates for this layout id; with
        // attachToRoot false, the caller adds the root view itself.
        return inflateInternal(inflater, R.layout.fragment_change_card_pin_login, root, attachToRoot, bindingComponent);
    }


}
