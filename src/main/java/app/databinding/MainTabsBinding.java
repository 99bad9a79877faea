/*
 * Binds a tabbed screen: a root LinearLayout containing a toolbar, a TabLayout and a ViewPager2,
 * the last three given to the ZalneLorContactsBinding4 base and the root kept in rootLayout. It
 * has no variables, so binding only clears the dirty flag; connecting tabs to pages is not done in
 * this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public class MainTabsBinding extends ZalneLorContactsBinding4 {

  private static final SparseIntArray viewIds;
  static {
    // Slots 1 to 3 are the toolbar, tab layout and pager in that order, matching the casts in the
    // private constructor; slot 0 is the root.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.bnext_toolbar, 1);
    viewIds.put(R.id.tab_layout, 2);
    viewIds.put(R.id.view_pager, 3);
  }
  private static final IncludedLayouts includedLayouts = null;
  private long dirtyFlags = -1;
  private final LinearLayout rootLayout;
  public MainTabsBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  private MainTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BnextFixedToolbar) bindings[1]
        , (TabLayout) bindings[2]
        , (ViewPager2) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
