/*
 * Abstract binding base for a layout with a collapsible toolbar, a title text and a
 * FragmentContainerView for hosting a fragment, created through static inflate factories. The
 * short inflate supplies the default component and delegates to the long one, which inflates the
 * address layout and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public abstract class VelbeVioAddressBinding extends ViewDataBinding {
    public final BnextCollapsableToolbar toolbar;
    public final TextView titleText;
    public final FragmentContainerView fragmentContainer;

    /**
     * Stores the three views unchanged, and no fragment is added here.
     */
    protected VelbeVioAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, TextView titleText, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.fragmentContainer = fragmentContainer;
    }

    public static VelbeVioAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VelbeVioAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Each call inflates a new tree, and the cast assumes this layout's binding is of this
        // type.
        return (VelbeVioAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_card_request_v2_address, root, attachToRoot, component);
    }
}
