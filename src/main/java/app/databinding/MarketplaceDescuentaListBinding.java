/*
 * Abstract binding for a marketplace list element, holding its header view and binding an already
 * inflated view to that layout. Callers use the one-argument inflate, which adds the default
 * component; the two-argument form performs the bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextDescuentaHeaderView;

public abstract class MarketplaceDescuentaListBinding extends ViewDataBinding {
  @NonNull
  public final BnextDescuentaHeaderView headerView;

  protected MarketplaceDescuentaListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BnextDescuentaHeaderView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
  }

  @NonNull
  public static MarketplaceDescuentaListBinding inflate(@NonNull View view) {
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MarketplaceDescuentaListBinding inflate(@NonNull View view,
      @Nullable Object component) {
    // No inflation happens: bind attaches a binding to the given view for this layout id, and the
    // cast needs the view to come from that layout.
    return (MarketplaceDescuentaListBinding) ViewDataBinding.bind(component, view, R.layout.element_marketplace_descuenta_list);
  }
}
