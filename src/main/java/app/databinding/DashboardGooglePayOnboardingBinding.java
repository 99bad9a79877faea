/*
 * Inflates the layout fragment_dashboard_cards_google_pay_onboarding and exposes its icon, its
 * message text and a single BnextButton. The owner fills the text and reacts to the button through
 * these final fields.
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

public abstract class DashboardGooglePayOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final BnextButton button;

  /**
   * Each view has a distinct type, so a misordered call fails to compile rather than swapping
   * fields.
   */
  protected DashboardGooglePayOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView message, BnextButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.message = message;
    this.button = button;
  }

  @NonNull
  public static DashboardGooglePayOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default binding component, then defers to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DashboardGooglePayOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // No cast is needed because inflateInternal is generic in its result type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_cards_google_pay_onboarding, root, attachToRoot, component);
  }
}
