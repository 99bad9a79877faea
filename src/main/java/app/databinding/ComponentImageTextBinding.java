/*
 * Binds an image-and-text row to four variables: selected (bit 1), the amount string (bit 2), the
 * image string (bit 4) and the title string (bit 8). Bit 16 forces a full rebind. Setters store
 * the value, set their bit, notify the property id and schedule a rebind, and setVariable routes
 * ids 16, 17, 19 and 110 to them. executeBindings snapshots and clears the flags, then updates
 * only the views whose masks overlap: the icon image, the two texts, and the root visibility
 * driven by selected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.ViewBindings;
import com.dravono.bnext.ui.atoms.BnextImageView32;

public class ComponentImageTextBinding extends TransactionCardUsedBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public ComponentImageTextBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ComponentImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the icon from slot 1, then slot 3, then slot 2; the root
        // ConstraintLayout at slot 0 is kept here because executeBindings hides it.
        super(bindingComponent, root, 0, (BnextImageView32) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask (17, 18, 20, 24), so the next pass binds all four variables.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // Mask 24 writes this title to subtitleView.
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The value passed as subtitle is stored in the image field and bound as the icon image
        // under mask 20.
        this.image = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setAmount(String amount) {
        // The amount is stored in the subtitle field and written to titleView under mask 18.
        this.subtitle = amount;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        // Mask 17 turns this flag into the root visibility.
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int i;
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and resets under the lock, so bits set by later setters survive for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean imageTextSelected = this.selected;
        String imageTextAmount = this.subtitle;
        String imageTextImage = this.image;
        String imageTextTitle = this.title;
        // The root view is hidden unless the item is selected.
        long j = dirtyFlags & 17;
        // For example, setSelected(false) alone leaves flags 1, which overlaps 17, so the root
        // becomes GONE; a pass with only bit 2 leaves i at 0 and skips setVisibility.
        if (j != 0) {
            if (j != 0) {
                dirtyFlags |= imageTextSelected ? 64 : 32;
            }
            i = imageTextSelected ? View.VISIBLE : View.GONE;
        } else {
            i = 0;
        }
        long j2 = dirtyFlags & 18;
        long j3 = dirtyFlags & 24;
        long j4 = dirtyFlags & 20;
        if (j4 != 0) {
            // Runs only when bit 4 or 16 is set, handing the image string to
            // ViewBindings.bindBnextImage.
            ViewBindings.bindBnextImage(this.icon, imageTextImage);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleView, imageTextAmount);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, imageTextTitle);
        }
        // Reuses mask 17, so visibility is applied only when i was computed from selected.
        if ((dirtyFlags & 17) != 0) {
            this.rootLayout.setVisibility(i);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (16 == variableId) {
            setTitle((String) variable);
            return true;
        }
        if (17 == variableId) {
            setSubtitle((String) variable);
            return true;
        }
        if (19 == variableId) {
            setAmount((String) variable);
            return true;
        }
        if (110 == variableId) {
            // A null Boolean would throw on unboxing.
            setSelected((Boolean) variable);
            return true;
        }
        // Other ids are left for the caller, signalled by false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
