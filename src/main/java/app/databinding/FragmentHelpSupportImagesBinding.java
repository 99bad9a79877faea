/*
 * Declares the abstract binding for the fragment_help_support_images layout. Like the help-support
 * binding, it exposes a single RecyclerView, which a subclass passes to the protected constructor
 * once. inflate creates the view tree from this layout, with or without a parent, and bind wraps
 * one already inflated from it.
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
 * Base binding for layout fragment_help_support_images: the views the binding holds.
 */
public abstract class FragmentHelpSupportImagesBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * The superclass records the component, root and field count before the RecyclerView reference
     * is stored, and that reference is never reassigned.
     */
    protected FragmentHelpSupportImagesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentHelpSupportImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help_support_images, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHelpSupportImagesBinding inflate(LayoutInflater inflater) {
        // A null parent and no attaching mean the returned root is detached and gets no parent
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_help_support_images, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHelpSupportImagesBinding bind(View view) {
        return (FragmentHelpSupportImagesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_help_support_images);
    }
}
