/*
 * Exposes the checkbox and its label text view from layout component_terms_conditions, and creates
 * bindings either by inflating that layout or by binding a view already inflated from it, always
 * with DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout component_terms_conditions: the views the binding holds.
 */
public abstract class TermsConditionsBindingBase extends ViewDataBinding {

    public final CheckBox check;
    public final TextView termsCheckText;

    /**
     * Keeps the two views found by a subclass in final fields; the super call records the root and
     * the number of observable fields.
     */
    protected TermsConditionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CheckBox check, TextView termsCheckText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.termsCheckText = termsCheckText;
    }

    public static TermsConditionsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_terms_conditions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TermsConditionsBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_terms_conditions, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast means the view must have been inflated from component_terms_conditions.
     */
    public static TermsConditionsBindingBase bind(View view) {
        return (TermsConditionsBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_terms_conditions);
    }
}
