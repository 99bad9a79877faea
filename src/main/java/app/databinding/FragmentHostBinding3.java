/*
 * Binds a host layout in which a root ConstraintLayout wraps a FragmentContainerView. The inner
 * container goes to the NoContactsContainerBinding base, while the root is kept in this class's
 * own field named fragmentContainer. No variables exist, so binding passes only reset the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;

public class FragmentHostBinding3 extends NoContactsContainerBinding {

  private static final SparseIntArray viewIds;

  private static final IncludedLayouts includedLayouts;
  static {
    viewIds = new SparseIntArray();
    // Only the inner container is located by id, into slot 1; the root takes slot 0.
    viewIds.put(R.id.fragment_container, 1);
    includedLayouts = null;
  }
  /**
   * Holds the root ConstraintLayout from slot 0; the FragmentContainerView in slot 1 is handed to
   * the base instead.
   */
  private final ConstraintLayout fragmentContainer;

  private long dirtyFlags = -1;
  public FragmentHostBinding3(DataBindingComponent bindingComponent, View root) {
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

  private FragmentHostBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
              , (FragmentContainerView) bindings[1]
              );
      this.fragmentContainer = (ConstraintLayout) bindings[0] ;
      this.fragmentContainer.setTag(null);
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
