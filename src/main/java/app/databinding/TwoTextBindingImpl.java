/*
 * Concrete binding for a LinearLayout with three text views that take three string fields from the
 * superclass. executeBindings copies and clears the flags under the lock, then sets each view only
 * when its mask overlaps the copy. All three masks include bit 8, which invalidateAll sets.
 * Because the id map is null, all four slots come from binding tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TwoTextBindingImpl extends TwoTextBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    /**
     * This class keeps the slot 1 view because the superclass receives only slots 2 and 3.
     */
    private final TextView titleText;

    public TwoTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String PrimaryText = this.tertiaryText;
        // The local names do not match the fields they read: PrimaryText holds tertiaryText, str
        // holds secondaryText and title holds primaryText.
        String str = this.secondaryText;
        String title = this.primaryText;
        long PrimaryText2 = dirtyFlags & 9;
        long title2 = 12 & dirtyFlags;
        // The masks are: firstTextView gets secondaryText on 10, secondTextView gets tertiaryText
        // on 9, and the title view gets primaryText on 12. After invalidateAll the copied flags
        // are 8, so all three are set.
        if ((10 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, str);
        }
        if (PrimaryText2 != 0) {
            TextViewBindingAdapter.setText(this.secondTextView, PrimaryText);
        }
        if (title2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    private TwoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3]);
        // All bits stay set until invalidateAll below narrows them to bit 8.
        this.dirtyFlags = -1L;
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.titleText = textView;
        textView.setTag(null);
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
