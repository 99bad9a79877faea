/*
 * Binds a row of three texts and an icon from label, hint, count and value fields held by the
 * superclass. invalidateAll sets the full-refresh bit 0x10, and executeBindings maps each field to
 * one view through its own mask: value to textOne, hint to textTwo, count to the icon and label to
 * textThree. setVariable accepts no ids, so nothing in this class sets the lower bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.ViewBindings;

public class TransactionLabelBinding extends TextImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout root;

    public TransactionLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are five slots: the root and four tagged views, with no includes and no lookups by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransactionLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textOne comes from slot 4, textTwo from 3, the icon from 1 and textThree from 2, so the
        // field names do not follow slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.icon.setTag(null);
        this.textThree.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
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
                // 0x10 is part of every mask below, so a full invalidate rewrites all four views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textImageTextUnboxIcon = 0;
        java.lang.String microLabel = mLabel;
        java.lang.String microHint = mHint;
        java.lang.Integer icon = mCount;
        java.lang.String microSalary = mValue;

        if ((dirtyFlags & 0x14L) != 0) {
                // safeUnbox turns a null count into 0; for example, a null count passes 0 to
                // setCategoryIcon and a count of 5 passes 5.
                textImageTextUnboxIcon = androidx.databinding.ViewDataBinding.safeUnbox(icon);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The value field feeds textOne and the label field feeds textThree, not the other way
            // round.
            TextViewBindingAdapter.setText(this.textOne, microSalary);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.textTwo, microHint);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindings.setCategoryIcon(this.icon, textImageTextUnboxIcon);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.textThree, microLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
