/*
 * Gives typed access to the single accordion view of layout accordion_binding2. The binding comes
 * from inflating that layout or from binding a view already inflated from it, and all three entry
 * points use the default binding component set for the app.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextAccordion;

/**
 * Base binding for layout accordion_binding2: the views the binding holds.
 */
public abstract class AccordionBinding2 extends ViewDataBinding {

    public final BnextAccordion accordion;

    protected AccordionBinding2(Object _bindingComponent, View _root, int _localFieldCount, BnextAccordion accordion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accordion = accordion;
    }

    public static AccordionBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.accordion_binding2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root's layout parameters are not resolved against any container.
     */
    public static AccordionBinding2 inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.accordion_binding2, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an accordion_binding2 layout, because the cast to this type
     * relies on that.
     */
    public static AccordionBinding2 bind(View view) {
        return (AccordionBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.accordion_binding2);
    }
}
