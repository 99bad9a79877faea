/*
 * Binds an already inflated Google Pay more-info body view to this binding type and exposes its
 * description text. It offers bind only, with no inflate.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class GooglePayMoreInfoBodyBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  protected GooglePayMoreInfoBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
  }

  @NonNull
  public static GooglePayMoreInfoBodyBinding bind(@NonNull View view) {
    // Takes the default component; the view must come from element_google_pay_more_info_body.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GooglePayMoreInfoBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type, so the cast narrows it to this class.
    return (GooglePayMoreInfoBodyBinding)ViewDataBinding.bind(component, view, R.layout.element_google_pay_more_info_body);
  }
}
