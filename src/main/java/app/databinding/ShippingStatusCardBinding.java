/*
 * Pushes loading state, a status image, a name, a date, a button title, a description and button
 * visibility from base-class fields into the card's views. One dirty-flag word tracks which of
 * those changed, and invalidateAll sets a bit meaning all of them. executeBindings snapshots and
 * clears the flags under the lock, then updates only the views whose mask matches. Text goes
 * through ViewBindings helpers except the button title, which is set directly, and visibility
 * comes from two boolean fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

import app.bindings.ViewBindings;

public class ShippingStatusCardBinding extends ShippingStatusCardBaseBinding {

    @SuppressWarnings("unused") private static final ViewDataBinding.IncludedLayouts includes = null;
    @SuppressWarnings("unused") private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the container is found by ID, at slot 8; slots 1 to 7 are the views with bound
        // values, whose tags are cleared below.
        viewsWithIds.put(R.id.component_dashboard_card_v2_shipping_status_container, 8);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * The loading indicator at slot 7; its visibility follows the loading field.
     */
    private final com.dravono.bnext.ui.LoadingView mboundView7;

    public ShippingStatusCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private ShippingStatusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.dravono.bnext.ui.BnextButtonView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.actionIcon.setTag(null);
        this.statusImage.setTag(null);
        this.fullNameText.setTag(null);
        this.actionButton.setTag(null);
        this.dateText.setTag(null);
        this.descriptionText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.dravono.bnext.ui.LoadingView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the full-refresh bit, and every mask in executeBindings includes it, so the
            // next pass updates every view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a flag set during the pass is kept for
            // the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = false;
        int localStatusImageResource = 0;
        java.lang.String localFullName = null;
        java.lang.String localDate = null;
        java.lang.String buttonTitle = null;
        java.lang.String description = null;
        boolean buttonVisible = false;
        int buttonVisibilityViewGone = android.view.View.GONE;
        int loadingViewGone = android.view.View.GONE;

        // Field values are copied before use so each view is set from a single read.
        loading = this.loading;
        localStatusImageResource = this.statusImageResource;
        localFullName = this.fullName;
        localDate = this.date;
        buttonTitle = this.buttonTitle;
        description = this.description;
        buttonVisible = this.buttonVisible;

        // Bit 0x1 tracks loading; together with 0x80 it forms mask 0x81.
        if ((dirtyFlags & 0x81L) != 0) {
                if((dirtyFlags & 0x81L) != 0) {
                    if (loading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            // Loading true gives VISIBLE and false gives GONE.
            loadingViewGone = (loading) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                if((dirtyFlags & 0xc0L) != 0) {
                    if (buttonVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            // Bit 0x40 tracks buttonVisible; for example, false yields GONE for both the action
            // icon and the action button below.
            buttonVisibilityViewGone = (buttonVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            this.actionIcon.setVisibility(buttonVisibilityViewGone);
            this.actionButton.setVisibility(buttonVisibilityViewGone);
        }
        // The remaining bits are 0x2 status image, 0x4 name, 0x8 date, 0x10 button title and 0x20
        // description; a flag word of 0x4 alone would refresh only the name text.
        if ((dirtyFlags & 0x82L) != 0) {
            ViewBindings.bindImageResource(this.statusImage, localStatusImageResource);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            ViewBindings.bindText(this.fullNameText, localFullName);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.actionButton.setText(buttonTitle);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            ViewBindings.bindText(this.dateText, localDate);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            ViewBindings.bindText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView7.setVisibility(loadingViewGone);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
