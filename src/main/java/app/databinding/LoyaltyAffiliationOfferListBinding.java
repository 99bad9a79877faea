/*
 * Abstract binding base for an offer list screen with a RecyclerView, a search input and a
 * collapsible toolbar, plus static factories that inflate its layout. The three-argument inflate
 * fills in the default component and delegates to the four-argument one, which inflates the layout
 * and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextInputSearch;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public abstract class LoyaltyAffiliationOfferListBinding extends ViewDataBinding {
    public final RecyclerView offersList;
    public final BnextInputSearch searchInput;
    public final BnextCollapsableToolbar toolbar;

    protected LoyaltyAffiliationOfferListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView offersList, BnextInputSearch searchInput, BnextCollapsableToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offersList = offersList;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }

    /**
     * attachToRoot has the LayoutInflater meaning: when it is true, the inflated tree is added to
     * root.
     */
    public static LoyaltyAffiliationOfferListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoyaltyAffiliationOfferListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the binding built for this layout being of this type.
        return (LoyaltyAffiliationOfferListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loyalty_affiliation_offer_list, root, attachToRoot, component);
    }
}
