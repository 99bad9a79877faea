/*
 * Inflates the contacts permission screen and exposes its toolbar, title, message, footer and the
 * allow and deny buttons. The hosting code sets texts and wires button clicks through fields that
 * are assigned once in the constructor.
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
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public abstract class ContactsPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final BnextFixedToolbar toolbar;

  @NonNull
  public final TextView title;

  /**
   * allowButton and denyButton have the same type; click handlers attached to the wrong field
   * would invert the user's choice.
   */
  @NonNull
  public final BnextButton allowButton;

  @NonNull
  public final BnextButton denyButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView footer;

  /**
   * title, message and footer are all TextView, so the compiler does not check their order in this
   * call.
   */
  protected ContactsPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BnextFixedToolbar toolbar, TextView title, BnextButton allowButton, BnextButton denyButton,
      TextView message, TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.title = title;
    this.allowButton = allowButton;
    this.denyButton = denyButton;
    this.message = message;
    this.footer = footer;
  }

  @NonNull
  public static ContactsPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A convenience overload; its result matches calling the deprecated overload with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactsPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_contacts_permissions for both overloads.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contacts_permissions, root, attachToRoot, component);
  }
}
