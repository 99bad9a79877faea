/*
 * Inflates component_transaction_category and holds a protected category value, set through the
 * abstract setCategory that subclasses implement. It exposes no view fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.architecture.models.local.TransactionsData;

public abstract class TransactionCategoryBinding extends ViewDataBinding {
  protected TransactionsData.SingleTransactionDataCategory category;

  /**
   * There are no view arguments, so only the base binding state is set.
   */
  protected TransactionCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static TransactionCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.component_transaction_category, root, attachToRoot, component);
  }

  /**
   * The category field stays null until this setter is called.
   */
  public abstract void setCategory(TransactionsData.SingleTransactionDataCategory category);
}
