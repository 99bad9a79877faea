/*
 * Binds a card shipping-status layout that has no variables, under a LinearLayout root. Its views
 * are a BnextFixedToolbar, a BnextProgressIndicator, an image, header and subheader texts, a
 * DataVerificationCardView address preview and a BnextButton. mapBindings fills an eight-slot
 * array using the id table, and the private constructor forwards the typed views to the base
 * class. No view is updated on rebind; executeBindings just resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.dataverification.DataVerificationCardView;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.feedback.BnextProgressIndicator;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public class FragmentCardShippingStatusBinding extends FragmentCardShippingStatusBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_indicator, 2);
        sViewsWithIds.put(R.id.fragment_card_shipping_status_image, 3);
        sViewsWithIds.put(R.id.fragment_card_shipping_status_header, 4);
        sViewsWithIds.put(R.id.fragment_card_shipping_status_subheader, 5);
        sViewsWithIds.put(R.id.fragment_card_shipping_status_confirm_address_preview, 6);
        sViewsWithIds.put(R.id.fragment_card_shipping_status_button, 7);
    }

    /**
     * Starts at -1 (all bits set), so the binding already counts as pending before the
     * constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FragmentCardShippingStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 plus the seven ids mapped to 1 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCardShippingStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor. The button from slot 7 comes first and the
        // toolbar from slot 1 comes last.
        super(bindingComponent, root, 0
            , (BnextButton) bindings[7]
            , (DataVerificationCardView) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (BnextProgressIndicator) bindings[2]
            , (BnextFixedToolbar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and asks the framework to schedule executeBindings.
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
    protected void executeBindings() {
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
