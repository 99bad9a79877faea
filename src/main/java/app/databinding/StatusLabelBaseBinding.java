/*
 * Binds the status_label layout, exposing a FrameLayout container and a label TextView as final
 * fields. The inflate overloads build the tree from the layout resource and bind wraps one that
 * already exists, all through DataBindingUtil's default component.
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
 * Base binding for layout status_label: the views the binding holds.
 */
public abstract class StatusLabelBaseBinding extends ViewDataBinding {

    public final TextView componentBnextStatusLabel;
    public final FrameLayout statusLabelContainer;

    /**
     * Parameters arrive text view first, then container. Their types differ, so a swapped pair
     * fails to compile.
     */
    protected StatusLabelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView componentBnextStatusLabel, FrameLayout statusLabelContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.componentBnextStatusLabel = componentBnextStatusLabel;
        this.statusLabelContainer = statusLabelContainer;
    }

    public static StatusLabelBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.status_label, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StatusLabelBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.status_label, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a status_label tree, and the result is cast to this base type.
     */
    public static StatusLabelBaseBinding bind(View view) {
        return (StatusLabelBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.status_label);
    }
}
