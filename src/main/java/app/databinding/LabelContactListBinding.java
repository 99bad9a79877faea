/*
 * Abstract binding holding one contact list label view and binding it to an existing view from the
 * contact list label layout. The one-argument inflate supplies the default component and delegates
 * to the two-argument form, which does the work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.ContactListLabelView;

public abstract class LabelContactListBinding extends ViewDataBinding {
  @NonNull
  public final ContactListLabelView labelView;

  protected LabelContactListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContactListLabelView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }

  @NonNull
  public static LabelContactListBinding inflate(@NonNull View view) {
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LabelContactListBinding inflate(@NonNull View view, @Nullable Object component) {
    // Binds the passed view instead of inflating a new one; the cast assumes the view was inflated
    // from this layout.
    return (LabelContactListBinding) ViewDataBinding.bind(component, view, R.layout.element_label_contact_list);
  }
}
