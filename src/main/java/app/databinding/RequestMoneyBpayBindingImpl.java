/*
 * Concrete binding for a screen with a toolbar, an image, a header, a copy row, a footer and a
 * share button, where two text views carry expressions. executeBindings copies and clears the
 * flags under the lock. It then fills one view with a resource string formatted with the title
 * field, and the other with the subtitle field unchanged. setVariable accepts no ids, so the bits
 * this class sets come from the constructor and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public class RequestMoneyBpayBindingImpl extends ProfileHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsMap = sparseIntArray;
        // Slots 3 to 10 are found by resource id. Slots 1 and 2, the two bound text views, and the
        // root at slot 0 come from binding tags.
        sparseIntArray.put(R.id.bnext_toolbar, 3);
        sparseIntArray.put(R.id.activity_request_money_with_bpay_main_container, 4);
        sparseIntArray.put(R.id.activity_request_money_with_bpay_image, 5);
        sparseIntArray.put(R.id.activity_request_money_with_bpay_header, 6);
        sparseIntArray.put(R.id.activity_request_money_with_bpay_copy_container, 7);
        sparseIntArray.put(R.id.activity_request_money_with_bpay_copy_icon, 8);
        sparseIntArray.put(R.id.activity_request_money_with_bpay_footer, 9);
        sparseIntArray.put(R.id.activity_request_money_with_bpay_share_button, 10);
    }

    public RequestMoneyBpayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 11 slots cover indices 0 to 10, which the private constructor uses.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsMap));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks of executeBindings, 6 and 5, so a full invalidation refreshes
            // both text views.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String TextBindingAdapter_bindingTitle;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The local named title holds the subtitle field, and title2 holds the title field.
        String title = this.subtitle;
        String title2 = this.title;
        // Example: after invalidateAll the copied flags are 4. 4 & 6 is 4, so the string is
        // formatted and set, and 4 & 5 is also 4, so the badge is set too.
        long title_bindingActivityTitle = 6 & dirtyFlags;
        if (title_bindingActivityTitle != 0) {
            // Formatting uses the text view's own resources and inserts title2 as the format
            // argument. When the mask misses, the string stays null and is not applied.
            TextBindingAdapter_bindingTitle = this.titleView.getResources().getString(R.string.activity_request_money_with_bpay_content_text, title2);
        } else {
            TextBindingAdapter_bindingTitle = null;
        }
        if (title_bindingActivityTitle != 0) {
            TextViewBindingAdapter.setText(this.titleView, TextBindingAdapter_bindingTitle);
        }
        long activityTitle = dirtyFlags & 5;
        if (activityTitle != 0) {
            // The subtitle goes to the badge view without formatting.
            TextViewBindingAdapter.setText(this.badge, title);
        }
    }

    private RequestMoneyBpayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[7], (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[6], (ImageView) bindings[5], (TextView) bindings[2], (ConstraintLayout) bindings[4], (BnextButton) bindings[10], (BnextFixedToolbar) bindings[3]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.badge.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
