/*
 * Builds the fragment_new_register_additional_information_form binding. The public constructor has
 * mapBindings place the root LinearLayout in slot 0 and the four views with ids in the slots
 * sViewsWithIds gives. The private constructor then casts each slot into the base class fields and
 * ties this binding to the root. It marks the binding dirty so a rebind is scheduled. With no
 * variables and no observed fields, a rebind only resets the dirty flag under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Binds layout fragment_new_register_additional_information_form: slot 0 is the root, the views are found by id.
 */
public class FragmentNewRegisterAdditionalInformationFormBindingImpl extends FragmentNewRegisterAdditionalInformationFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.table, 3);
        // Four ids fill slots 1 to 4 and the root fills slot 0, so mapBindings is asked for 5
        // slots. Each cast in the private constructor relies on these indexes.
        sViewsWithIds.put(R.id.continue_button, 4);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentNewRegisterAdditionalInformationFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentNewRegisterAdditionalInformationFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BnextCollapsableToolbar) bindings[1]
                , (TextView) bindings[2]
                , (LanteVik) bindings[3]
                , (BnextButtonDocked) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable id is handled, so any call reports false and changes neither the flag nor the
     * views.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The super constructor got a local field count of 0, so no observables are registered and
     * nothing reaches this method to mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
