/*
 * Abstract binding that exposes a single FragmentContainerView, the host into which fragments are
 * placed; subclasses pass it in once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  protected BaseFragmentContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.fragment.app.FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
