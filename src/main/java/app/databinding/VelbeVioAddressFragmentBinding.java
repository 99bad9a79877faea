/*
 * Binds an address screen: a toolbar, a description text, an address title, an edit control, a
 * container holding one list item, and a button under a coordinator-layout root. mapBindings fills
 * an eight-slot array, the private constructor casts the slots into the base class, and
 * invalidateAll queues the first pass. Without variables, the pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class VelbeVioAddressFragmentBinding extends VelbeVioAddressFragmentBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Slots 1 to 7 follow the order of the puts; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bnext_toolbar, 1);
        viewIdMap.put(R.id.fragment_new_card_request_v2_address_description, 2);
        viewIdMap.put(R.id.fragment_new_card_request_v2_address_address_title, 3);
        viewIdMap.put(R.id.fragment_new_card_request_v2_address_edit_button, 4);
        // The list item at slot 6 is mapped separately from its container at slot 5, so both are
        // reachable as fields.
        viewIdMap.put(R.id.fragment_new_card_request_v2_address_address_data_container, 5);
        viewIdMap.put(R.id.fragment_new_card_request_v2_address_address_data_item, 6);
        viewIdMap.put(R.id.fragment_new_card_request_v2_address_address_button, 7);
    }

    private final CoordinatorLayout rootLayout;

    private long dirtyFlags = -1L;

    public VelbeVioAddressFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 8 is the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private VelbeVioAddressFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The id at slot 4 is named as an edit button but is cast to TextView here. The layout
        // must declare it as a TextView or a subclass, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (BnextCollapsableToolbar) bindings[1]
                , (BnextButton) bindings[7]
                , (LinearLayout) bindings[5]
                , (BnextListItem) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );

        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Resets the root's tag to null after mapping.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Tags the root with this binding and requests the first pass.
        invalidateAll();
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
