/*
 * Binds a LinearLayout form with a collapsing toolbar, a nested scroll view, two amount inputs,
 * two text views and a docked button. mapBindings walks the inflated tree into an eight-slot
 * array, the private constructor casts the slots for the base class, and invalidateAll then
 * schedules the first rebind. With no variables, executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.input.BnextInputAmount;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class ContinueFormBinding extends ContinueFormBindingBase {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.nested_scroll_view, 2);
        // b3x_rate takes slot 3 and reaches the base class as a TextView; a different view type in
        // the layout would throw at the cast.
        viewsWithIds.put(R.id.b3x_rate, 3);
        viewsWithIds.put(R.id.euro_input, 4);
        viewsWithIds.put(R.id.fee, 5);
        viewsWithIds.put(R.id.b3x_input, 6);
        viewsWithIds.put(R.id.continue_button, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public ContinueFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ContinueFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 6, the b3x input, is the first argument and slot 1, the toolbar, is the last; the
        // base constructor sets this order.
        super(bindingComponent, root, 0, (BnextInputAmount) bindings[6]
                , (TextView) bindings[3]
                , (BnextButtonDocked) bindings[7]
                , (BnextInputAmount) bindings[4]
                , (TextView) bindings[5]
                , (NestedScrollView) bindings[2]
                , (BnextCollapsableToolbar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings stays true until the
        // scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId gets false because this layout has no variables to store.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
