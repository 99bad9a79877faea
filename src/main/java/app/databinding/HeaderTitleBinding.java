/*
 * Finds an image and a text view by their IDs under a root linear layout and hands both to the
 * base class. The constructor maps three slots, keeps the root, clears its tag, registers the
 * binding on the root and schedules a pass that only zeroes the dirty flag, since no variables are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class HeaderTitleBinding extends HeaderTitleBaseBinding {

    @SuppressWarnings("unused") private static final ViewDataBinding.IncludedLayouts includes = null;
    @SuppressWarnings("unused") private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // These slot numbers decide where each view lands in the array that the constructor casts
        // from: image in 1, text in 2, root in 0.
        viewsWithIds.put(R.id.component_bnext_header_title_image, 1);
        viewsWithIds.put(R.id.component_bnext_header_title_text, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public HeaderTitleBinding(DataBindingComponent bindingComponent, View root) {
        // The size 3 covers the root plus both ID-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private HeaderTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
