/*
 * Works like the accordion_binding2 binding but is tied to layout accordion: one public accordion
 * field, filled once by the constructor, plus static inflate and bind helpers that use the default
 * binding component.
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
 * Base binding for layout accordion: the views the binding holds.
 */
public abstract class AccordionBindingBase extends ViewDataBinding {

    public final BnextAccordion accordion;

    /**
     * _localFieldCount is passed straight to the base class, where it counts the observable fields
     * the binding watches.
     */
    protected AccordionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextAccordion accordion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accordion = accordion;
    }

    /**
     * When attachToRoot is true the inflated views join root at once; when it is false, root only
     * supplies layout parameters.
     */
    public static AccordionBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.accordion, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AccordionBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.accordion, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static AccordionBindingBase bind(View view) {
        return (AccordionBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.accordion);
    }
}
