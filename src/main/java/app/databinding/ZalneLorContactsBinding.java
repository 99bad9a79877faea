/*
 * Abstract binding for the crypto transfer contacts fragment layout, holding the
 * FragmentContainerView its content is placed in and providing inflate methods. The three-argument
 * form adds the default component and delegates; the four-argument form inflates the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class ZalneLorContactsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  protected ZalneLorContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.fragment.app.FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ZalneLorContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZalneLorContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the contacts layout; with attachToRoot false the view is not added to root, which
    // then only supplies layout parameters when non-null.
    return ViewDataBinding.<ZalneLorContactsBinding>inflateInternal(inflater, R.layout.fragment_crypto_transfer_base_bnext_contacts, root, attachToRoot, component);
  }
}
