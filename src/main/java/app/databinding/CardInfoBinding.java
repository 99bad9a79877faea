/*
 * Binds a card-info layout: a LinearLayout root plus an image view, a text view and a BnextButton
 * that the superclass receives as fields. There are no expressions or variables, so the binding
 * only tracks whether the first pass has run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class CardInfoBinding extends DashboardGooglePayOnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is kept for the root, so the ids take
     * slots 1 to 3 and mapBindings is asked for 4 slots.
     */
    static
    {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.card_image_view, 1);
        viewsWithIds.put(R.id.card_text_view, 2);
        viewsWithIds.put(R.id.more_info_button, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // variables
    private long dirtyFlags = -1;
    public CardInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private CardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that data-binding layout processing leaves on the view; setRootTag then
        // links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings reports true until
        // executeBindings clears the flag.
        invalidateAll();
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
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
