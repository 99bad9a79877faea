/*
 * Gives typed access to the toolbar, continue button, password input, visibility button and
 * subtitle of layout forgotten_password_reset_fragment. Bindings are made through static methods
 * that pass the layout id and the default component to the data binding library. The library's
 * concrete subclass then stores the views it found through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout forgotten_password_reset_fragment: the views the binding holds.
 */
public abstract class ForgottenPasswordResetFragmentBindingBase extends ViewDataBinding {

    public final BnextCollapsableToolbar toolbar;
    /**
     * Shares its type with passwordVisibilityButton, so only the constructor's argument order
     * tells the two buttons apart.
     */
    public final BnextButton continueButton;
    public final BnextInputPassword passwordInput;
    public final BnextButton passwordVisibilityButton;
    public final TextView subtitle;

    /**
     * continueButton and passwordVisibilityButton are both BnextButton and are passed by position;
     * swapping them compiles but makes each field refer to the other button.
     */
    protected ForgottenPasswordResetFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, BnextButton continueButton, BnextInputPassword passwordInput, BnextButton passwordVisibilityButton, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.continueButton = continueButton;
        this.passwordInput = passwordInput;
        this.passwordVisibilityButton = passwordVisibilityButton;
        this.subtitle = subtitle;
    }

    /**
     * If attachToRoot is true the view is added under root; otherwise root only shapes its layout
     * parameters.
     */
    public static ForgottenPasswordResetFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.forgotten_password_reset_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating without a parent leaves the view detached, so the caller must add it to a
     * hierarchy.
     */
    public static ForgottenPasswordResetFragmentBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.forgotten_password_reset_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ForgottenPasswordResetFragmentBindingBase bind(View view) {
        // Casts on the assumption that view came from forgotten_password_reset_fragment.
        return (ForgottenPasswordResetFragmentBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forgotten_password_reset_fragment);
    }
}
