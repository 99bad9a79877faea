/*
 * Binds a category label row: a root LinearLayout holds a BnextCategoryLabelView that
 * ViewBindings.bindCategoryLabel fills from a SingleTransactionDataCategory. setCategory stores
 * the value, sets bit 1, notifies the property change and requests a rebind. executeBindings
 * copies and clears the bits under the lock and rebinds the label when bit 1 or the full-rebind
 * bit 2 is set. Both views are kept in this class's own fields because the base constructor
 * receives none.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.bindings.ViewBindings;

import com.dravono.bnext.architecture.models.local.TransactionsData.SingleTransactionDataCategory;
import com.dravono.bnext.ui.atoms.BnextCategoryLabelView;

public class TransactionCategoryBinding2 extends TransactionCategoryBinding {

  private static final SparseIntArray viewIds;

  private static final IncludedLayouts includedLayouts;
  static {
    // Neither table is needed: both views are found by their binding tags and placed into slots 0
    // and 1.
    viewIds = null;
    includedLayouts = null;
  }
  private final LinearLayout labelContainer;

  private final BnextCategoryLabelView categoryLabel;

  private long dirtyFlags = -1;
  public TransactionCategoryBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds ));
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
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setCategory(SingleTransactionDataCategory category) {
    this.category = category;
    synchronized(this) {
      dirtyFlags |= 1;
    }
    // 28 is the property id reported to observers when category changes.
    notifyPropertyChanged(28);
          super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
          dirtyFlags = this.dirtyFlags;
          this.dirtyFlags = 0;
    }
    SingleTransactionDataCategory category = this.category;

    // Mask 0x3 is category (1) plus full rebind (2); a null category is passed on unchanged to
    // bindCategoryLabel.
    if ((dirtyFlags & 0x3L) != 0) {

      ViewBindings.bindCategoryLabel(this.categoryLabel, category);
    }
  }

  private TransactionCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
      this.labelContainer = (LinearLayout) bindings[0] ;
      this.labelContainer.setTag(null);
    this.categoryLabel = (BnextCategoryLabelView) bindings[1] ;
    this.categoryLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
   }
  /* flag mapping
      flag 0 (0x1L): category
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
