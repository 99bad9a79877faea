/*
 * Abstract binding for the crypto transfer register user layout that exposes no views or
 * variables, only inflate methods. The three-argument form adds the default component and
 * delegates; the four-argument form inflates the layout and returns the binding.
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

public abstract class ZalneLorRegisterUserBinding extends ViewDataBinding {
  protected ZalneLorRegisterUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ZalneLorRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZalneLorRegisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the register user layout; the view is added to root only when attachToRoot is true
    // and root is non-null.
    return ViewDataBinding.<ZalneLorRegisterUserBinding>inflateInternal(inflater, R.layout.fragment_crypto_transfer_register_user, root, attachToRoot, component);
  }
}
