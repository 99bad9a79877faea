/*
 * Exposes the views of an email verification step: a collapsible toolbar, a title, a description,
 * a code input, a main button and a resend button. The static inflate methods inflate
 * fragment_new_register_email_verification through ViewDataBinding.inflateInternal. The concrete
 * subclass produced there passes the found views to the protected constructor, which only stores
 * them. Reading the code and handling the buttons are left to callers.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInputCode;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public abstract class NewRegisterEmailVerificationBinding extends ViewDataBinding {
  @NonNull
  public final BnextCollapsableToolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final BnextButton button;

  @NonNull
  public final BnextInputCode codeInput;

  @NonNull
  public final BnextButton resendButton;

  @NonNull
  public final TextView description;

  /**
   * button and resendButton are both BnextButton, and title and description are both TextView, so
   * only argument order keeps each pair apart.
   */
  protected NewRegisterEmailVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BnextCollapsableToolbar toolbar, TextView title, BnextButton button,
      BnextInputCode codeInput, BnextButton resendButton, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.title = title;
    this.button = button;
    this.codeInput = codeInput;
    this.resendButton = resendButton;
    this.description = description;
  }

  @NonNull
  public static NewRegisterEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses DataBindingUtil's default component for the four-argument overload.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewRegisterEmailVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the view to root; false only uses root for layout parameters.
    return ViewDataBinding.<NewRegisterEmailVerificationBinding>inflateInternal(inflater, R.layout.fragment_new_register_email_verification, root, attachToParent, component);
  }
}
