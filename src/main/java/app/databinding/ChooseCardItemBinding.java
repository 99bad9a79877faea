/*
 * Binds a card-choice row: a title text, a subtitle text whose content and background depend on a
 * show-icon flag, and an image found by view id. The constructor maps the inflated views into four
 * slots, passes the typed views to the superclass and calls invalidateAll, which sets the single
 * full-refresh bit and schedules a rebind. executeBindings then snapshots and clears the dirty
 * bits, reads the title, subtitle and show-icon values held in superclass fields, and writes only
 * the views whose mask overlaps the snapshot.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.dravono.bnext.R;

public class ChooseCardItemBinding extends ImageTwoTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the card image is found by id; it takes slot 3, after the three tagged views in
        // slots 0 to 2.
        sViewsWithIds.put(R.id.component_choose_card_card_image, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public ChooseCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four is the total slot count, so bindings[0] to bindings[3] all exist for the private
        // constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChooseCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings used these layout tags to find the views, so they are cleared once each view
        // is captured.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every bound view.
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
                // 0x8 is part of every mask in executeBindings (0x9, 0xa and 0xd), so a full
                // invalidate reaches the title, the subtitle text and the subtitle background
                // alike.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change marked during the pass sets
        // fresh bits for the next pass and is not wiped by a late reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showIcon = mShowIcon;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.String showIconViewComponentChooseCardCardPriceFreeViewSubtitleResourcesGetStringRComponentChooseCardCardPriceFree = null;
        Drawable subtitleBackground;

        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (showIcon) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (showIcon) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The drawable is loaded only when mask 0x9 is dirty and the icon flag is set;
            // otherwise null is passed to the background write below.
            if ((dirtyFlags & 0x9L) != 0 && showIcon) {
                subtitleBackground = AppCompatResources.getDrawable(this.subtitleText.getContext(), R.drawable.bg_component_choose_card_card_price_free);
            }
            else {
                subtitleBackground = null;
            }
        }
        else {
            subtitleBackground = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Example: with showIcon true and subtitle "x", the subtitle shows the fixed
                // string resource; with showIcon false it shows "x".
                showIconViewComponentChooseCardCardPriceFreeViewSubtitleResourcesGetStringRComponentChooseCardCardPriceFree = ((showIcon) ? (this.subtitleText.getResources().getString(R.string.component_choose_card_card_price_free)) : (subtitle));
        }
        // Mask 0xa ties the title to its own bit plus the full-refresh bit, so a subtitle-only
        // change leaves the title untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setBackground(this.subtitleText, subtitleBackground);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, showIconViewComponentChooseCardCardPriceFreeViewSubtitleResourcesGetStringRComponentChooseCardCardPriceFree);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so every call returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
