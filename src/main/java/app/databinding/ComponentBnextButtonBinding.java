/*
 * Binds a button component layout to seven variables: a BnextButtonView, an icon and two text
 * views receive the values. Each variable has its own dirty bit (1, 2, 4, 8, 16, 32, 64), and bit
 * 128 means rebind everything. Each setter stores its value in a field, sets its bit, notifies its
 * property id and schedules a rebind; setVariable maps the same ids to the setters.
 * executeBindings snapshots and clears the flags under the lock, then touches only views whose
 * mask overlaps the snapshot. Setters and views do not pair by name: setTitle supplies the button
 * text, and setSubtitle supplies the titleView text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.ViewBindings;
import com.dravono.bnext.ui.BnextButtonView;

public class ComponentBnextButtonBinding extends BottomSheetBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ComponentBnextButtonBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots are filled from the layout's binding tags, since no id table is given: the
        // root LinearLayout at slot 0 and the other four views at slots 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ComponentBnextButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slots in the order 4, 3, 1, 2, not in slot order.
        super(bindingComponent, root, 0, (BnextButtonView) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        // Each mapped view has its binding tag cleared after mapping.
        this.bottomSheet.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Bit 128 is part of every mask tested in executeBindings, so the next pass rebinds
            // every view.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        // Stored in the description field, which executeBindings writes as the button text under
        // mask 129.
        this.description = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        // Mask 160 (bit 32 plus 128) writes this value to titleView.
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setIconVisible(boolean iconVisible) {
        // Stored in the expanded field; mask 130 turns it into the titleView visibility.
        this.expanded = iconVisible;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        // Mask 144 maps loading to the iconView visibility.
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Mask 192 maps enabled to the subtitleView visibility.
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Stored in the iconVisible field, which mask 132 passes to ViewBindings.bindButtonM.
        this.iconVisible = expanded;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        // Stored in the title field, which mask 136 writes to subtitleView.
        this.title = description;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int titleVisibility;
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears under the lock, so a setter running after this point sets its bit
            // again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a concurrent setter may leave a newer
        // value here; its own bit then binds it again on the next pass.
        String shareButtonDescription = this.description;
        boolean shareButtonIconVisible = this.iconVisible;
        boolean shareButtonExpanded = this.expanded;
        String buttonTitle = this.title;
        boolean shareButtonLoading = this.loading;
        String buttonSubtitle = this.subtitle;
        boolean shareButtonEnabled = this.enabled;
        // Each dirty bit marks a changed variable; only the affected views are rebound.
        long j = dirtyFlags & 130;
        // Mask 130 is bit 2 (setIconVisible) plus 128; true gives VISIBLE and false gives GONE.
        // For example, setIconVisible(false) alone leaves flags 2, which overlaps 130 and hides
        // titleView.
        if (j != 0) {
            if (j != 0) {
                dirtyFlags |= shareButtonExpanded ? 512 : 256;
            }
            titleVisibility = shareButtonExpanded ? View.VISIBLE : View.GONE;
        } else {
            // When neither bit is set, the value stays 0 but is never applied, because the same
            // mask guards setVisibility below.
            titleVisibility = 0;
        }
        long j2 = dirtyFlags & 144;
        // The default 0 is used only when mask 144 is clear, and in that case iconView is left
        // untouched.
        int iconVisibility = 0;
        if (j2 != 0) {
            if (j2 != 0) {
                dirtyFlags |= shareButtonLoading ? 8192 : 4096;
            }
            iconVisibility = shareButtonLoading ? View.VISIBLE : View.GONE;
        }
        long j3 = dirtyFlags & 192;
        int subtitleVisibility = 0;
        if (j3 != 0) {
            if (j3 != 0) {
                dirtyFlags |= shareButtonEnabled ? 2048 : 1024;
            }
            subtitleVisibility = shareButtonEnabled ? View.VISIBLE : View.GONE;
        }
        long j4 = dirtyFlags & 129;
        if (j4 != 0) {
            // A plain setText on the button, run when bit 1 (setTitle) or 128 is set.
            this.bottomSheet.setText(shareButtonDescription);
        }
        long j5 = dirtyFlags & 132;
        if (j5 != 0) {
            ViewBindings.bindButtonM(this.bottomSheet, shareButtonIconVisible);
        }
        long j6 = dirtyFlags & 130;
        if (j6 != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        long j7 = dirtyFlags & 160;
        if (j7 != 0) {
            // TextViewBindingAdapter.setText skips the update when the view already shows the same
            // text.
            TextViewBindingAdapter.setText(this.titleView, buttonSubtitle);
        }
        long j8 = dirtyFlags & 144;
        if (j8 != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        long j9 = dirtyFlags & 192;
        if (j9 != 0) {
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        long j10 = dirtyFlags & 136;
        if (j10 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, buttonTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setTitle((String) variable);
            return true;
        }
        if (35 == variableId) {
            setSubtitle((String) variable);
            return true;
        }
        if (43 == variableId) {
            // Boolean arguments are unboxed here, so a null value for a boolean id throws
            // NullPointerException.
            setIconVisible((Boolean) variable);
            return true;
        }
        if (44 == variableId) {
            setLoading((Boolean) variable);
            return true;
        }
        if (49 == variableId) {
            setEnabled((Boolean) variable);
            return true;
        }
        if (74 == variableId) {
            setExpanded((Boolean) variable);
            return true;
        }
        if (120 == variableId) {
            setDescription((String) variable);
            return true;
        }
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
