/*
 * Binds a layout made of one BnextAccordion, which is both the root and the base class's
 * faqAccordion view. It exposes no variables, so setVariable accepts none and executeBindings has
 * no views to update. Construction maps the view, clears its tag, sets the root tag and calls
 * invalidateAll; the next executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dravono.bnext.ui_toolkit.content.BnextAccordion;

public class AccordionBinding4 extends RenreToFaqBinding {
  private static final SparseIntArray viewIds = null;

  private static final IncludedLayouts includedLayouts = null;
  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first binding pass.
   */
  private long dirtyFlags = -1;
  public AccordionBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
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

  private AccordionBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BnextAccordion) bindings[0]
        );
    this.faqAccordion.setTag(null);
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
