/*
 * Connects the card-selector layout to its base binding class by finding its views and handing
 * them to the superclass constructor. The static table maps each view id to a slot in the array
 * that mapBindings fills, and the private constructor casts those slots to the types the
 * superclass expects. The layout has no variables, so setVariable always returns false and
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class BnextCardSelectorBindingImpl extends CardSelectorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.component_bnext_card_selector_card, 1);
        // Slot numbers here must match the casts in the private constructor: slot 1 becomes a
        // CardView, slots 4 to 6 TextViews, slot 7 the selector container, and the other slots
        // ImageViews, while slot 0 is kept for the root.
        BnextCardSelectorBindingImpl.sViewsWithIds.put(R.id.component_bnext_card_selector_image, 2);
        BnextCardSelectorBindingImpl.sViewsWithIds.put(R.id.component_bnext_card_selector_blue_selector, 3);
        BnextCardSelectorBindingImpl.sViewsWithIds.put(R.id.component_bnext_card_selector_title, 4);
        BnextCardSelectorBindingImpl.sViewsWithIds.put(R.id.component_bnext_card_selector_price, 5);
        BnextCardSelectorBindingImpl.sViewsWithIds.put(R.id.component_bnext_card_selector_price_explanation, 6);
        BnextCardSelectorBindingImpl.sViewsWithIds.put(R.id.component_bnext_card_selector_selector_container, 7);
        BnextCardSelectorBindingImpl.sViewsWithIds.put(R.id.component_bnext_card_selector_black_selector, 8);
        BnextCardSelectorBindingImpl.sViewsWithIds.put(R.id.component_bnext_card_selector_white_selector, 9);
        BnextCardSelectorBindingImpl.sViewsWithIds.put(R.id.component_bnext_card_selector_pink_selector, 10);
    }

    public BnextCardSelectorBindingImpl(final DataBindingComponent bindingComponent,
                                        final View root) {
        // The 11 slots cover the root at index 0 plus the ten id-mapped views numbered 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 11, sIncludes, sViewsWithIds));
    }

    private BnextCardSelectorBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                         final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[3],
                (CardView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[10],
                (TextView) bindings[5], (TextView) bindings[6], (LinearLayoutCompat) bindings[7],
                (TextView) bindings[4], (ImageView) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, before setRootTag records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
