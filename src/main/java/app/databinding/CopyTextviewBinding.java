/*
 * Binds a card with a text view and a copy icon to the ImageCardBinding base, whose constructor
 * takes the image, the root ConstraintLayout and the text in that order. There are no variables,
 * so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravono.bnext.R;

public class CopyTextviewBinding extends ImageCardBinding {

  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.component_copy_textview_text, 1);
    viewIds.put(R.id.component_copy_textview_copy, 2);
  }
  private static final IncludedLayouts includedLayouts = null;
  private long dirtyFlags = -1;
  public CopyTextviewBinding(DataBindingComponent bindingComponent, View root) {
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

  private CopyTextviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, not slot order: slot 2 is the copy image, slot
    // 0 the root card layout and slot 1 the text.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Only the root's tag is cleared here; the text and image are located through the viewIds
    // entries.
    this.cardLayout.setTag(null);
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
