/*
 * Abstract binding holding one input view of a crypto transfer input type item and binding an
 * existing view to that layout. The one-argument inflate adds the default component and calls the
 * two-argument form, which binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextInput;

public abstract class ZalneLorInputTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final BnextInput inputView;

  protected ZalneLorInputTypeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BnextInput inputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputView = inputView;
  }

  @NonNull
  public static ZalneLorInputTypeItemBinding inflate(@NonNull View view) {
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZalneLorInputTypeItemBinding inflate(@NonNull View view,
      @Nullable Object component) {
    // Despite its name this inflates nothing: it binds the given view against this layout id and
    // casts the result, so the view must come from that layout.
    return (ZalneLorInputTypeItemBinding) ViewDataBinding.bind(component, view, R.layout.element_crypto_transfer_input_type_item);
  }
}
