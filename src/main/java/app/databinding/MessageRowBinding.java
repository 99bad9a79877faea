/*
 * Exposes a single message TextView for a row layout; with no inflate or bind helper, a concrete
 * subclass supplies the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessageRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  protected MessageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }
}
