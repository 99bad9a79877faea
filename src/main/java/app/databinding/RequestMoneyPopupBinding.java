/*
 * Inflates the request-money popup and exposes its title, subtitle, label, two buttons and
 * containers. It also declares four variables (amount, currency, enabled, note) that a concrete
 * subclass applies to the layout. Callers set the variables through the abstract setters and reach
 * views through the final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

public abstract class RequestMoneyPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final BnextButton primaryButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BnextButton secondaryButton;

  /**
   * amount and currency are separate strings; nothing here combines or formats them, so pairing
   * them is left to the layout or the caller.
   */
  protected String amount;

  protected String currency;

  /**
   * Defaults to false until a subclass assigns it.
   */
  protected boolean enabled;

  protected String note;

  /**
   * title, subtitle and label share TextView, and the two buttons share BnextButton, so the
   * compiler does not check those positions.
   */
  protected RequestMoneyPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, FrameLayout container, TextView subtitle, BnextButton primaryButton,
      TextView label, LinearLayout detailsLayout, ConstraintLayout rootLayout,
      BnextButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.primaryButton = primaryButton;
    this.label = label;
    this.detailsLayout = detailsLayout;
    this.rootLayout = rootLayout;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setAmount(@Nullable String amount);

  public abstract void setCurrency(@Nullable String currency);

  /**
   * Takes a primitive, so unlike the string setters it cannot be passed null.
   */
  public abstract void setEnabled(boolean enabled);

  public abstract void setNote(@Nullable String note);

  @NonNull
  public static RequestMoneyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestMoneyPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.component_request_money_popup, root, attachToRoot, component);
  }
}
