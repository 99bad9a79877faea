/*
 * Gives typed handles to the toolbar layout and help button of fragment_sca_black_list. Static
 * factories inflate the layout or bind an existing root through the default binding component. The
 * constructor sets both fields once, and callers reach the views through them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_sca_black_list.
 */
public abstract class ScaBlackListBinding extends ViewDataBinding {

    /**
     * Both fields are filled from the Impl's slots 1 and 2 and are null if the layout lacks that
     * id.
     */
    public final BnextFixedToolbar toolbarLayout;
    public final BnextButton helpButton;

    protected ScaBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbarLayout, BnextButton helpButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.helpButton = helpButton;
    }

    /**
     * With attachToRoot true, the inflated view is added to root; otherwise root only lends layout
     * parameters.
     */
    public static ScaBlackListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sca_black_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScaBlackListBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sca_black_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result to this type; view should be this layout's root.
     */
    public static ScaBlackListBinding bind(View view) {
        return (ScaBlackListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sca_black_list);
    }
}
