/*
 * Binds the user-selection layout and fills two views from two string variables: the subtitle goes
 * to the image through ViewBindings.bindContactImage, and the name becomes the title text. Each
 * setter raises its own dirty bit (subtitle 0x1, name 0x2), and invalidateAll raises 0x4.
 * executeBindings takes and clears the bits under the lock, then updates each view only when its
 * own bit or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.atoms.BnextImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.ViewBindings;

public class UserSelectionBindingImpl extends ImageTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private final TextView titleView;

    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.activity_user_selection_logo, 3);
        // Slot numbers do not follow view order: logo 3, logout text 5, profile container 4. Slots
        // 1 and 2 hold the image and the title, found through binding tags.
        UserSelectionBindingImpl.sViewsWithIds.put(R.id.activity_user_selection_logout_text, 5);
        UserSelectionBindingImpl.sViewsWithIds.put(R.id.activity_user_selection_profile_container, 4);
    }

    public UserSelectionBindingImpl(final DataBindingComponent bindingComponent,
                                    final View root) {
        // Six slots: the root at 0, the image at 1, the title at 2 and the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 6, sIncludes, sViewsWithIds));
    }

    private UserSelectionBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                     final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[5],
                (ConstraintLayout) bindings[4], (BnextImageView) bindings[1]);
        // Only the views found through binding tags have their lookup tags cleared; the id-mapped
        // views are left as they are.
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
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
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public void setSubtitle(final String Subtitle) {
        // The value is stored before the dirty bit is raised, so the rebind requested below reads
        // the new subtitle.
        this.mSubtitle = Subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setName(final String Name) {
        this.mName = Name;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String subtitle = this.mSubtitle;
        final String name = this.mName;
        // Example: calling only setName gives flags 0x2, so 0x2 & 0x5 is 0 and the image is
        // skipped, while 0x2 & 0x6 is 0x2 and the title updates; after invalidateAll, 0x4 passes
        // both masks.
        final long dirtyFlagsProperty0 = dirtyFlags & 0x5L;
        final long dirtyFlagsProperty2 = dirtyFlags & 0x6L;
        if (dirtyFlagsProperty0 != 0L) {
            ViewBindings.bindContactImage(this.image, subtitle);
        }
        if (dirtyFlagsProperty2 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 91 and 86 route to setSubtitle and setName; any other id returns false, and a
        // non-String value throws ClassCastException.
        if (91 == variableId) {
            setSubtitle((String) variable);
            return true;
        }
        if (86 == variableId) {
            setName((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
