/*
 * Binds an existing header view from element_loyalty_info_header and exposes its title text. It
 * offers only bind, so the view must be inflated elsewhere first.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class RenreToHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected RenreToHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static RenreToHeaderBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenreToHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-typed result of ViewDataBinding.bind to this class for the caller.
    return (RenreToHeaderBinding)ViewDataBinding.bind(component, view, R.layout.element_loyalty_info_header);
  }
}
