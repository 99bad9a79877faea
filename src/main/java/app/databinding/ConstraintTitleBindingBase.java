/*
 * Abstract binding for the placeholder request title layout that exposes the single title text
 * view. The static factories inflate or bind that layout with the default binding component and
 * cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_dashboard_transactions_placeholder_request_title.
 */
public abstract class ConstraintTitleBindingBase extends ViewDataBinding {

    /**
     * Set once from the slot that the concrete binding maps by the title_text id.
     */
    public final TextView titleText;

    /**
     * The field count passed up is the number of observable fields tracked; the concrete binding
     * passes 0.
     */
    protected ConstraintTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public static ConstraintTitleBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false only borrows root's layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_transactions_placeholder_request_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ConstraintTitleBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_transactions_placeholder_request_title, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the tagged root of that same layout.
     */
    public static ConstraintTitleBindingBase bind(View view) {
        return (ConstraintTitleBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dashboard_transactions_placeholder_request_title);
    }
}
