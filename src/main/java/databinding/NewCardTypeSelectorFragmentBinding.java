/*
 * Gives typed access to the views of fragment_new_card_type_selector: a collapsable toolbar, a
 * virtual card section with its button, and a physical card section. Instances come from inflating
 * the layout or from binding its existing root through the default binding component. The
 * constructor sets the four public fields once, and callers read them afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_new_card_type_selector.
 */
public abstract class NewCardTypeSelectorFragmentBinding extends ViewDataBinding {

    public final BnextCollapsableToolbar toolbar;
    /**
     * Both section containers are typed as LinearLayout. The Impl casts slots 2 and 4 to this
     * type, so the layout must use a LinearLayout for those ids.
     */
    public final LinearLayout virtualCardSection;
    public final BnextButton virtualCardButton;
    public final LinearLayout physicalCardSection;

    /**
     * The parameter order mirrors the slot order in the Impl: toolbar 1, virtual section 2, button
     * 3, physical section 4.
     */
    protected NewCardTypeSelectorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, LinearLayout virtualCardSection, BnextButton virtualCardButton, LinearLayout physicalCardSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.virtualCardSection = virtualCardSection;
        this.virtualCardButton = virtualCardButton;
        this.physicalCardSection = physicalCardSection;
    }

    public static NewCardTypeSelectorFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_card_type_selector, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root's layout_ attributes are ignored until the view is attached
     * to a parent.
     */
    public static NewCardTypeSelectorFragmentBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_card_type_selector, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result to this type; view should be the root inflated from this layout.
     */
    public static NewCardTypeSelectorFragmentBinding bind(View view) {
        return (NewCardTypeSelectorFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_card_type_selector);
    }
}
