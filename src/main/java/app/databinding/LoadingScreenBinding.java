/*
 * Binds a loading screen made of a root ConstraintLayout, a Lottie animation spinner and a caption
 * text, all passed to the LoadingBinding base. With no variables, the binding never updates them:
 * executeBindings clears the flag and does nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.dravono.bnext.R;

public class LoadingScreenBinding extends LoadingBinding {

  private static final SparseIntArray viewIds;
  static {
    // The spinner fills slot 1 and its caption slot 2; the root occupies slot 0 and is found
    // without an id entry.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.screen_loading_spinner, 1);
    viewIds.put(R.id.screen_loading_spinner_text, 2);
  }
  private static final IncludedLayouts includedLayouts = null;
  private long dirtyFlags = -1;
  public LoadingScreenBinding(DataBindingComponent bindingComponent, View root) {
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

  private LoadingScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (LottieAnimationView) bindings[1]
        , (TextView) bindings[2]
        );
    // rootLayout is set by the super call from slot 0, which is why it can be untagged right
    // after.
    this.rootLayout.setTag(null);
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
