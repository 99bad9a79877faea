/*
 * Binds the card-details password layout: a FrameLayout root, a LoadingView and a
 * PasswordSettingScreen found by id. The only expression shows the LoadingView when the
 * superclass's passwordVisible field is true and sets it to GONE otherwise. setVariable accepts no
 * id, so that field is applied only when a pass runs after invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class PasswordSettingBinding4 extends CardDetailsPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static
    {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.fragment_bnext_card_details_password_password_setting_screen, 2);
    }
    // views
    private final android.widget.FrameLayout container;
    private final com.dravono.bnext.ui.LoadingView loadingView;
    // variables
    private long dirtyFlags = -1;
    public PasswordSettingBinding4(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 and 1 for the tagged container and loading view, 2 for the screen mapped
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private PasswordSettingBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui.screens.PasswordSettingScreen) bindings[2]
        );
        this.container = (android.widget.FrameLayout)bindings[0];
        this.container.setTag(null);
        this.loadingView = (com.dravono.bnext.ui.LoadingView)bindings[1];
        this.loadingView.setTag(null);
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
        synchronized (this) {
                // Bit 0x2 stands for a full rebind; executeBindings tests mask 0x3, so this bit
                // alone makes it recompute the loading view's visibility.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while the views
            // are being updated sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read into a local once, so the visibility is computed from a single value of the field.
        boolean passwordVisible = this.passwordVisible;
        int loadingViewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                if((dirtyFlags & 0x3L) != 0) {
                    if(passwordVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read passwordVisible ? View.VISIBLE : View.GONE
                    loadingViewVisibility = ((passwordVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so with
        // passwordVisible true the loading view becomes VISIBLE and with false it becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.loadingView.setVisibility(loadingViewVisibility);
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
