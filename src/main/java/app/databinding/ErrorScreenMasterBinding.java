/*
 * Binds an error screen with a close icon, image, title, description, label, info icon and button
 * inside a ConstraintLayout, and has no variables. The id table assigns seven slots and the root
 * takes slot 0. The private constructor casts each slot to the type the parent expects.
 * invalidateAll schedules a rebind that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;

public class ErrorScreenMasterBinding extends MainAndDetailErrorMasterBinding {

    private final ConstraintLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Seven id-bearing views take slots 1 to 7 in the order listed, so with the root at slot 0 the
     * array passed to mapBindings has 8 entries. Adding an id needs a new slot and a larger count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_main_and_detail_error_screen_master_close, 1);
        sViewsWithIds.put(R.id.fragment_main_and_detail_error_screen_master_image, 2);
        sViewsWithIds.put(R.id.fragment_main_and_detail_error_screen_master_title, 3);
        sViewsWithIds.put(R.id.fragment_main_and_detail_error_screen_master_description, 4);
        sViewsWithIds.put(R.id.fragment_main_and_detail_error_screen_master_label, 5);
        sViewsWithIds.put(R.id.fragment_main_and_detail_error_screen_master_info, 6);
        sViewsWithIds.put(R.id.fragment_main_and_detail_error_screen_master_button, 7);

    }

    private long mDirtyFlags = -1;

    public ErrorScreenMasterBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private ErrorScreenMasterBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The parent expects button, close, description, image, info, label and title, so the
        // slots go 7, 1, 4, 2, 6, 5, 3. The close and info views are cast to ImageView and the
        // label to TextView.
        super(bindingComponent, root, 0
                , (BnextButtonView) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit and asks the framework to schedule executeBindings, rather than
     * running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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

    /**
     * No expression is bound in this layout, so a rebind only clears the flag.
     */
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
