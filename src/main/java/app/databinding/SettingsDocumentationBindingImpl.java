/*
 * Concrete binding for fragment_settings_documentation. mapBindings walks the tree into six slots:
 * the root LinearLayout at 0, then the alert, the button and three inputs, found by id, at 1 to 5.
 * The private constructor casts those five and passes them to SettingsDocumentationBinding. There
 * are no variables or observed fields, so executeBindings only clears mDirtyFlags, which
 * invalidateAll sets and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.feedback.BnextAlert;
import com.dravono.bnext.ui_toolkit.input.BnextInput;

/**
 * Binds layout fragment_settings_documentation: slot 0 is the root, the views are found by id.
 */
public class SettingsDocumentationBindingImpl extends SettingsDocumentationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to an index in the bindings array; for example, R.id.second_input maps to
        // 4, so bindings[4] becomes the second BnextInput argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert, 1);
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.first_input, 3);
        sViewsWithIds.put(R.id.second_input, 4);
        sViewsWithIds.put(R.id.third_input, 5);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SettingsDocumentationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is one more than the highest slot, 5, which leaves room for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingsDocumentationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows slot order; the three BnextInput slots can only be told apart by
        // position.
        super(bindingComponent, root, 0
                , (BnextAlert) bindings[1]
                , (BnextButton) bindings[2]
                , (BnextInput) bindings[3]
                , (BnextInput) bindings[4]
                , (BnextInput) bindings[5]);
        // Throws ClassCastException if the layout root is not a LinearLayout.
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
        // Sets only bit 0; requestRebind then schedules executeBindings instead of running it
        // here.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
