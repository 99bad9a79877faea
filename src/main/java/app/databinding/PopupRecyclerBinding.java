/*
 * Binds a popup layout whose root FrameLayout wraps a RecyclerView; the list goes to the
 * RecyclerListBinding base and the frame is kept here as popupContainer. Because no variables
 * exist, executeBindings only clears the dirty flag, and binding leaves the list's contents
 * untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;

public class PopupRecyclerBinding extends RecyclerListBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // The recycler view fills slot 1 of the two-slot array; the root frame is slot 0.
    viewIds.put(R.id.custom_popup_window_recycler_view, 1);
  }
  private long dirtyFlags = -1;
  private final FrameLayout popupContainer;
  public PopupRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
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

  private PopupRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    // Assigned after the super call because Java allows this final field to be set only once the
    // base constructor has run; the recycler view is stored by the base.
    this.popupContainer = (FrameLayout) bindings[0];
    this.popupContainer.setTag(null);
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
