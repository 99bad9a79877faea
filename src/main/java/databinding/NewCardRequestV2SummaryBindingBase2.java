/*
 * Exposes the views of fragment_new_card_request_v2_summary (a collapsable toolbar, a LanteVik
 * table and an action button) together with the static ways to obtain a binding for them. Callers
 * either inflate the layout or bind an existing root view; both go through the default binding
 * component. The constructor sets the three public fields once from the views the Impl found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_new_card_request_v2_summary.
 */
public abstract class NewCardRequestV2SummaryBindingBase2 extends ViewDataBinding {

    /**
     * Filled from slots 1, 2 and 3 of the Impl's lookup in declaration order; null when the
     * inflated layout has no view with that id.
     */
    public final BnextCollapsableToolbar toolbar;
    public final LanteVik itemsTable;
    public final BnextButton actionButton;

    protected NewCardRequestV2SummaryBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, LanteVik itemsTable, BnextButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.itemsTable = itemsTable;
        this.actionButton = actionButton;
    }

    /**
     * When attachToRoot is true, the inflated root is added to root as a child; otherwise it comes
     * back unattached.
     */
    public static NewCardRequestV2SummaryBindingBase2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_card_request_v2_summary, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewCardRequestV2SummaryBindingBase2 inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_card_request_v2_summary, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so view should be the root of this layout.
     */
    public static NewCardRequestV2SummaryBindingBase2 bind(View view) {
        return (NewCardRequestV2SummaryBindingBase2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_card_request_v2_summary);
    }
}
