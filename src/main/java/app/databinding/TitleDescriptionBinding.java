/*
 * Binds a layout with two top-level TextViews and no single root, and fills one with titleText and
 * the other with descriptionText. Each setter stores its string, sets its bit (0x2 for the title,
 * 0x1 for the description), notifies observers under id 35 or 120 and requests a rebind.
 * executeBindings then writes only the text whose own bit, or the rebind-all bit 0x4, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleDescriptionBinding extends TitleDescriptionBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    public TitleDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Bindings are mapped across every root view. Slot 0 is the description view and slot 1 is
        // the title view.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private TitleDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        // The first root is given to the base class as the binding's root view.
        super(bindingComponent, roots[0], 0
            , (TextView) bindings[1]
            , (TextView) bindings[0]
        );
        // Both text views are written in executeBindings, so their plain tags are cleared.
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        // Tags every root with this binding, not only the first one.
        setRootTag(roots);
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
            // Bit 0x4 lies above both variable bits, so it matches the 0x6 and 0x5 masks and a
            // full pass writes both texts.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setTitleText(@Nullable String titleText) {
        this.titleText = titleText;
        synchronized(this) {
            // Sets bit 0x2, which only the title mask 0x6 includes.
            mDirtyFlags |= 0x2L;
        }
        // 35 is the id that setVariable routes to this setter; the description uses 120.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setDescriptionText(@Nullable String descriptionText) {
        this.descriptionText = descriptionText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so a setter called
            // during the pass schedules another one.
            mDirtyFlags = 0;
        }
        java.lang.String descriptionText = this.descriptionText;
        java.lang.String titleText = this.titleText;

        // Mask 0x6 is the title bit 0x2 plus 0x4. For example, after only setDescriptionText the
        // flags are 0x1, so this block is skipped and only the description is written.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match those passed to notifyPropertyChanged in the setters; a value that is not
        // a String throws on the cast.
        if (35 == variableId) {
            setTitleText((String) variable);
            return true;
        }
        if (120 == variableId) {
            setDescriptionText((String) variable);
            return true;
        }
        // Any other id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
