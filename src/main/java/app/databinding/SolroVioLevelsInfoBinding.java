/*
 * Binds a levels-info layout that has no variables, made of a LinearLayout root, a TabLayout and a
 * ViewPager2. Here the root goes to the base class as the field levelsInfoContainer, and this
 * class keeps no private root field. The tabs and pager ids fill slots 1 and 2 of a three-slot
 * array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravono.bnext.R;

public class SolroVioLevelsInfoBinding extends SolroVioLevelsInfoBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_dashboard_b3x_levels_info_tabs, 1);
        sViewsWithIds.put(R.id.fragment_dashboard_b3x_levels_info_view_pager, 2);
    }

    private long mDirtyFlags = -1L;

    public SolroVioLevelsInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the TabLayout at 1 and the ViewPager2 at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SolroVioLevelsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the first base argument, so the base class holds all three views.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TabLayout) bindings[1]
            , (ViewPager2) bindings[2]
            );
        // levelsInfoContainer is the base-class field filled from slot 0, which is the root. Its
        // tag is cleared before setRootTag stores this binding on the root.
        this.levelsInfoContainer.setTag(null);
        setRootTag(root);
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
        // Asks the framework to schedule executeBindings, which resets the flag to 0 and writes
        // nothing.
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
