/*
 * Binds a form screen: a toolbar, a scroll view, three dropdowns, two checkboxes and a continue
 * button under a linear-layout root. mapBindings walks the inflated tree into an array whose slots
 * come from viewIdMap. The private constructor then casts each slot into the base class's view
 * fields, and invalidateAll schedules a first pass. With no variables, that pass only resets
 * dirtyFlags, and setVariable and onFieldChange reject every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.control.BnextCheckbox;
import com.dravono.bnext.ui_toolkit.input.BnextDropdown;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class BusinessDataFragmentBinding extends BusinessDataFragmentBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.nested_scroll_view, 2);
        viewIdMap.put(R.id.business_sector_dropdown, 3);
        viewIdMap.put(R.id.objective_client_dropdown, 4);
        viewIdMap.put(R.id.source_of_funds_dropdown, 5);
        viewIdMap.put(R.id.terms_and_conditions_checkbox, 6);
        viewIdMap.put(R.id.onyze_privacy_checkbox, 7);
        viewIdMap.put(R.id.continue_button, 8);
    }

    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public BusinessDataFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Size 9 is the root plus the eight mapped ids; adding an id to the map needs this count
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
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

    private BusinessDataFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // pairs a parameter with the slot its id was mapped to. For example, the continue button
        // is the second argument but reads slot 8. The leading 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
                , (BnextDropdown) bindings[3]
                , (BnextButtonDocked) bindings[8]
                , (NestedScrollView) bindings[2]
                , (BnextDropdown) bindings[4]
                , (BnextCheckbox) bindings[7]
                , (BnextDropdown) bindings[5]
                , (BnextCheckbox) bindings[6]
                , (BnextCollapsableToolbar) bindings[1]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Resets the root's tag to null after mapping.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // setRootTag stores this binding on the root view, then invalidateAll sets dirtyFlags to 1
        // and requests the first pass.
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
