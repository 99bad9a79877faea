/*
 * Binds a LinearLayout form for editing document data: a type input, a number input and an expiry
 * date picker, each found by id. mapBindings fills four slots, the root in 0 and the three fields
 * in 1 to 3. The constructor passes the fields to the base class. No variables or expressions are
 * declared, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class FragmentNewRegisterDocumentDataEditBinding extends FragmentNewRegisterDocumentDataEditBindingBase {

    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers must match the indexes used in the constructor: type 1, number 2,
        // expiry 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.component_new_register_document_data_edit_type_value, 1);
        sViewsWithIds.put(R.id.component_new_register_document_data_edit_number_value, 2);
        sViewsWithIds.put(R.id.component_new_register_document_data_edit_expiry, 3);
    }

    private final android.widget.LinearLayout
            rootLayout;

    public FragmentNewRegisterDocumentDataEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                        sViewsWithIds));
    }

    private FragmentNewRegisterDocumentDataEditBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in reverse slot order, starting with the date picker from slot 3, to match the
        // base class's parameter order.
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.input.BnextDatePicker) bindings[3]
                , (com.dravono.bnext.ui_toolkit.input.BnextInput) bindings[2]
                , (com.dravono.bnext.ui_toolkit.input.BnextInput) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // One flag bit is enough because nothing in the layout is bound individually.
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
        // No variable ids exist for this layout, so every call returns false and nothing is
        // stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
