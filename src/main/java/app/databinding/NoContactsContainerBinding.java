/*
 * Wraps the FragmentContainerView of the no-contacts container layout and builds the binding by
 * inflating that layout through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;

public abstract class NoContactsContainerBinding extends ViewDataBinding {
  public final FragmentContainerView container;

  /**
   * The container view is set once here and exposed as a final field.
   */
  protected NoContactsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static NoContactsContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoContactsContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_contacts_no_contacts_container and returns its binding as
    // this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contacts_no_contacts_container, root, attachToRoot, component);
  }
}
