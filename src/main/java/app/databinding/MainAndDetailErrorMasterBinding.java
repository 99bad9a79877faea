/*
 * Abstract binding base for an error screen layout that exposes a retry button, three images, a
 * title, a subtitle and a footer text as final fields. The three-argument inflate supplies the
 * default binding component and delegates to the overload that inflates the layout and casts the
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;

public abstract class MainAndDetailErrorMasterBinding extends ViewDataBinding {
    public final BnextButtonView retryButton;
    public final ImageView errorIcon;
    public final TextView errorTitle;
    public final ImageView secondaryIcon;
    public final ImageView tertiaryIcon;
    public final TextView subtitleText;
    public final TextView footerText;

    /**
     * The views are stored exactly as the concrete subclass passes them, and this class adds no
     * logic of its own.
     */
    protected MainAndDetailErrorMasterBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextButtonView retryButton, ImageView errorIcon, TextView errorTitle, ImageView secondaryIcon, ImageView tertiaryIcon, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.errorIcon = errorIcon;
        this.errorTitle = errorTitle;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public static MainAndDetailErrorMasterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainAndDetailErrorMasterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // As with LayoutInflater, root may be null when attachToRoot is false. The result is cast
        // to this type.
        return (MainAndDetailErrorMasterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_and_detail_error_screen_master, root, attachToRoot, component);
    }
}
