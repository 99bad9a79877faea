/*
 * Abstract binding base for a processed-agreement layout that exposes a title text, a body text
 * and an icon. The three-argument inflate supplies the default component and delegates to the
 * overload that inflates the layout and casts the result.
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

public abstract class NewRegisterThirdPartyAgreementBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView bodyText;
    public final ImageView icon;

    /**
     * Stores the views supplied by a concrete subclass without null checks.
     */
    protected NewRegisterThirdPartyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView bodyText, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.icon = icon;
    }

    public static NewRegisterThirdPartyAgreementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewRegisterThirdPartyAgreementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding made for this layout is of this type.
        return (NewRegisterThirdPartyAgreementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_third_party_agreement_processed, root, attachToRoot, component);
    }
}
