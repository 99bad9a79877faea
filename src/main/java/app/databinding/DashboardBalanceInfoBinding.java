/*
 * Abstract binding for the dashboard balance info fragment layout, keeping its LanteVik table view
 * and offering inflate methods. The three-argument form supplies the default binding component and
 * delegates; the four-argument form inflates that layout and returns the binding it produces.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;

public abstract class DashboardBalanceInfoBinding extends ViewDataBinding {
  @NonNull
  public final LanteVik balanceTable;

  protected DashboardBalanceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LanteVik balanceTable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceTable = balanceTable;
  }

  @NonNull
  public static DashboardBalanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DashboardBalanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the view is not added to root; a non-null root then only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<DashboardBalanceInfoBinding>inflateInternal(inflater, R.layout.fragment_dashboard_balance_info, root, attachToRoot, component);
  }
}
