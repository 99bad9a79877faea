/*
 * Binds a round-up settings layout under a CoordinatorLayout root, containing a collapsible
 * toolbar, a body text and a row with icon, title and switch. Below these are a multiplier section
 * with a header, an info button and five multiplier options, followed by an explanation and a
 * bottom button. mapBindings fills a 17-slot array from the 16 ids in viewsById plus the root at
 * slot 0, and the private constructor hands the views to the ProfileSettingsBinding superclass.
 * With no variables or observed fields, dirtyFlags is the only state: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class RoundUpBinding extends ProfileSettingsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsById;
    static {
        includes = null;
        viewsById = new SparseIntArray();
        // Slots 1 to 16 must match the data[] indexes the private constructor reads. The array
        // length 17 covers them plus slot 0 for the root.
        viewsById.put(com.dravono.bnext.R.id.bnext_toolbar, 1);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_body, 2);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_item, 3);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_item_icon, 4);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_item_title, 5);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_item_switch, 6);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_multiplier_container, 7);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_mutliplier_header, 8);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_info_button, 9);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_x1_button, 10);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_x2_button, 11);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_x3_button, 12);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_x5_button, 13);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_x10_button, 14);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_explanation, 15);
        viewsById.put(com.dravono.bnext.R.id.activity_round_up_button, 16);
    }

    private final CoordinatorLayout rootLayout;


    public RoundUpBinding(
            @NonNull final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, includes, viewsById));

    }


    private RoundUpBinding(final DataBindingComponent component, final View root, Object[]data) {
        // The arguments follow the superclass parameter order, not slot order. For example, the
        // body data[2] comes first, the button data[16] second and the toolbar data[1] last. The
        // five multiplier TextViews go in as slots 14, 10, 11, 12, 13, so the x10 view precedes
        // x1, x2, x3 and x5.
        super(component, root, 0
            , (TextView) data[2]
            , (BnextButton) data[16]
            , (TextView) data[15]
            , (ImageView) data[9]
            , (ConstraintLayout) data[3]
            , (ImageView) data[4]
            , (SwitchMaterial) data[6]
            , (TextView) data[5]
            , (ConstraintLayout) data[7]
            , (TextView) data[8]
            , (TextView) data[14]
            , (TextView) data[10]
            , (TextView) data[11]
            , (TextView) data[12]
            , (TextView) data[13]
            , (BnextCollapsableToolbar) data[1]
            );


        this.rootLayout = (CoordinatorLayout) data[0];
        // Clears the tag the inflated root carried before setRootTag attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Marks the binding dirty so the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }


    /**
     * The initializer sets all bits (-1) after the superclass constructor returns, and
     * invalidateAll in the constructor then replaces that with 1.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            // Any nonzero value counts as pending, and it is read under the same monitor the
            // writers use.
            if(dirtyFlags != 0) {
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
    protected void executeBindings(){
        synchronized(this){
            // Only resets the flag, because there are no variables to push into the views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable change is ever handled.
        return false;
    }
}
