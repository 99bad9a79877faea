/*
 * Inflates the card details password layout and exposes its PasswordSettingScreen. Both inflate
 * overloads end in the same internal inflation, with the layout id fixed.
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
import com.dravono.bnext.ui.screens.PasswordSettingScreen;

public abstract class CardDetailsPasswordBinding extends ViewDataBinding {
  @NonNull
  public final PasswordSettingScreen passwordInput;

  /**
   * Nothing here assigns this flag, so it stays false until a subclass sets it.
   */
  protected boolean passwordVisible;

  protected CardDetailsPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordSettingScreen passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
  }

  /**
   * Uses the process-wide default component, so callers that need a specific component must use
   * the four-argument overload.
   */
  @NonNull
  public static CardDetailsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardDetailsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false, the inflated view is returned unattached and the
    // caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bnext_card_details_password, root, attachToRoot, component);
  }
}
