/*
 * Implements the premium card order confirmation binding, whose one expression sets
 * discountLabel's visibility from isPremium. Two dirty bits drive it: 0x1 marks that isPremium
 * changed and 0x2 marks a full invalidate. setIsPremium, or setVariable with id 134, sets the
 * first bit, and invalidateAll sets the second. executeBindings applies the visibility when either
 * bit is set, then clears both.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.mcmigration.VelbeVioOrderConfirmationUpgradeItemView;
import com.dravono.bnext.ui.mcmigration.VelbeVioOrderConfirmationUpgradeSubscriptionView;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

/**
 * Binds layout fragment_new_card_request_order_confirmation_premium_card: slot 0 is the root, the views are found by id.
 */
public class FragmentNewCardRequestOrderConfirmationPremiumCardBindingImpl extends FragmentNewCardRequestOrderConfirmationPremiumCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 8 and slot 0 is the root. The constructor casts each slot in this
        // same order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_item_view, 1);
        sViewsWithIds.put(R.id.shipping_view, 2);
        sViewsWithIds.put(R.id.monthly_option, 3);
        sViewsWithIds.put(R.id.annual_option, 4);
        sViewsWithIds.put(R.id.discount_label, 5);
        sViewsWithIds.put(R.id.terms_check_box, 6);
        sViewsWithIds.put(R.id.terms_text, 7);
        sViewsWithIds.put(R.id.confirm_button, 8);
    }

    private final LinearLayout mboundView0;

    /**
     * Every bit is set at first, and the constructor ends by replacing the value with 0x2 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewCardRequestOrderConfirmationPremiumCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 9 slots: the root plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentNewCardRequestOrderConfirmationPremiumCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (VelbeVioOrderConfirmationUpgradeItemView) bindings[1]
                , (VelbeVioOrderConfirmationUpgradeItemView) bindings[2]
                , (VelbeVioOrderConfirmationUpgradeSubscriptionView) bindings[3]
                , (VelbeVioOrderConfirmationUpgradeSubscriptionView) bindings[4]
                , (TextView) bindings[5]
                , (CheckBox) bindings[6]
                , (TextView) bindings[7]
                , (BnextButton) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's mapping tag, and setRootTag then links the root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass. That pass hides discountLabel because mIsPremium is still
        // false.
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not OR-ed, so bit 0x1 is dropped. executeBindings tests the
            // mask 0x3, so the full update still runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setIsPremium(boolean isPremium) {
        // The value is stored before the flag is raised, so the pass triggered below reads the new
        // value.
        this.mIsPremium = isPremium;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners registered on this binding that property id 134 changed, before
        // the view update is scheduled.
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 134 is the only variable this layout accepts. The value is cast to Boolean and
        // unboxed, so null throws NullPointerException and any other type throws
        // ClassCastException.
        if (134 == variableId) {
            setIsPremium((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both the isPremium bit and the invalidate bit. For example,
        // setIsPremium(true) leaves the flags at 0x1, and 0x1 & 0x3 = 0x1, so discountLabel
        // becomes VISIBLE. With false it becomes GONE, which also removes it from the layout.
        if ((dirtyFlags & 0x3L) != 0) {
            this.discountLabel.setVisibility(mIsPremium ? View.VISIBLE : View.GONE);
        }
    }
}
