/*
 * Binds a searchable list screen: a collapsable toolbar, a search input and a RecyclerView inside
 * a CoordinatorLayout, with no variables. mapBindings fills slots 1 to 3 by id and slot 0 from the
 * root's tag. The private constructor reverses them into the parent's order. invalidateAll and
 * executeBindings only set and clear the shared dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextInputSearch;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class SearchListBinding extends LoyaltyAffiliationOfferListBinding {

    private final CoordinatorLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The toolbar, search box and recycler view take slots 1, 2 and 3, and the root takes slot 0,
     * so the array size is 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_box, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);

    }

    private long mDirtyFlags = -1;

    public SearchListBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private SearchListBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The parent expects the recycler view, the search input, then the toolbar, so the slots
        // are passed in reverse: 3, 2, 1.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (BnextInputSearch) bindings[2]
                , (BnextCollapsableToolbar) bindings[1]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With nothing bound, the scheduled rebind only clears the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
