/*
 * Binds a content container layout with a root ConstraintLayout at slot 0 and five views found by
 * id. Those five are a container, a button container, a divider, a button header container and a
 * BnextButtonView, and all go to the superclass in the slot order 5, 2, 3, 4, 1. There are no
 * variables, so invalidateAll sets one dirty bit, executeBindings clears it without touching
 * views, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;

public class ComponentContentParserViewBinding extends ContentParserViewBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        // Each slot number here has to stay below the array size of 6 passed to mapBindings.
        sViewsWithIds.put(R.id.component_content_parser_view_container, 1);
        sViewsWithIds.put(R.id.component_content_parser_view_button_container, 2);
        sViewsWithIds.put(R.id.component_content_parser_view_button_divider, 3);
        sViewsWithIds.put(R.id.component_content_parser_view_button_header_container, 4);
        sViewsWithIds.put(R.id.component_content_parser_view_button, 5);
    }

    public ComponentContentParserViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ComponentContentParserViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider in slot 3 is cast only to View, so any view type is accepted there.
        super(bindingComponent, root, 0, (BnextButtonView) bindings[5], (ConstraintLayout) bindings[2], (View) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit covers the whole binding; the -1 from the constructor is replaced here.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
