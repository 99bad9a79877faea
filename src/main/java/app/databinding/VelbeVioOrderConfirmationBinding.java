/*
 * Binds an order-confirmation screen whose header text follows isPremium and whose subscription
 * views and checkbox label follow checkboxVisible. An included toolbar layout becomes a nested
 * ComponentBnextToolbarBinding in slot 5. That child is invalidated, checked for pending work and
 * executed together with this binding. setCheckboxVisible, also reached through setVariable with
 * id 113, stores the value, sets dirty bit 0x2 and requests a rebind, while invalidateAll sets
 * 0x4. executeBindings snapshots and clears the flags, then updates only the views whose bits are
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;
import com.dravono.bnext.ui.mcmigration.VelbeVioOrderConfirmationUpgradeItemView;
import com.dravono.bnext.ui.mcmigration.VelbeVioOrderConfirmationUpgradeSubscriptionView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class VelbeVioOrderConfirmationBinding extends VelbeVioOrderConfirmationBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots. The include entry for the root, index 0, names the toolbar layout and
        // assigns its binding to slot 5, so mapBindings stores a child binding there instead of a
        // plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"component_bnext_toolbar"}, new int[]{5}, new int[]{com.dravono.bnext.R.layout.component_bnext_toolbar});
        // Slots 1 to 4 have no entry here. mapBindings fills them from the views' binding tags,
        // which is why the constructor clears those tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_new_card_request_order_confirmation_scroll, 6);
        sViewsWithIds.put(R.id.fragment_new_card_request_order_confirmation_card_item, 7);
        sViewsWithIds.put(R.id.fragment_new_card_request_order_confirmation_shipping_item, 8);
        sViewsWithIds.put(R.id.fragment_new_card_request_order_confirmation_promo_item, 9);
        sViewsWithIds.put(R.id.fragment_new_card_request_order_confirmation_annual_discount, 10);
        sViewsWithIds.put(R.id.fragment_new_card_request_order_confirmation_checkbox_container, 11);
        sViewsWithIds.put(R.id.fragment_new_card_request_order_confirmation_checkbox, 12);
        sViewsWithIds.put(R.id.fragment_new_card_request_order_confirmation_checkbox_link, 13);
        sViewsWithIds.put(R.id.fragment_new_card_request_order_confirmation_button, 14);
    }
    private final CoordinatorLayout coordinatorRoot;
    /**
     * The text from slot 2, kept privately. Its visibility follows checkboxVisible together with
     * the two subscription views.
     */
    private final TextView checkboxLabel;

    /**
     * Bit 0x2 is set by setCheckboxVisible and 0x4 by invalidateAll. Tests use 0x5 for the header
     * and 0x6 for visibilities. Bits 0x8 to 0x40 are only ever set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Child binding for the included toolbar from slot 5.
     */
    private final ComponentBnextToolbarBinding toolbar;

    public VelbeVioOrderConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VelbeVioOrderConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (VelbeVioOrderConfirmationUpgradeSubscriptionView) bindings[4]
            , (BnextButtonView) bindings[14]
            , (VelbeVioOrderConfirmationUpgradeItemView) bindings[7]
            , (CheckBox) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[13]
            , (VelbeVioOrderConfirmationUpgradeSubscriptionView) bindings[3]
            , (VelbeVioOrderConfirmationUpgradeItemView) bindings[9]
            , (NestedScrollView) bindings[6]
            , (VelbeVioOrderConfirmationUpgradeItemView) bindings[8]
            , (TextView) bindings[1]
            );
        // Clears the tags of the views that executeBindings writes to, after the base class has
        // stored them.
        this.secondSubscriptionView.setTag(null);
        this.firstSubscriptionView.setTag(null);
        this.header.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.checkboxLabel = (TextView) bindings[2];
        this.checkboxLabel.setTag(null);
        this.toolbar = (ComponentBnextToolbarBinding) bindings[5];
        // Registers the toolbar as a contained binding of this one, so the child's rebind requests
        // go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar's pending work also counts, so a dirty child keeps this binding
        // pending even when its own flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both tests in executeBindings: 0x4 & 0x5 and 0x4 & 0x6 are both
                // nonzero, so the header and all three visibilities are rewritten.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so its content is rebuilt when executeBindings later calls
        // executeBindingsOn.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets under the lock. A setter that marks bits while views are being
        // updated then leaves them set and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerText = null;
        boolean premium = false;
        boolean checkboxShown = false;
        int checkboxVisibility = 0;

        // Both values are read from the base-class fields on every pass, whichever bits are dirty.
        premium = isPremium;
        checkboxShown = checkboxVisible;

        // True for bit 0x1 or the full-invalidate bit 0x4. For example, after invalidateAll, 0x4 &
        // 0x5 = 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                // expand the flag
                if ((dirtyFlags & 0x5L) != 0) {
                    if(premium) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // Picks the premium or standard header string from the header view's own
                // resources.
                headerText = ((premium) ? (header.getResources().getString(R.string.fragment_new_card_request_order_confirmation_premium_header)) : (header.getResources().getString(R.string.fragment_new_card_request_order_confirmation_standard_header)));
        }
        // 0x6 combines setCheckboxVisible's bit 0x2 with 0x4. For example, after
        // setCheckboxVisible alone, dirtyFlags is 0x2: 0x2 & 0x6 = 0x2 but 0x2 & 0x5 = 0, so only
        // the visibilities change.
        if ((dirtyFlags & 0x6L) != 0) {
                // expand the flag
                if ((dirtyFlags & 0x6L) != 0) {
                    if(checkboxShown) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // GONE rather than INVISIBLE, so hidden views take no layout space.
                checkboxVisibility = ((checkboxShown) ? (View.VISIBLE) : (View.GONE));
        }
        // Both subscription views and the label take the same visibility from checkboxVisible.
        if ((dirtyFlags & 0x6L) != 0) {
            this.secondSubscriptionView.setVisibility(checkboxVisibility);
            this.firstSubscriptionView.setVisibility(checkboxVisibility);
            this.checkboxLabel.setVisibility(checkboxVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Sets the computed header string on the header through the data binding text adapter.
            TextViewBindingAdapter.setText(this.header, headerText);
        }
        // Runs the included toolbar's pending bindings last, after this binding's own views.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
        public void setCheckboxVisible(boolean CheckboxVisible) {
            // Writes the base-class field before marking 0x2, so the scheduled pass reads the new
            // value. notifyPropertyChanged(113) then informs observers of that property id, the
            // same id setVariable accepts.
            this.checkboxVisible = CheckboxVisible;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(113);
            super.requestRebind();
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 113 is handled. The value is unboxed to boolean, so a null argument throws
        // NullPointerException, and any other id returns false.
        if (113 == variableId) {
            setCheckboxVisible((Boolean) variable);
            return true;
        }
        return false;
    }

    /**
     * No observable fields are tracked, so every field change is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
