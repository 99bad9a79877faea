/*
 * Binds a header laid out in a ConstraintLayout: four text views, an icon and two buttons.
 * mapBindings fills eight slots from the static ID map, and the private constructor casts slots 1
 * to 7 in the base constructor's order and keeps slot 0 as the root. No data is bound;
 * invalidateAll and executeBindings only move one pending flag between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

public class SolroVioBalanceHeaderBinding extends SolroVioBalanceHeaderBindingBase {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dashboard_b3x_balance_header_title, 1);
        viewsWithIds.put(R.id.dashboard_b3x_balance_header_amount_currency, 2);
        viewsWithIds.put(R.id.dashboard_b3x_balance_header_variance, 3);
        viewsWithIds.put(R.id.dashboard_b3x_balance_header_amount_b3x, 4);
        viewsWithIds.put(R.id.dashboard_b3x_balance_header_icon, 5);
        viewsWithIds.put(R.id.dashboard_b3x_balance_header_buy_button, 6);
        // The seventh ID takes slot 7, which is why the public constructor asks for 8 slots.
        viewsWithIds.put(R.id.dashboard_b3x_balance_header_deposit_button, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public SolroVioBalanceHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private SolroVioBalanceHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 4 is passed first and slot 3 last; swapping two TextView slots here would still
        // compile but would hand the base class the wrong views.
        super(bindingComponent, root, 0, (TextView) bindings[4]
                , (TextView) bindings[2]
                , (BnextButton) bindings[6]
                , (BnextButton) bindings[7]
                , (ImageView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable ID, since no variable exists to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
