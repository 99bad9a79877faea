/*
 * Declares the abstract binding for the fragment_help_support layout. It exposes one RecyclerView,
 * which a subclass supplies through the protected constructor and which stays fixed afterwards.
 * inflate creates the view tree from the layout, with or without a parent, and bind wraps a tree
 * already inflated from it.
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
 * Base binding for layout fragment_help_support.
 */
public abstract class FragmentHelpSupportBinding extends ViewDataBinding {

    /**
     * This is the only view reference the binding keeps; other views in the layout, if any, are
     * reached through the root.
     */
    public final RecyclerView recyclerView;

    protected FragmentHelpSupportBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentHelpSupportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help_support, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHelpSupportBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help_support, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id passed here must match the view's own layout, because the library uses it to
     * choose the binding to build.
     */
    public static FragmentHelpSupportBinding bind(View view) {
        return (FragmentHelpSupportBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_help_support);
    }
}
