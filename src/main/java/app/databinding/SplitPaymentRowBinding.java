/*
 * Binds a split-payment row whose root FrameLayout wraps a ContactView; the contact view goes to
 * the ContactViewBinding base and the frame is kept as rowContainer. No variables are bound, so
 * executeBindings clears the dirty flag and leaves both views as inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.ContactView;

public class SplitPaymentRowBinding extends ContactViewBinding {

  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // The contact view is mapped by id to slot 1; the root frame is slot 0.
    viewIds.put(R.id.element_split_payment_row, 1);
  }
  private static final IncludedLayouts includedLayouts = null;
  /**
   * -1 sets every bit, so a rebind is pending from construction.
   */
  private long dirtyFlags = -1;
  private final FrameLayout rowContainer;
  public SplitPaymentRowBinding(DataBindingComponent bindingComponent, View root) {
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
        // Sets the lone full-rebind bit, which the next binding pass clears.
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

  private SplitPaymentRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ContactView) bindings[1]
        );
    this.rowContainer = (FrameLayout) bindings[0];
    this.rowContainer.setTag(null);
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
