/*
 * Wraps a title TextView and its FrameLayout container from the date separator placeholder layout,
 * and binds an already inflated view rather than inflating one.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class DateSeparatorItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final FrameLayout container;

  protected DateSeparatorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
  }

  /**
   * Passes the default binding component to the two-argument overload.
   */
  public static DateSeparatorItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateSeparatorItemBinding bind(View view, Object component) {
    // Builds the binding for this view from the given layout id. The cast relies on the view
    // having been inflated from that layout.
    return (DateSeparatorItemBinding) ViewDataBinding.bind(component, view, R.layout.fragment_dashboard_transactions_placeholder_date_separator_item);
  }
}
