/*
 * Binds a dashboard layout that has no variables, under a ConstraintLayout root. Its views are a
 * header and title, an insured-purchases container, a RecyclerView, and a card row with a
 * LottieAnimationView image, a title and a chevron. mapBindings fills a nine-slot array from the
 * id table, and the private constructor passes those views to the base class in its parameter
 * order. executeBindings only clears the dirty flag, so hasPendingBindings is true just between an
 * invalidateAll and the next rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dravono.bnext.R;

public class DashboardCardsV3Binding extends DashboardCardsV3BindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.container_insured_purchases, 3);
        sViewsWithIds.put(R.id.fragment_dashboard_cards_v3_recycler_view, 4);
        sViewsWithIds.put(R.id.component_dashboard_card_v3_container, 5);
        sViewsWithIds.put(R.id.component_dashboard_card_v3_image, 6);
        sViewsWithIds.put(R.id.component_dashboard_card_v3_title, 7);
        sViewsWithIds.put(R.id.component_dashboard_card_v3_chevron, 8);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DashboardCardsV3Binding(DataBindingComponent bindingComponent, View root) {
        // The count 9 is one more than the highest slot in sViewsWithIds (8), which leaves slot 0
        // for the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DashboardCardsV3Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. The chevron from slot 8 is the first argument,
        // and the header from slot 1 is the seventh.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (LottieAnimationView) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then attaches this binding to the root
        // view so it can be retrieved from it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind; the rebind only resets the flag to 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
