/*
 * Binds a FrameLayout root holding a LoadingView, a PasswordSettingScreen and an included toolbar
 * layout, whose binding this object owns. setVisibleFlag stores a boolean, marks bit 0 and
 * schedules a rebind. executeBindings then shows the loading view when the flag is true and makes
 * it GONE when false. Each invalidateAll, hasPendingBindings and executeBindings call is passed on
 * to the toolbar binding, so the included layout is kept in step with this one.
 */
package app.databinding;

import android.view.View;

import com.dravono.bnext.R;

public class SettingsVerifyPasswordBinding extends SettingsVerifyPasswordBindingBase {

    /**
     * Sized to the 4 slots this layout passes to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(4);

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 0, the root, includes the toolbar layout at slot 2;
        // mapBindings places that layout's binding object in slot 2, not a view.
        sIncludes.setIncludes(0, new String[]{"component_bnext_toolbar"}, new int[]{2}, new int[]{R.layout.component_bnext_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The password screen is found by id into slot 3.
        sViewsWithIds.put(R.id.activity_settings_verify_password_password_screen, 3);
    }

    // views
    private final ComponentBnextToolbarBinding toolbarBinding;

    // bit 0: visibleFlag changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public SettingsVerifyPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts, so the answer covers the included
        // layout as well.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is the full-rebind bit; assigning it also discards the starting value of -1.
            mDirtyFlags = 2L;
        }
        // Invalidates the toolbar too, so a full rebind reaches the included layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setVisibleFlag(boolean VisibleFlag) {
        // Stored before the bit is set so the scheduled pass reads the new value.
        this.visibleFlag = VisibleFlag;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 124 is the same id that setVariable accepts for this flag.
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean f_visibleFlag = visibleFlag;
        // Masks bits 0 and 1: flags of 1 from setVisibleFlag or 2 from invalidateAll both lead to
        // a visibility update.
        long currentDirtyFlags = 3L & dirtyFlags;
        // Starts at 0 (View.VISIBLE) but is recomputed before any use, because it is applied only
        // under the same mask.
        int visibleFlagViewVISIBLEViewGONE = 0;
        if (currentDirtyFlags != 0) {
            if (currentDirtyFlags != 0) {
                if (f_visibleFlag) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // read visibleFlag ? View.VISIBLE : View.GONE
            visibleFlagViewVISIBLEViewGONE = f_visibleFlag ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3L) != 0) {
            this.loadingView.setVisibility(visibleFlagViewVISIBLEViewGONE);
        }
        // Runs the toolbar's pending work after this binding's own view, on every pass.
        executeBindingsOn(toolbarBinding);
    }

    private SettingsVerifyPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (com.dravono.bnext.ui.LoadingView) bindings[1]
                , (com.dravono.bnext.ui.screens.PasswordSettingScreen) bindings[3]
                );
        this.container.setTag(null);
        this.loadingView.setTag(null);
        // Slot 2 holds the toolbar binding; setContainedBinding makes it a child of this binding,
        // so its rebind requests go through this one.
        this.toolbarBinding = (ComponentBnextToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (124 == variableId) {
            // Unboxing the Boolean means a null variable throws a NullPointerException.
            setVisibleFlag((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
