/*
 * Binds a grid item card to a MoreGridData item, copying the item's text into labelText whenever
 * the item bit or the full-rebind bit is flagged. The image view is located by id and passed to
 * the MoreGridItemBinding base but is not bound in this class. The item is read from the inherited
 * field during executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dravono.bnext.R;
import com.dravono.bnext.architecture.models.local.MoreGridData;

public class MoreGridItemBinding2 extends MoreGridItemBinding {

  private static final SparseIntArray viewIds;

  private static final IncludedLayouts includedLayouts;
  static {
    viewIds = new SparseIntArray();
    // Only the image is mapped by id, to slot 2; the root card is slot 0 and the label slot 1,
    // which mapBindings finds without an entry here.
    viewIds.put(R.id.component_dashboard_more_image, 2);
    includedLayouts = null;
  }

  private long dirtyFlags = -1;
  public MoreGridItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds ));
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
        // Bit 2 is the full-rebind bit; bit 1 belongs to item.
        dirtyFlags = 2;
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
    java.lang.String itemGetText = null;
    MoreGridData item = this.item;

    // Mask 0x3 is item (1) plus full rebind (2); a null item leaves itemGetText null, and that
    // null is what gets passed to setText.
    if ((dirtyFlags & 0x3L) != 0) {
        if(item != null) {
            // read item.getText()
            itemGetText = item.getText();
        }

      TextViewBindingAdapter.setText(this.labelText, itemGetText);
    }
  }

  private MoreGridItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
              , (ImageView) bindings[2]
              , (ConstraintLayout) bindings[0]
              , (TextView) bindings[1]
              );
      this.cardLayout.setTag(null);
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
   }
  /* flag mapping
      flag 0 (0x1L): item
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
