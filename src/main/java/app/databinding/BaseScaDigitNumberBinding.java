/*
 * Abstract binding holding one TextView, set by the constructor after the base binding is
 * initialised and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseScaDigitNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected BaseScaDigitNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
