/*
 * Inflates the external transfer confirmation screen: a collapsable toolbar over a nested scroll
 * view that holds a LanteVik table, with a docked button. The owner fills the table and wires the
 * button through the four final fields, which are set once and never reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Binding for fragment_external_transfer_confirm: a collapsable toolbar, a scroll view, a
 * LanteVik and a docked button.
 */
public abstract class ExternalTransferConfirmBinding extends ViewDataBinding {
  @NonNull
  public final BnextButtonDocked button;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final LanteVik table;

  @NonNull
  public final BnextCollapsableToolbar toolbar;

  /**
   * Arguments come in the order button, content, table, toolbar. Each has a distinct type, so a
   * misordered call fails to compile.
   */
  protected ExternalTransferConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextButtonDocked button, NestedScrollView content, LanteVik table,
      BnextCollapsableToolbar toolbar) {
    // The superclass must be constructed first; the four fields are final and set exactly once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.content = content;
    this.table = table;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ExternalTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component before handing off to the inflating overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExternalTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root now or left to the caller,
    // for example a fragment that returns it from its view-creation callback.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_external_transfer_confirm, root, attachToRoot, component);
  }
}
