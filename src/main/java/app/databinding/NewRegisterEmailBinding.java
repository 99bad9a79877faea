/*
 * Inflates the registration email step: a collapsable toolbar, a BnextInput for the email, a
 * docked button and a NestedScrollView. All four are exposed as final fields, so the owning screen
 * reads the input and handles the button without looking views up.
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
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public abstract class NewRegisterEmailBinding extends ViewDataBinding {
  @NonNull
  public final BnextCollapsableToolbar toolbar;

  @NonNull
  public final BnextInput emailInput;

  @NonNull
  public final BnextButtonDocked button;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * All four arguments differ in type, so the compiler rejects a misordered call.
   */
  protected NewRegisterEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextCollapsableToolbar toolbar, BnextInput emailInput, BnextButtonDocked button,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.emailInput = emailInput;
    this.button = button;
    this.scrollView = scrollView;
  }

  @NonNull
  public static NewRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a fresh view tree; the binding and its views belong to whichever caller
    // keeps the returned object.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_register_email, root, attachToRoot, component);
  }
}
