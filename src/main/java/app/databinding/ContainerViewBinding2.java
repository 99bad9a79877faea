/*
 * Abstract binding whose only member is a FragmentContainerView. The constructor receives it and
 * keeps it in a final public field, next to the root view state that ViewDataBinding stores.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerViewBinding2 extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  protected ContainerViewBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
