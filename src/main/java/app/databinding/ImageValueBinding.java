/*
 * Shows three resource ids on a ConstraintLayout row: a title text, an icon image and a
 * description text. Each setter stores its Integer, sets one dirty bit, notifies property
 * listeners and asks for a rebind. executeBindings later snapshots and clears the bits, then
 * unboxes and writes only the views whose bit, or the full-invalidate bit, is set. setVariable
 * routes variable ids 35, 62 and 120 to the three setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.ViewBindings;

import com.dravono.bnext.ui.atoms.BnextImageView48;

public class ImageValueBinding extends IconWithTitleAndDescriptionBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * The bits are 0x1 for title, 0x2 for icon, 0x4 for description and 0x8 for a full invalidate;
     * -1 sets them all.
     */
    private long dirtyFlags = -1L;

    public ImageValueBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 4 covers the root and the three bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask in executeBindings, so all three views are
                // rewritten.
                dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setDescriptionResId(Integer DescriptionResId) {
        this.descriptionResId = DescriptionResId;
        synchronized(this) {
            // Only the description bit is added. Any pending icon or title bits stay set and are
            // handled in the same pass.
            dirtyFlags |= 0x4L;
        }
        // Notifies listeners of id 35 and then schedules a pass; the view itself changes only in
        // executeBindings.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setIconResId(Integer IconResId) {
        this.iconResId = IconResId;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setTitleResId(Integer TitleResId) {
        this.titleResId = TitleResId;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during the pass
        // sets a bit in the fresh word and gets its own rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer titleResId = this.titleResId;
        java.lang.Integer iconResId = this.iconResId;
        int titleResIdInt = 0;
        java.lang.Integer descriptionResId = this.descriptionResId;
        int descriptionResIdInt = 0;
        int iconResIdInt = 0;
        // Mask 0x9 is the title bit plus the full-invalidate bit. For example, after only
        // setIconResId the flags are 0x2; 0x2&0x9 and 0x2&0xc are both 0, so only the icon is
        // unboxed and written.
        if ((dirtyFlags & 0x9L) != 0) {
             // safeUnbox turns a null Integer into 0, so a null id reaches the view as 0.
             titleResIdInt = ViewDataBinding.safeUnbox(titleResId);
        }
        if ((dirtyFlags & 0xaL) != 0) {
             iconResIdInt = ViewDataBinding.safeUnbox(iconResId);
        }
        if ((dirtyFlags & 0xcL) != 0) {
             descriptionResIdInt = ViewDataBinding.safeUnbox(descriptionResId);
        }
        // escribir en las vistas (usando solo las variables locales)
        if ((dirtyFlags & 0xcL) != 0) {
            this.descriptionView.setText(descriptionResIdInt);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindings.bindImageResource(this.iconView, iconResIdInt);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleView.setText(titleResIdInt);
        }
    }

    private ImageValueBinding(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        // Slot 1 is cast to the image view and slots 2 and 3 to TextView. A wrong view type at any
        // slot throws ClassCastException here.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[3], (BnextImageView48) bindings[1], (TextView) bindings[2]);

        // binding initialization

        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value that is not an Integer makes the cast throw ClassCastException. Any other id
        // returns false, so the caller can tell the variable is unknown.
        if (35 == variableId) {
            setDescriptionResId((Integer) variable);
            return true;
        }
        if (62 == variableId) {
            setIconResId((Integer) variable);
            return true;
        }
        if (120 == variableId) {
            setTitleResId((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
