/*
 * Exposes the email and amount inputs, the scroll view, the docked button and the collapsible
 * toolbar of the external transfer amount layout. Callers get an instance through inflate. The
 * three-argument form supplies the default component, and the four-argument one inflates the
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public abstract class ExternalTransferAmountBinding extends ViewDataBinding {
  public final BnextInput emailInput;

  public final BnextInput amountInput;

  public final NestedScrollView scrollView;

  public final BnextButtonDocked button;

  public final BnextCollapsableToolbar toolbar;

  /**
   * Stores each view as received. Both inputs share a type, so callers must pass them in
   * email-then-amount order or the fields are silently swapped.
   */
  protected ExternalTransferAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BnextInput emailInput, BnextInput amountInput, NestedScrollView scrollView,
      BnextButtonDocked button, BnextCollapsableToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.amountInput = amountInput;
    this.scrollView = scrollView;
    this.button = button;
    this.toolbar = toolbar;
  }

  /**
   * Convenience overload that fills in DataBindingUtil's default component.
   */
  public static ExternalTransferAmountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExternalTransferAmountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_external_transfer_amount, root, attachToRoot, component);
  }
}
