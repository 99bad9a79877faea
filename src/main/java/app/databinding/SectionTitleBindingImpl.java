/*
 * Binds the section-title layout, a LinearLayout root with one title TextView, to its base binding
 * class. The id table places the title in slot 1 of a two-slot array for the superclass
 * constructor. With no variables, rebinding only clears the dirty flags, and setVariable returns
 * false for every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class SectionTitleBindingImpl extends SectionTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    /**
     * Starts at -1, then the constructor sets it to 0x1 through invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.component_bnext_section_title_title, 1);
    }

    public SectionTitleBindingImpl(final DataBindingComponent bindingComponent,
                                   final View root) {
        // Two slots: the root at 0 and the title at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 2, sIncludes, sViewsWithIds));
    }

    private SectionTitleBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                    final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets dirty bit 0x1 and requests a rebind, so hasPendingBindings is true from
        // construction until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
