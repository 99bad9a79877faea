/*
 * Typed access to the via_cash_info_faq_adapter layout and its accordion view. The static inflate
 * and bind methods go through ViewDataBinding with the app's default binding component, which
 * picks the concrete subclass registered for this layout, and return it as this type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextAccordion;

/**
 * Base binding for layout via_cash_info_faq_adapter.
 */
public abstract class ViaCashInfoFaqBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view a subclass found in the inflated tree.
     */
    public final com.dravono.bnext.ui_toolkit.content.BnextAccordion accordion;

    protected ViaCashInfoFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dravono.bnext.ui_toolkit.content.BnextAccordion accordion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accordion = accordion;
    }

    public static ViaCashInfoFaqBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.via_cash_info_faq_adapter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViaCashInfoFaqBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.via_cash_info_faq_adapter, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ViaCashInfoFaqBinding bind(View view) {
        return (ViaCashInfoFaqBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.via_cash_info_faq_adapter);
    }
}
