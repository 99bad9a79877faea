/*
 * Binds the top-up success dialog layout, a LinearLayout root holding one BnextButton, and
 * declares no variables. The public constructor maps the tree into a two-slot array, with the root
 * at slot 0 and the button at slot 1. The private constructor passes the button up and keeps the
 * root. dirtyFlags holds the only pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

public class TopUpSuccessDialogBinding extends FragmentTopupSuccessDialogBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.fragment_topup_succes_dialog_button, 1);
			}

    public TopUpSuccessDialogBinding(DataBindingComponent bindingComponent,
                                     View root) {
        // Two slots: the root and the single id-mapped button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No binding expressions; only the pending state is cleared.
        synchronized (this) {
            // There is nothing to apply, so clearing the flag is all a rebind does.
            dirtyFlags = 0;
        }
    }

    private TopUpSuccessDialogBinding(DataBindingComponent bindingComponent,
                                      View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BnextButton) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the binding is fully set up before a rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // false: no variable id applies to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false: no observable fields are tracked, so no change triggers a rebind.
        return false;
    }
}
