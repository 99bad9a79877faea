/*
 * Binds a screen whose root LinearLayout holds a toolbar and a migrate button, passing both to the
 * BlockedForeverBinding base. It has no variables, so binding passes only clear the dirty flag.
 * The static viewIds table tells mapBindings which bindings slot each view found by id fills,
 * while the root lands in slot 0 and is kept here as toolbarContainer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public class BlockedForeverBinding2 extends BlockedForeverBinding {

  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.fragment_blocked_forever_toolbar, 1);
    viewIds.put(R.id.fragment_blocked_forever_migrate_button, 2);
  }
  private static final IncludedLayouts includedLayouts = null;
  private long dirtyFlags = -1;
  private final LinearLayout toolbarContainer;
  public BlockedForeverBinding2(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 for the root, 1 for the toolbar and 2 for the migrate button, matching the
    // viewIds entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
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
        // Resets to the single full-rebind bit; executeBindings clears it without touching any
        // view.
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

  private BlockedForeverBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BnextButton) bindings[2]
        , (BnextFixedToolbar) bindings[1]
        );
    this.toolbarContainer = (LinearLayout) bindings[0];
    this.toolbarContainer.setTag(null);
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
