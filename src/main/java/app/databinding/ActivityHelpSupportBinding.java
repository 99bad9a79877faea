/*
 * Gives typed access to layout activity_help_support: an outer frame container, a plain anchor
 * view, a title text and the binding of an included toolbar layout. A subclass constructor fills
 * every field once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout activity_help_support: the views the binding holds.
 */
public abstract class ActivityHelpSupportBinding extends ViewDataBinding {

    public final FrameLayout container;
    /**
     * Typed as a plain View, so only the View API is available on it.
     */
    public final View anchor;
    public final TextView title;
    /**
     * A nested binding for the included toolbar layout rather than a single view; its own fields
     * give access to that layout's views.
     */
    public final ComponentBnextToolbarBinding includedBinding;

    protected ActivityHelpSupportBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, View anchor, TextView title, ComponentBnextToolbarBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.anchor = anchor;
        this.title = title;
        this.includedBinding = includedBinding;
    }

    public static ActivityHelpSupportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_help_support, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHelpSupportBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_help_support, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an activity_help_support layout for the cast to hold.
     */
    public static ActivityHelpSupportBinding bind(View view) {
        return (ActivityHelpSupportBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_help_support);
    }
}
