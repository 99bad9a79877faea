/*
 * Exposes the views of a settings documentation layout: an alert, a button and three text inputs.
 * Instances come from the static inflate methods, which inflate fragment_settings_documentation
 * through ViewDataBinding.inflateInternal. The protected constructor, reached from the concrete
 * subclass, only stores those views in public final fields. Reading or validating the inputs is
 * left to the callers.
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
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.feedback.BnextAlert;
import com.dravono.bnext.ui_toolkit.input.BnextInput;

public abstract class SettingsDocumentationBinding extends ViewDataBinding {
  @NonNull
  public final BnextAlert alert;

  @NonNull
  public final BnextButton button;

  @NonNull
  public final BnextInput firstInput;

  @NonNull
  public final BnextInput secondInput;

  @NonNull
  public final BnextInput thirdInput;

  /**
   * The three BnextInput parameters share a type, so swapping any two compiles and silently binds
   * the wrong inputs.
   */
  protected SettingsDocumentationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BnextAlert alert, BnextButton button, BnextInput firstInput,
      BnextInput secondInput, BnextInput thirdInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alert = alert;
    this.button = button;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
  }

  @NonNull
  public static SettingsDocumentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Uses DataBindingUtil's default component for the four-argument overload.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsDocumentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the view to root; false only uses root for layout parameters.
    return ViewDataBinding.<SettingsDocumentationBinding>inflateInternal(inflater, R.layout.fragment_settings_documentation, root, attachToParent, component);
  }
}
