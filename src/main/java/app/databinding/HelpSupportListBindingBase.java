/*
 * Declares the binding for the help_support_list layout, whose only exposed view is a
 * RecyclerView. inflate creates the layout and bind wraps one already inflated; both use the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;

/**
 * Base binding for layout help_support_list: the views the binding holds.
 */
public abstract class HelpSupportListBindingBase extends ViewDataBinding {

    public final RecyclerView fragmentHelpSupportList;

    /**
     * Subclasses look up the list view and pass it here, so the field never changes after
     * construction.
     */
    protected HelpSupportListBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView fragmentHelpSupportList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentHelpSupportList = fragmentHelpSupportList;
    }

    /**
     * root provides layout parameters; the inflated view joins root only when attachToRoot is
     * true.
     */
    public static HelpSupportListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.help_support_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, returning an unattached view.
     */
    public static HelpSupportListBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.help_support_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view inflated from help_support_list and casts the result to this base type.
     */
    public static HelpSupportListBindingBase bind(View view) {
        return (HelpSupportListBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.help_support_list);
    }
}
