/*
 * Binds an existing contact row from fragment_crypto_transfer_contacts_contact and exposes its one
 * BnextListItem; this class only binds and never inflates.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;

public abstract class ZalneLorContactBinding extends ViewDataBinding {
  @NonNull
  public final BnextListItem listItem;

  protected ZalneLorContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextListItem listItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = listItem;
  }

  @NonNull
  public static ZalneLorContactBinding bind(@NonNull View view) {
    // Defaults the binding component before binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZalneLorContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-typed binding to this class; the caller must pass a view built from this
    // layout.
    return (ZalneLorContactBinding)ViewDataBinding.bind(component, view, R.layout.fragment_crypto_transfer_contacts_contact);
  }
}
