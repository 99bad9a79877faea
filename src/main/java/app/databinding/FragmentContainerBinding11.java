/*
 * Abstract parent binding that exposes a fragment host view and the binding of an included toolbar
 * layout. Both are fixed once by the protected constructor, which subclasses call after mapping
 * their views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding11 extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public final ComponentBnextToolbarBinding toolbar;

  protected FragmentContainerBinding11(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ComponentBnextToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }
}
