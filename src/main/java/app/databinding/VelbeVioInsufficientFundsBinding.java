/*
 * Inflates the new-card-request insufficient-funds screen and exposes its icon, its message and
 * its primary and secondary buttons, which the owner fills and wires through the final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

public abstract class VelbeVioInsufficientFundsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * primaryButton and secondaryButton share BnextButton, so a handler attached to the wrong field
   * acts on the other button.
   */
  @NonNull
  public final BnextButton primaryButton;

  @NonNull
  public final BnextButton secondaryButton;

  @NonNull
  public final TextView message;

  /**
   * The two buttons arrive back to back with the same type, so swapping them here still compiles.
   */
  protected VelbeVioInsufficientFundsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, BnextButton primaryButton,
      BnextButton secondaryButton, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.message = message;
  }

  @NonNull
  public static VelbeVioInsufficientFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VelbeVioInsufficientFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, not the class name, decides which views are built.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_card_request_v2_insufficient_funds, root, attachToRoot, component);
  }
}
