/*
 * Abstract binding that holds one title TextView and attaches to an already inflated header card
 * title layout. The one-argument inflate adds the default component and calls the two-argument
 * form, which does the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class BaseZendeskTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected BaseZendeskTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static BaseZendeskTitleBinding inflate(@NonNull View view) {
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseZendeskTitleBinding inflate(@NonNull View view, @Nullable Object component) {
    // Despite the name, nothing is inflated: the given view is bound against the header card title
    // layout and the result cast, so the view must come from that layout.
    return (BaseZendeskTitleBinding) ViewDataBinding.bind(component, view, R.layout.component_header_card_title);
  }
}
