/*
 * Binds a contacts screen whose root LinearLayout holds a toolbar and a RecyclerView, passing
 * those two to the ZalneLorClabeContactsBinding base and keeping the root itself in rootLayout. No
 * variables are bound, so each binding pass only clears the dirty flag and leaves the views as
 * inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public class ContactsListBinding extends ZalneLorClabeContactsBinding {

  /**
   * Maps view ids to slots in the bindings array: the toolbar to 1 and the recycler view to 2;
   * slot 0 is the root.
   */
  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.bnext_toolbar, 1);
    viewIds.put(R.id.contacts_recycler_view, 2);
  }
  private static final IncludedLayouts includedLayouts = null;
  private long dirtyFlags = -1;
  private final LinearLayout rootLayout;
  public ContactsListBinding(DataBindingComponent bindingComponent, View root) {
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
        // Bit 1 is the only flag and stands for a full rebind.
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

  private ContactsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (BnextFixedToolbar) bindings[1]
          , (RecyclerView) bindings[2]
          );
      rootLayout = (LinearLayout) bindings[0];
      rootLayout.setTag(null);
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
