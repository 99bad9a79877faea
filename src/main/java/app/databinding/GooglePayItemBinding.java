/*
 * Binds a constraint layout holding an image, a title, a description and a button, each found by
 * id and passed to the superclass. No values are bound to them; construction maps the five views,
 * attaches the binding to the root and marks it dirty, and rebinding only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class GooglePayItemBinding extends ButtonTextImageBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.google_pay_item_image, 1);
        sViewsWithIds.put(R.id.google_pay_item_title, 2);
        sViewsWithIds.put(R.id.google_pay_item_description, 3);
        // Ids fill slots 1 to 4 in this order; slot 0 is the root.
        sViewsWithIds.put(R.id.google_pay_item_button, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public GooglePayItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 5 covers the highest index used, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GooglePayItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass order button, description, image, title, so slots are
        // read as 4, 3, 1, 2.
        super(bindingComponent, root, 0
            , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
        protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
