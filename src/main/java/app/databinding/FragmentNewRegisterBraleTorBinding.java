/*
 * Binds a registration review screen built on a CoordinatorLayout: a collapsable toolbar, a body
 * TextView, a LanteVik and a button. All four are found by id and passed to the base class, while
 * the root is kept here. The layout has no variables or binding expressions, so after construction
 * the only state is the dirty flag, which invalidateAll sets to 1 and executeBindings resets to 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class FragmentNewRegisterBraleTorBinding extends FragmentNewRegisterBraleTorBindingBase {

    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id to its slot; mapBindings returns an array of 5, which leaves slot 0 for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bnext_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_new_register_review_aux_file_body, 2);
        sViewsWithIds.put(R.id.fragment_new_register_review_aux_file_table, 3);
        sViewsWithIds.put(R.id.fragment_new_register_review_aux_file_button, 4);
    }

    private final androidx.coordinatorlayout.widget.CoordinatorLayout
            rootLayout;

    public FragmentNewRegisterBraleTorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                        sViewsWithIds));
    }

    private FragmentNewRegisterBraleTorBinding(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base class's parameter order rather than slot order: toolbar from
        // 1, body from 2, button from 4 and table from 3.
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[4]
                , (com.dravono.bnext.ui_toolkit.content.table.LanteVik) bindings[3]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a first pass; hasPendingBindings turns false only after that pass has run.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
