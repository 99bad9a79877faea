/*
 * Inflates the layout fragment_crypto_transfer_transaction_list and exposes a collapsable toolbar
 * and a RecyclerView, which the owner configures through these two final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public abstract class ZalneLorTransactionListBinding extends ViewDataBinding {
  @NonNull
  public final BnextCollapsableToolbar toolbar;

  /**
   * This class sets no adapter on it; the owner attaches one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two views differ in type, so the compiler checks their order.
   */
  protected ZalneLorTransactionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BnextCollapsableToolbar toolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ZalneLorTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZalneLorTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, attaching the view is left to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crypto_transfer_transaction_list, root, attachToRoot, component);
  }
}
