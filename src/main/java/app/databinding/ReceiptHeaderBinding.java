/*
 * Binds a receipt header: the root TextView shows the value read from a
 * PremiumPaymentReceiptHeader variable held by the PremiumReceiptHeaderBinding base.
 * executeBindings reads it when the header bit or the full-rebind bit is set and passes it to
 * setText as an int.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dravono.bnext.architecture.models.local.PremiumPaymentReceiptHeader;

public class ReceiptHeaderBinding extends PremiumReceiptHeaderBinding {
  private static final IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIds = null;

  private final TextView textView;

  private long dirtyFlags = -1;
  public ReceiptHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 means full rebind; bit 1 is the header variable.
        dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int headerHeader = 0;
    PremiumPaymentReceiptHeader header = this.header;

    // Mask 0x3 covers header (1) and full rebind (2).
    if ((dirtyFlags & 0x3L) != 0) {
        if(header != null) {
            // read header.getHeader()
            headerHeader = header.getHeader();
        }

        // The int overload of TextView.setText treats its argument as a string resource id, so the
        // value from getHeader is looked up as one.
        this.textView.setText(headerHeader);
    }
  }

  private ReceiptHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // The root TextView is the only view and lives in slot 0; the base constructor receives no
    // views.
    this.textView = (TextView) bindings[0];
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): null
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
