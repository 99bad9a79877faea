/*
 * Binds a frame layout with one TextView and writes a label variable into that text view. Both
 * views are found through their binding tags, because the id table is null. setLabel, or
 * setVariable with id 120, stores the label and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings copies and clears the bits under the lock, then sets the text when either bit
 * was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleFrameBindingImpl extends CustomActionLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout frameLayout;

    private final TextView textView;

    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TitleFrameBindingImpl(final DataBindingComponent bindingComponent,
                                 final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 2, sIncludes, sViewsWithIds));
    }

    private TitleFrameBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                  final Object[] bindings) {
        // The superclass receives no views; this class keeps the frame and the text view in its
        // own fields.
        super(bindingComponent, root, 0);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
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
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public void setLabel(final String Label) {
        // label is the inherited field that executeBindings reads.
        this.label = Label;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String label = this.label;
        // Example: a fresh binding holds 0x2, and a later setLabel adds 0x1; either way the masked
        // value is not zero, so the text is rewritten with the current label.
        final long dirtyFlagsProperty2 = dirtyFlags & 0x3L;
        if (dirtyFlagsProperty2 != 0L) {
            TextViewBindingAdapter.setText(this.textView, label);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false; a non-String value throws ClassCastException.
        if (120 == variableId) {
            setLabel((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
