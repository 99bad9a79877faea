/*
 * Maps the toolbar, five text labels and two images of fragment_via_cash_generate_code into the
 * binding and keeps the root LinearLayout. It declares no bound variables: setVariable rejects
 * every id and onFieldChange reports no change. executeBindings only resets the dirty flag, so the
 * labels and images show whatever the caller sets on them directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.atoms.BnextImageView;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Binds layout fragment_via_cash_generate_code: slot 0 is the root, the views are found by id.
 */
public class ViaCashGenerateCodeBindingImpl extends ViaCashGenerateCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so these eight ids give the 9 slots passed to mapBindings. Slots 7
        // and 8 are the two image views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title_label, 2);
        sViewsWithIds.put(R.id.amount_label, 3);
        sViewsWithIds.put(R.id.barcode_label, 4);
        sViewsWithIds.put(R.id.label2, 5);
        sViewsWithIds.put(R.id.label3, 6);
        sViewsWithIds.put(R.id.barcode_image, 7);
        sViewsWithIds.put(R.id.image2, 8);
    }

    private final LinearLayout mboundView0;

    /**
     * Starting at -1 marks everything dirty until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViaCashGenerateCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViaCashGenerateCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout, and the order must match the base
        // constructor's parameters.
        super(bindingComponent, root, 0
                , (BnextFixedToolbar) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (BnextImageView) bindings[7]
                , (BnextImageView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping, before setRootTag ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a dirty flag so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings, the only places the
            // flag changes after construction.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag without reading it, since no view depends on its bits.
            mDirtyFlags = 0;
        }
    }
}
