/*
 * Binds a nested scroll view holding six child views found by id, among them an alert, a table
 * view and several text views, and passes all six to the superclass. There are no variables or
 * observed fields. After the constructor maps the seven views, attaches the binding to the root
 * and marks it dirty, executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class TransactionDetailBinding3 extends LoyaltyTransactionDetailBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle_placeholder, 1);
        sViewsWithIds.put(R.id.merchant, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.alert, 4);
        sViewsWithIds.put(R.id.category, 5);
        // Ids take slots 1 to 6; slot 0 is reserved for the scroll view root.
        sViewsWithIds.put(R.id.something_wrong, 6);
    }

    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public TransactionDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: six mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TransactionDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not by slot: 4, 5, 3, 2, 6, 1;
        // swapping two TextView slots would still compile but wire the wrong views.
        super(bindingComponent, root, 0
            , (com.dravono.bnext.ui_toolkit.feedback.BnextAlert) bindings[4]
            , (com.dravono.bnext.ui_toolkit.content.table.LanteVik) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.dravono.bnext.ui.TransactionSomethingWrongView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The cast fails if the root is not a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
