/*
 * Binds a privacy screen on a LinearLayout root: a collapsable toolbar, a nested scroll view, the
 * privacy text view and a docked continue button. All four are found by id into slots 1 to 4 and
 * passed to the base class, and the root in slot 0 is kept here. Nothing is bound from data, so
 * invalidateAll only sets the dirty flag and schedules a pass that clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class FragmentPrivacyContinueBinding extends FragmentPrivacyContinueBindingBase {

    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots in screen order, from the toolbar at 1 to the button at 4; the array
        // size of 5 covers these plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nested_scroll_view, 2);
        sViewsWithIds.put(R.id.privacy_text_view, 3);
        sViewsWithIds.put(R.id.continue_button, 4);
    }

    private final android.widget.LinearLayout
            rootLayout;

    public FragmentPrivacyContinueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                        sViewsWithIds));
    }

    private FragmentPrivacyContinueBinding(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The arguments are button, scroll view, text and toolbar, as the base class declares
        // them, so the slot indexes run 4, 2, 3, 1.
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first scheduled pass runs executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false tells callers the id was not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
