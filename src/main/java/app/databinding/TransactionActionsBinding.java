/*
 * Abstract binding for the transaction actions component, holding its LinearLayout of actions and
 * offering inflate methods. The three-argument inflate supplies the default component and
 * delegates; the four-argument form inflates the layout through the data binding library and
 * returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public abstract class TransactionActionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionsLayout;

  protected TransactionActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsLayout = actionsLayout;
  }

  @NonNull
  public static TransactionActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransactionActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root the new view is added to root; otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<TransactionActionsBinding>inflateInternal(inflater, R.layout.component_transaction_actions, root, attachToRoot, component);
  }
}
