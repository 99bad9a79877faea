/*
 * Holds the toolbar, description text and FAQ list of the fragment_via_cash_info_faqs layout. A
 * binding comes from inflating that layout or from binding a view already inflated from it.
 * InfoFaqsBindingBaseImpl fills these fields from the views it finds by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_via_cash_info_faqs.
 */
public abstract class InfoFaqsBindingBase extends ViewDataBinding {

    /**
     * These are final and set once in the constructor, so the binding returns the same view
     * objects for its whole life.
     */
    public final BnextCollapsableToolbar toolbar;
    public final TextView descriptionText;
    public final RecyclerView faqsList;

    protected InfoFaqsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, TextView descriptionText, RecyclerView faqsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.descriptionText = descriptionText;
        this.faqsList = faqsList;
    }

    public static InfoFaqsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_info_faqs, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds the view tree with no parent and leaves it unattached; the caller adds getRoot() to a
     * container.
     */
    public static InfoFaqsBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_via_cash_info_faqs, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static InfoFaqsBindingBase bind(View view) {
        return (InfoFaqsBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_via_cash_info_faqs);
    }
}
