/*
 * Wraps a layout with a FrameLayout root holding a main container, four FAQ containers and a
 * continue button, and binds no variables. mapBindings places these by id into slots 1 to 6. The
 * private constructor casts them in the parent's order, and the root is kept privately. The flag
 * methods only record whether a scheduled rebind is still to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;

public class ProviderInfoBinding extends DeleteAccountBinding {

    private final FrameLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The main container, the four FAQ containers and the continue button take slots 1 to 6. Slot
     * 0 is the root, which gives the array size of 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_provider_ria_currency_exchange_info_main_container, 1);
        sViewsWithIds.put(R.id.fragment_provider_intermundial_insurance_info_faq0_container, 2);
        sViewsWithIds.put(R.id.fragment_provider_intermundial_insurance_info_faq1_container, 3);
        sViewsWithIds.put(R.id.fragment_provider_intermundial_insurance_info_faq2_container, 4);
        sViewsWithIds.put(R.id.fragment_provider_intermundial_insurance_info_faq3_container, 5);
        sViewsWithIds.put(R.id.fragment_provider_ria_currency_exchange_info_continue_button, 6);

    }

    private long mDirtyFlags = -1;

    public ProviderInfoBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private ProviderInfoBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The parent takes the four FAQ containers first, then the button, then the main
        // container, so slot 1 is passed last. Every container is cast to LinearLayout and the
        // button to BnextButtonView.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (BnextButtonView) bindings[6]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the root's binding tag once mapping has used it, before setRootTag stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
     * Nothing is bound, so clearing the flag is the whole rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The layout declares no variables, so every id is refused and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
